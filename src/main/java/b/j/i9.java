package b.j;

/**
 * Caller's cost handler of a route context.
 */
public interface i9
{
}
