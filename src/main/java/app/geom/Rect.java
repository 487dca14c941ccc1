/*
 * A Rectangle2D.Double built from its corner and its size; Rect(120, 0, 40, 30) covers x 120 to
 * 160 and y 0 to 30.
 */
package app.geom;

import java.awt.geom.Rectangle2D;

/**
 * An axis-parallel rectangle.
 */
public class Rect extends Rectangle2D.Double
{
    public Rect(double x, double y, double width, double height)
    {
        super(x, y, width, height);
    }
}
