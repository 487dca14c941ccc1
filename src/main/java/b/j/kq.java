package b.j;

/**
 * Caller's path calculator of a route context.
 */
public interface kq
{
}
