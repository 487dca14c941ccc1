package app.table;

/**
 * Owns route segments.
 */
public interface RouteOwner
{
}
