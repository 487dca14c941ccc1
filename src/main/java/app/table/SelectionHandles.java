/*
 * Paints and hit-tests up to eight handles around a bounds rectangle: four corners and four edge
 * midpoints. Bits of sideMask choose which handles take part. Subclasses draw and test single
 * handles. paintHandles and findHandleAt visit handles in the same order with the same positions,
 * so a painted handle is found where it was drawn.
 */
package app.table;

import java.awt.Graphics2D;

public abstract class SelectionHandles implements Decorator, Realizer
{
    /**
     * 255 sets all eight low mask bits, so every handle is painted and hit-tested.
     */
    public SelectionHandles()
    {
        this( 255 );
    }

    public SelectionHandles( int sideMask )
    {
        this.sideMask = sideMask;
    }
    
    protected abstract void paintHandle( byte handleEnum, double x, double y, Graphics2D g );

    protected abstract boolean hitHandle( byte handleEnum, double x,
                                         double y, double xPos,
                                         double yPos );
    
    /**
     * The default ignores the bounds and always uses the default color.
     */
    protected void setHandleColor(DebugFlags bounds, Graphics2D g)
    {
        g.setColor(DebugFlags.defaultColor());
    }

    /**
     * Corner handles sit 6 units outside the bounds, and midpoint handles sit on half the width or
     * height. Example: bounds x=10, y=20, width 100, height 40 put top-left at (4,14), top-middle
     * at (60,14), right-middle at (116,40) and bottom-right at (116,66).
     */
    public void paintHandles(DebugFlags bounds, Graphics2D g)
    {
        if(sideMask != 0)
        {
            setHandleColor(bounds, g);
            double w2 = bounds.width();
            double h2 = bounds.height();
            double w = w2 * 0.5;
            double h = h2 * 0.5;
            double x = bounds.x();
            double y = bounds.y();
            // Mask bits map to handle codes out of order: bits 0x1 to 0x80 select codes 0, 1, 2,
            // 6, 7, 3, 4, 5 in turn.
            if((sideMask & 0x1) != 0)
                paintHandle((byte) 0, x - 6D, y - 6D, g);
            if((sideMask & 0x2) != 0)
                paintHandle((byte) 1, x + w, y - 6D, g);
            if((sideMask & 0x4) != 0)
                paintHandle((byte) 2, x + w2 + 6D, y - 6D, g);
            if((sideMask & 0x8) != 0)
                paintHandle((byte) 6, x - 6D, y + h, g);
            if((sideMask & 0x10) != 0)
                paintHandle((byte) 7, x + w2 + 6D, y + h, g);
            if((sideMask & 0x20) != 0)
                paintHandle((byte) 3, x - 6D, y + h2 + 6D, g);
            if((sideMask & 0x40) != 0)
                paintHandle((byte) 4, x + w, y + h2 + 6D, g);
            if((sideMask & 0x80) != 0)
                paintHandle((byte) 5, x + w2 + 6D, y + h2 + 6D, g);
        }
    }

    /**
     * Returns the code of the first enabled handle whose hit test succeeds. Where handles overlap
     * on small bounds, the one tested earlier wins.
     */
    public byte findHandleAt(DebugFlags bounds, double xPos, double yPos)
    {
        if(sideMask != 0)
        {
            double w2 = bounds.width();
            double h2 = bounds.height();
            double w = w2 * 0.5;
            double h = h2 * 0.5;
            double x = bounds.x();
            double y = bounds.y();
            if((sideMask & 0x1) != 0 && hitHandle((byte) 0, x - 6D, y - 6D, xPos, yPos))
                return 0;
            if((sideMask & 0x2) != 0 && hitHandle((byte) 1, x + w, y - 6D, xPos, yPos))
                return 1;
            if((sideMask & 0x4) != 0 && hitHandle((byte) 2, x + w2 + 6D, y - 6D, xPos, yPos))
                return 2;
            if((sideMask & 0x8) != 0 && hitHandle((byte) 6, x - 6D, y + h, xPos, yPos))
                return 6;
            if((sideMask & 0x10) != 0 && hitHandle((byte) 7, x + w2 + 6D, y + h, xPos, yPos))
                return 7;
            if((sideMask & 0x20) != 0 && hitHandle((byte) 3, x - 6D, y + h2 + 6D, xPos, yPos))
                return 3;
            if((sideMask & 0x40) != 0 && hitHandle((byte) 4, x + w, y + h2 + 6D, xPos, yPos))
                return 4;
            if((sideMask & 0x80) != 0 && hitHandle((byte) 5, x + w2 + 6D, y + h2 + 6D, xPos, yPos))
                return 5;
        }
        // 8 means no handle was hit, and it is also the result when sideMask is 0.
        return 8;
    }

    // bit mask selecting which of the eight handles are painted and hit-tested
    private final int sideMask;
}
