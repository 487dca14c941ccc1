package b.j;

/**
 * Caller's node handler of a route context.
 */
public interface fO
{
}
