/*
 * Tests PortPair's collision check against free and fixed route segments, and shifting both of the
 * pair's points. Every check goes through hit, which passes the same origin, zeros and 0.5 to
 * findCollision.
 */
package app.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.geom.Point;
import org.junit.Test;

public class PortPairTest
{
    private final RouteOwner owner = new RouteOwner() {};

    private static PortPair pair(double x1, double y1, double x2, double y2)
    {
        return new PortPair(new RoutePoint(new Point(x1, y1), 0, 0), new RoutePoint(new Point(x2, y2), 0, 0));
    }

    // Orientation 1 lies at x = at, any other at y = at; all end at 30.
    private RouteSegment segment(boolean fixed, int orientation, double at, double min)
    {
        Point p = new Point(at, at);
        return fixed ? new FixedSegment(orientation, p, min, 30, 4, owner) : new RouteSegment(orientation, p, min, 30, 4, owner);
    }

    /**
     * The last argument, 0.5, is the distance within which a pair and a segment at almost the same
     * coordinate still meet.
     */
    private static RouteResult hit(PortPair pair, RouteSegment segment)
    {
        return pair.findCollision(segment, new Point(0, 0), 0, 0, 0.5);
    }

    /**
     * The pair stands at x 10 and the segment at x 10.4, so the result holds the 0.4 gap, and the
     * segment's 4 gives halfWidth 2. A fixed segment yields a VerticalCollision holding the pair
     * itself.
     */
    @Test
    public void pairAtOneXMeetsVerticalSegment()
    {
        PortPair pair = pair(10, 0, 10, 20);
        RouteResult result = hit(pair, segment(false, 1, 10.4, 5));
        assertEquals(0.4, result.coordinate, 1e-9);
        assertEquals(2, result.halfWidth, 0);
        assertSame(pair, ((VerticalCollision)hit(pair, segment(true, 1, 10.4, 5))).pair);
    }

    /**
     * A segment spanning 20 to 30 only touches the pair's 0 to 20 span and misses it. A gap of 0.6
     * is over 0.5, a horizontal segment cannot meet a vertical pair, and a pair whose x changes
     * from 10 to 12 is not vertical.
     */
    @Test
    public void missesGiveNone()
    {
        PortPair pair = pair(10, 0, 10, 20);
        assertSame(RouteResult.NONE, hit(pair, segment(false, 1, 10.4, 20)));
        assertSame(RouteResult.NONE, hit(pair, segment(false, 1, 10.6, 5)));
        assertSame(RouteResult.NONE, hit(pair, segment(false, 0, 10.4, 5)));
        assertSame(RouteResult.NONE, hit(pair(10, 0, 12, 20), segment(false, 1, 10.4, 5)));
    }

    /**
     * A horizontal pair at y 5 against a segment at 5.3 gives 0.3, and a fixed segment gives a
     * HorizontalCollision. shift(1, 2) moves both points by the same amount.
     */
    @Test
    public void pairAtOneYMeetsHorizontalSegmentAndShifts()
    {
        PortPair pair = pair(0, 5, 20, 5);
        assertEquals(0.3, hit(pair, segment(false, 0, 5.3, 10)).coordinate, 1e-9);
        assertSame(pair, ((HorizontalCollision)hit(pair, segment(true, 0, 5.3, 10))).pair);
        pair.shift(1, 2);
        assertEquals(new Point(1, 7), pair.getFirst().getLocation());
        assertEquals(new Point(21, 7), pair.getSecond().getLocation());
    }
}
