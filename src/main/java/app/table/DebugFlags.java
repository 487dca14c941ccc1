package app.table;

import java.awt.Color;

/**
 * The debug switch, the handle colour, and the bounds that SelectionHandles and CursorHandler
 * take.
 */
public class DebugFlags
{
    /**
     * Off: it only guards debug branches.
     */
    static boolean enabled = false;

    private final double x;
    private final double y;
    private final double width;
    private final double height;

    public DebugFlags(double x, double y, double width, double height)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    static Color defaultColor()
    {
        return Color.BLACK;
    }

    public double x()
    {
        return x;
    }

    public double y()
    {
        return y;
    }

    public double width()
    {
        return width;
    }

    public double height()
    {
        return height;
    }
}
