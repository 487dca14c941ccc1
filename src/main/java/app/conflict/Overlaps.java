package app.conflict;

import app.geom.OrientedBox;

import java.awt.geom.Area;
import java.awt.geom.PathIterator;

/**
 * The overlap of two boxes.
 */

final class Overlaps
{
  private Overlaps()
  {
  }


  /**
   * Returns the area the boxes share over the smaller box's area, from 0 to 1.
   */

  static double weight(
    OrientedBox first,
    OrientedBox second )
  {
    Area   shared  = new Area( first.toShape() );
    double smaller = Math.min( first.getWidth() * first.getHeight(), second.getWidth() * second.getHeight() );
    double[] coords = new double[6];
    double sum = 0, startX = 0, startY = 0, lastX = 0, lastY = 0;

    shared.intersect( new Area( second.toShape() ) );

    // the shoelace formula over the outline of the shared area, which holds straight lines only
    for ( PathIterator it = shared.getPathIterator( null ); !it.isDone(); it.next() )
    {
      int type = it.currentSegment( coords );

      if ( type == PathIterator.SEG_MOVETO )
      {
        startX = lastX = coords[0];
        startY = lastY = coords[1];
        continue;
      }

      if ( type == PathIterator.SEG_CLOSE )
      {
        coords[0] = startX;
        coords[1] = startY;
      }

      sum  += lastX * coords[1] - coords[0] * lastY;
      lastX = coords[0];
      lastY = coords[1];
    }

    return smaller > 0 ? Math.min( 1, Math.abs( sum ) / 2 / smaller ) : 0;
  }
}
