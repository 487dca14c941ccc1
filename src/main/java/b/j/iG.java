package b.j;

/**
 * Caller's obstacle handler of a route context.
 */
public interface iG
{
}
