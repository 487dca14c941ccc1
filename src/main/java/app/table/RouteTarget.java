package app.table;

/**
 * The target of a route.
 */
public interface RouteTarget
{
}
