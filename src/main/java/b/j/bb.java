package b.j;

/**
 * Caller's layer handler of a route context.
 */
public interface bb
{
}
