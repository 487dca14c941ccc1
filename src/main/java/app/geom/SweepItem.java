package app.geom;

import java.awt.geom.Rectangle2D;

/**
 * An item of the sweep: it has a bounding box.
 */
public interface SweepItem
{
    Rectangle2D getBoundingBox();
}
