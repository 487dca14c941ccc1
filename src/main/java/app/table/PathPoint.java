/*
 * A single point in a linked path. It holds a kind byte and x/y coordinates. Each output method
 * writes the point into a caller's array, transformed or not, and returns the kind.
 */
package app.table;

import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;

final class PathPoint extends PathSegment
{
    public int getKind()
    {
        return kind;
    }

    public void appendTo(GeneralPath s)
    {
        // Kind 0 starts a new subpath with moveTo, and any other kind adds a line. When
        // DebugFlags.enabled is set, kind 0 also falls through to a lineTo the same point.
        if(kind == 0)
        {
            s.moveTo((float)x, (float)y);
            if(!DebugFlags.enabled)
                return;
        }
        s.lineTo((float)x, (float)y);
    }

    /**
     * The array must have at least two slots; x goes into index 0 and y into index 1.
     */
    public int fillCoordinates(double ad[])
    {
        ad[0] = x;
        ad[1] = y;
        return kind;
    }

    public int fillFloatCoordinates(float af[])
    {
        af[0] = (float)x;
        af[1] = (float)y;
        return kind;
    }

    int transformFloats(float af[], AffineTransform affinetransform)
    {
        af[0] = (float)x;
        af[1] = (float)y;
        // Transforms one point in place in the caller's array, so that array holds the transformed
        // coordinates afterwards.
        affinetransform.transform(af, 0, af, 0, 1);
        return kind;
    }

    int transformDoubles(double ad[], AffineTransform affinetransform)
    {
        ad[0] = x;
        ad[1] = y;
        affinetransform.transform(ad, 0, ad, 0, 1);
        return kind;
    }

    byte kind;
    double x;
    double y;
}
