package b.j;

/**
 * Caller's grid handler of a route context.
 */
public interface iQ
{
}
