package b.j;

/**
 * Caller's label handler of a route context.
 */
public interface eZ
{
}
