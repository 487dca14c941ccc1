package b.j;

/**
 * Caller's bend handler of a route context.
 */
public interface fG
{
}
