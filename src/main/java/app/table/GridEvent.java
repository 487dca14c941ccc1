/*
 * Immutable event record carrying an owner, a target, an index, an x/y position and an enabled
 * flag; the owner is also the EventObject source, so getSource() and getOwner() return the same
 * object.
 */
package app.table;

import java.util.EventObject;

public class GridEvent extends EventObject {

   private final RouteOwner owner;
   private final RouteTarget target;
   private final int index;
   private final double x;
   private final double y;
   private final boolean enabled;


   public GridEvent(RouteOwner owner, RouteTarget target, int index, double x, double y, boolean enabled) {
      // EventObject's constructor throws IllegalArgumentException on a null source, so owner must
      // be non-null.
      super(owner);
      this.owner = owner;
      this.target = target;
      this.index = index;
      this.x = x;
      this.y = y;
      this.enabled = enabled;
   }

   public RouteOwner getOwner() {
      return this.owner;
   }

   public RouteTarget getTarget() {
      return this.target;
   }

   public int getIndex() {
      return this.index;
   }

   public double getX() {
      return this.x;
   }

   public double getY() {
      return this.y;
   }

   public boolean isEnabled() {
      return this.enabled;
   }

}
