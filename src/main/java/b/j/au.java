package b.j;

/**
 * Caller's route handler of a route context.
 */
public interface au
{
}
