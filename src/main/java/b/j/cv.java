package b.j;

/**
 * Caller's connector handler of a route context.
 */
public interface cv
{
}
