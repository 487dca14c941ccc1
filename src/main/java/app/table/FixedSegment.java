package app.table;

import app.geom.Point;

/**
 * A route segment that stays where it is: a port pair that meets it gets a collision that holds
 * the pair.
 */
public class FixedSegment extends RouteSegment
{
    public FixedSegment(int orientation, Point position, double min, double max, double width, RouteOwner owner)
    {
        super(orientation, position, min, max, width, owner);
    }
}
