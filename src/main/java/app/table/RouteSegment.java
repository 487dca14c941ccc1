package app.table;

import app.geom.Point;

/**
 * An axis-parallel segment of a route that spans min to max along its direction. Orientation 1
 * is vertical: the segment lies at position.x; otherwise it lies at position.y.
 */
public class RouteSegment
{
    public RouteSegment(int orientation, Point position, double min, double max, double width, RouteOwner owner)
    {
        this.orientation = orientation;
        this.position = position;
        this.min = min;
        this.max = max;
        this.width = width;
        this.owner = owner;
    }

    public int getOrientation()
    {
        return orientation;
    }

    public Point getPosition()
    {
        return position;
    }

    public double getMin()
    {
        return min;
    }

    public double getMax()
    {
        return max;
    }

    public double getWidth()
    {
        return width;
    }

    public RouteOwner getOwner()
    {
        return owner;
    }

    private final int orientation;
    private final Point position;
    private final double min;
    private final double max;
    private final double width;
    private final RouteOwner owner;
}
