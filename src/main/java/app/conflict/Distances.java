/*
 * Measures gaps between rectangles, oriented boxes and segments by turning each into a corner
 * array and comparing the outlines side by side. A segment becomes a two-corner polygon whose
 * closing side runs back over itself.
 */
package app.conflict;

import app.geom.OrientedBox;
import app.geom.Rect;
import app.geom.Segment;

import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;

/**
 * Least distances between rectangles, boxes and segments; 0 when they meet.
 */

final class Distances
{
  private Distances()
  {
  }


  static double rectToBox(
    Rect        rect,
    OrientedBox box )
  {
    Point2D[] corners =
      {
        new Point2D.Double( rect.getMinX(), rect.getMinY() ), new Point2D.Double( rect.getMaxX(), rect.getMinY() ),
        new Point2D.Double( rect.getMaxX(), rect.getMaxY() ), new Point2D.Double( rect.getMinX(), rect.getMaxY() ),
      };

    // The rectangle's corners go around it in the same turning order as the box's corners.
    return between( corners, box.getCorners() );
  }


  static double boxToSegment(
    OrientedBox box,
    Segment     segment )
  {
    return between( box.getCorners(), new Point2D[] { segment.getP1(), segment.getP2() } );
  }


  /**
   * Returns the least distance between the outlines of two polygons, or 0 when one holds a corner
   * of the other or their outlines cross.
   */

  private static double between(
    Point2D[] first,
    Point2D[] second )
  {
    double dist = Double.MAX_VALUE;

    // When one shape lies wholly inside the other, no sides cross, so testing one corner of each
    // catches that case; a two-corner outline has no area and contains nothing.
    if ( outline( first ).contains( second[0] ) || outline( second ).contains( first[0] ) )
      return 0;

    for ( int i = 0; i < first.length; i++ )
    {
      Line2D side = new Line2D.Double( first[i], first[ ( i + 1 ) % first.length ] );

      for ( int j = 0; j < second.length; j++ )
      {
        Line2D other = new Line2D.Double( second[j], second[ ( j + 1 ) % second.length ] );

        if ( side.intersectsLine( other ) )
          return 0;

        // The least gap between two sides that do not cross lies at an end of one of them, so
        // checking every corner against every side covers all cases.
        dist = Math.min( dist, Math.min( side.ptSegDist( second[j] ), other.ptSegDist( first[i] ) ) );
      }
    }

    return dist;
  }


  private static Path2D outline(
    Point2D[] corners )
  {
    Path2D shape = new Path2D.Double();

    shape.moveTo( corners[0].getX(), corners[0].getY() );

    for ( int i = 1; i < corners.length; i++ )
      shape.lineTo( corners[i].getX(), corners[i].getY() );

    shape.closePath();

    return shape;
  }
}
