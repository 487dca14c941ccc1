package app.geom;

import java.awt.geom.Line2D;

/**
 * A line segment between two points.
 */
public class Segment extends Line2D.Double
{
    public Segment(Point start, Point end)
    {
        super(start, end);
    }
}
