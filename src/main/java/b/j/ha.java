package b.j;

/**
 * Caller's route finder of a route context.
 */
public interface ha
{
}
