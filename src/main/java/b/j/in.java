package b.j;

/**
 * Caller's edge handler of a route context.
 */
public interface in
{
}
