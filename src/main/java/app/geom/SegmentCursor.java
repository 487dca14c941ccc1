package app.geom;

/**
 * Walks over the segments between consecutive points of a path.
 */
public class SegmentCursor
{
    private final Point[] points;
    private int position = 1;

    SegmentCursor(Point[] points)
    {
        this.points = points;
    }

    public boolean ok()
    {
        return position < points.length;
    }

    public Segment segment()
    {
        return new Segment(points[position - 1], points[position]);
    }

    public void next()
    {
        position++;
    }
}
