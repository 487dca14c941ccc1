/*
 * Base element of a doubly linked path list: next and prev link the neighbours, and subclasses
 * write transformed coordinates into caller arrays.
 */
package app.table;

import java.awt.geom.AffineTransform;

abstract class PathSegment implements PathLink
{
    abstract int transformFloats(float afloat[], AffineTransform affinetransform);

    abstract int transformDoubles(double ad[], AffineTransform affinetransform);

    public PathLink getNext()
    {
        return next;
    }

    public PathLink getPrevious()
    {
        return prev;
    }

    PathSegment next;
    PathSegment prev;
}
