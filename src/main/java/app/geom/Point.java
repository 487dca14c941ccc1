/*
 * A Point2D.Double built from two coordinates, usable wherever java.awt geometry expects a
 * Point2D.
 */
package app.geom;

import java.awt.geom.Point2D;

/**
 * A point.
 */
public class Point extends Point2D.Double
{
    public Point(double x, double y)
    {
        super(x, y);
    }
}
