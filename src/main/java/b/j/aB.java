package b.j;

/**
 * Caller's margin handler of a route context.
 */
public interface aB
{
}
