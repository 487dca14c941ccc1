/*
 * Pairs two route points and records at construction whether they share an x or a y coordinate.
 * findCollision then tests a segment of matching orientation against the span between the two
 * points, shifted by dx and dy, and reports a result when the segment lies within tolerance of
 * that line and overlaps the span. shift moves both points by the same amount, so the stored
 * horizontal and aligned flags stay valid.
 */
package app.table;

public final class PortPair {

   boolean horizontal;
   private RoutePoint first;
   private RoutePoint second;
   private boolean aligned;


   public RoutePoint getSecond() {
      return this.second;
   }

   public RoutePoint getFirst() {
      return this.first;
   }

   void shift(double dx, double dy) {
      this.first.moveBy(dx, dy);
      this.second.moveBy(dx, dy);
   }

   public PortPair(RoutePoint first, RoutePoint second) {
      boolean debug = DebugFlags.enabled;
      double dx = first.getLocation().x - second.getLocation().x;
      double dy = first.getLocation().y - second.getLocation().y;
      // Equal x marks the pair aligned with horizontal true; identical points count only when
      // their x sides differ. Example: (3,0) and (3,5) give dx 0 and dy -5, so horizontal is true.
      if(dx == 0.0D && (dy != 0.0D || first.getXSide() != second.getXSide())) {
         this.horizontal = true;
         this.aligned = true;
         if(!debug) {
            this.first = first;
            this.second = second;
            return;
         }
      }

      // Equal y with distinct points, or identical points with different y sides, makes the pair
      // aligned with horizontal false, as for (0,2) and (4,2); any other pair is left unaligned.
      if(dy == 0.0D && (dx != 0.0D || first.getYSide() != second.getYSide())) {
         this.horizontal = false;
         this.aligned = true;
         if(debug) {
            this.aligned = false;
            this.horizontal = true;
         }
      } else {
         this.aligned = false;
         this.horizontal = true;
      }

      this.first = first;
      this.second = second;
   }

   /**
    * Unaligned pairs, and segments whose orientation does not match horizontal, never collide.
    * offset is the distance from the segment line to the shifted pair line, and the span overlap
    * uses strict comparisons, so ranges that only touch do not count. Example: first x is 10 after
    * the shift, segment x is 12 and tolerance is 3, so offset 2 passes and the result coordinate
    * is origin.x + dx + 2.
    */
   RouteResult findCollision(RouteSegment segment, app.geom.Point origin, double dx, double dy, double tolerance) {
      if(!this.aligned) {
         return RouteResult.NONE;
      } else if(this.horizontal == (segment.getOrientation() == 1)) {
         app.geom.Point position = segment.getPosition();
         double offset;
         double min;
         double max;
         if(this.horizontal) {
            offset = position.x - this.first.getX(dx);
            if(Math.abs(offset) < tolerance) {
               min = Math.min(this.first.getY(dy), this.second.getY(dy));
               max = Math.max(this.first.getY(dy), this.second.getY(dy));
               if(min < segment.getMax() && max > segment.getMin()) {
                  // A FixedSegment gets a collision object that also references this pair; other
                  // segments go through RouteResult.create, and both carry half the segment width.
                  return segment instanceof FixedSegment?new VerticalCollision(this, 0.5D * segment.getWidth(), null, true, origin.x + dx + offset, segment.getOwner(), segment):RouteResult.create(0.5D * segment.getWidth(), segment, true, origin.x + dx + offset, segment.getOwner());
               }
            }
         } else {
            offset = position.y - this.first.getY(dy);
            if(Math.abs(offset) < tolerance) {
               min = Math.min(this.first.getX(dx), this.second.getX(dx));
               max = Math.max(this.first.getX(dx), this.second.getX(dx));
               if(min < segment.getMax() && max > segment.getMin()) {
                  return segment instanceof FixedSegment?new HorizontalCollision(this, 0.5D * segment.getWidth(), null, false, origin.y + dy + offset, segment.getOwner(), segment):RouteResult.create(0.5D * segment.getWidth(), segment, false, origin.y + dy + offset, segment.getOwner());
               }
            }
         }

         return RouteResult.NONE;
      } else {
         return RouteResult.NONE;
      }
   }

   static RoutePoint getFirstOf(PortPair pair) {
      return pair.first;
   }

   static RoutePoint getSecondOf(PortPair pair) {
      return pair.second;
   }

}
