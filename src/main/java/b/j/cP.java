package b.j;

/**
 * Caller's port handler of a route context.
 */
public interface cP
{
}
