/*
 * Tests PathPoint, whose kind decides how it is added to a GeneralPath and what it returns from
 * the coordinate methods.
 */
package app.table;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import org.junit.Test;

public class PathPointTest
{
    /**
     * Sets the fields directly, so each test picks the kind and coordinates it needs.
     */
    private static PathPoint point(int kind, double x, double y)
    {
        PathPoint point = new PathPoint();
        point.kind = (byte)kind;
        point.x = x;
        point.y = y;
        return point;
    }

    /**
     * A kind 0 point starts the path with moveTo and a kind 1 point continues it with lineTo,
     * which gives exactly two segments.
     */
    @Test
    public void startPointMovesOthersDrawLines()
    {
        GeneralPath path = new GeneralPath();
        point(0, 1, 2).appendTo(path);
        point(1, 3, 4).appendTo(path);
        PathIterator it = path.getPathIterator(null);
        float[] c = new float[6];
        assertEquals(PathIterator.SEG_MOVETO, it.currentSegment(c));
        assertEquals(2, c[1], 0);
        it.next();
        assertEquals(PathIterator.SEG_LINETO, it.currentSegment(c));
        assertEquals(3, c[0], 0);
        it.next();
        assertTrue(it.isDone());
    }

    /**
     * Each method returns the point's kind, 1 here. The translation by 10,20 turns 3,4 into 13,24
     * in both the double and the float array.
     */
    @Test
    public void writesCoordinatesAndGivesKind()
    {
        PathPoint point = point(1, 3, 4);
        double[] d = new double[2];
        float[] f = new float[2];
        AffineTransform move = AffineTransform.getTranslateInstance(10, 20);
        assertEquals(1, point.fillCoordinates(d));
        assertArrayEquals(new double[] {3, 4}, d, 0);
        assertEquals(1, point.transformDoubles(d, move));
        assertArrayEquals(new double[] {13, 24}, d, 0);
        assertEquals(1, point.transformFloats(f, move));
        assertArrayEquals(new float[] {13, 24}, f, 0);
    }
}
