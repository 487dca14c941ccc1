package app.util;

/**
 * Trace output on standard out, off until switched on.
 */
public final class Trace
{
    private static boolean enabled;

    private Trace()
    {
    }

    public static void setEnabled(boolean enable)
    {
        enabled = enable;
    }

    public static void debug(Object source, String message)
    {
        if(enabled)
            System.out.println(source.getClass().getSimpleName() + ": " + message);
    }
}
