package app.geom;

import app.graph.Cursor;
import app.graph.ItemList;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * The broad phase of an overlap test: a sweep along x over the bounding boxes.
 */
public final class Sweep
{
    private Sweep()
    {
    }

    /**
     * Hands each pair of SweepItems whose bounding boxes meet, touching included, to the handler.
     */
    public static void findOverlaps(ItemList items, PairHandler handler)
    {
        List list = new ArrayList();
        for(Cursor c = items.cursor(); c.ok(); c.next())
            list.add(c.current());
        SweepItem[] sorted = (SweepItem[]) list.toArray(new SweepItem[list.size()]);
        Arrays.sort(sorted, Comparator.comparingDouble(item -> item.getBoundingBox().getMinX()));
        for(int i = 0; i < sorted.length; i++)
        {
            Rectangle2D a = sorted[i].getBoundingBox();
            for(int j = i + 1; j < sorted.length; j++)
            {
                Rectangle2D b = sorted[j].getBoundingBox();
                if(b.getMinX() > a.getMaxX())
                    break;
                if(b.getMinY() <= a.getMaxY() && a.getMinY() <= b.getMaxY())
                    handler.handlePair(sorted[i], sorted[j]);
            }
        }
    }
}
