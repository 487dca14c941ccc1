package app.conflict;

import app.geom.OrientedBox;
import app.geom.Rect;
import app.geom.Segment;
import app.geom.SweepItem;
import app.graph.Edge;
import app.graph.Node;
import app.layout.LabelCandidate;

import java.awt.geom.Rectangle2D;

/**
 * A shape of the overlap detection: kind 0 the bounds of a node, 1 a segment of an edge, 2 a label
 * candidate, 3 the bounds of a node grown by its insets.
 */

final class ConflictShape implements SweepItem
{
  final byte kind;

  /**
   * The node or edge of the shape; for a candidate the node or edge it labels, or null.
   */
  final Object owner;

  Rect rect;

  Segment segment;

  LabelCandidate candidate;

  /**
   * The enlarged region of a candidate, only when custom profit is on.
   */
  OrientedBox region;

  /**
   * The bounding box, worked out once.
   */
  private final Rectangle2D box;


  ConflictShape(
    Node node,
    Rect bounds,
    byte kind )
  {
    this.owner = node;
    this.rect  = bounds;
    this.kind  = kind;
    this.box   = bounds;
  }


  ConflictShape(
    Edge    edge,
    Segment segment,
    byte    kind )
  {
    this.owner   = edge;
    this.segment = segment;
    this.kind    = kind;
    this.box     = segment.getBounds2D();
  }


  ConflictShape(
    Object         owner,
    LabelCandidate candidate,
    byte           kind )
  {
    this( owner, candidate, kind, null );
  }


  ConflictShape(
    Object         owner,
    LabelCandidate candidate,
    byte           kind,
    OrientedBox    region )
  {
    this.owner     = owner;
    this.candidate = candidate;
    this.kind      = kind;
    this.region    = region;
    this.box       = ( region != null ? region : candidate.getBox() ).toShape().getBounds2D();
  }


  public Rectangle2D getBoundingBox()
  {
    return box;
  }
}
