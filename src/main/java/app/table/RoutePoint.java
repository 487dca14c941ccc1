package app.table;

import app.geom.Point;

/**
 * A point of a route, with the side it leaves its node on along x and along y.
 */
public class RoutePoint
{
    public RoutePoint(Point location, int xSide, int ySide)
    {
        this.location = location;
        this.xSide = xSide;
        this.ySide = ySide;
    }

    public Point getLocation()
    {
        return location;
    }

    public int getXSide()
    {
        return xSide;
    }

    public int getYSide()
    {
        return ySide;
    }

    /**
     * Moves the point to a new location; the old location object is not changed.
     */
    public void moveBy(double dx, double dy)
    {
        location = new Point(location.x + dx, location.y + dy);
    }

    /**
     * The x coordinate plus the offset.
     */
    public double getX(double dx)
    {
        return location.x + dx;
    }

    /**
     * The y coordinate plus the offset.
     */
    public double getY(double dy)
    {
        return location.y + dy;
    }

    private Point location;
    private final int xSide;
    private final int ySide;
}
