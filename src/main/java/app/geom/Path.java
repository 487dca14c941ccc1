/*
 * Holds the points of a polyline and hands out cursors over the points and over consecutive pairs
 * of points as segments.
 */
package app.geom;

import app.graph.ArrayCursor;
import app.graph.Cursor;

/**
 * A polyline through the given points.
 */
public class Path
{
    private final Point[] points;

    public Path(Point... points)
    {
        // A varargs array passed in directly is kept as is, so later changes to it show in the
        // path.
        this.points = points;
    }

    public Cursor points()
    {
        return new ArrayCursor(points);
    }

    public SegmentCursor segments()
    {
        return new SegmentCursor(points);
    }
}
