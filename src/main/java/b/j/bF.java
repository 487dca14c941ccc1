package b.j;

/**
 * Caller's shape handler of a route context.
 */
public interface bF
{
}
