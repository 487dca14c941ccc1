package app.table;

/**
 * A port pair that meets a fixed segment at a y coordinate; it holds the pair, and the other pair
 * when it met one (null for a segment).
 */
final class HorizontalCollision extends RouteResult
{
    HorizontalCollision(PortPair pair, double halfWidth, PortPair other, boolean horizontal, double coordinate, RouteOwner owner, RouteSegment segment)
    {
        super(halfWidth, segment, horizontal, coordinate, owner);
        this.pair = pair;
        this.other = other;
    }

    final PortPair pair;
    final PortPair other;
}
