package app.util;

/**
 * Measures the time since it was made.
 */
public class Stopwatch
{
    private final long start = System.currentTimeMillis();

    public String toString()
    {
        return (System.currentTimeMillis() - start) + " ms";
    }
}
