package app.table;

/**
 * What a port pair met: the segment, its half width, whether the hit is horizontal, and the
 * coordinate where it lies. NONE stands for no hit.
 */
class RouteResult
{
    static final RouteResult NONE = new RouteResult(0.0D, null, false, 0.0D, null);

    RouteResult(double halfWidth, RouteSegment segment, boolean horizontal, double coordinate, RouteOwner owner)
    {
        this.halfWidth = halfWidth;
        this.segment = segment;
        this.horizontal = horizontal;
        this.coordinate = coordinate;
        this.owner = owner;
    }

    static RouteResult create(double halfWidth, RouteSegment segment, boolean horizontal, double coordinate, RouteOwner owner)
    {
        return new RouteResult(halfWidth, segment, horizontal, coordinate, owner);
    }

    final double halfWidth;
    final RouteSegment segment;
    final boolean horizontal;
    final double coordinate;
    final RouteOwner owner;
}
