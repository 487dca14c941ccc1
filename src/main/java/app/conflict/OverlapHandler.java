package app.conflict;

import app.geom.OrientedBox;
import app.geom.PairHandler;
import app.geom.SweepItem;
import app.graph.Edge;
import app.graph.Node;
import app.layout.LabelCandidate;

/**
 * Tests each pair of shapes that the sweep finds exactly and reports the conflicts of label
 * candidates to the optimizer. Pairs without a candidate are ignored, and a candidate is never in
 * conflict with its own node or edge.
 */

final class OverlapHandler implements PairHandler
{
  private final AbstractConflictOptimizer optimizer;


  OverlapHandler(
    AbstractConflictOptimizer optimizer )
  {
    this.optimizer = optimizer;
  }


  public void handlePair(
    SweepItem first,
    SweepItem second )
  {
    ConflictShape  shape = (ConflictShape) first;
    ConflictShape  other = (ConflictShape) second;
    LabelCandidate item;
    OrientedBox    region;

    if ( shape.kind != 2 )
    {
      shape = other;
      other = (ConflictShape) first;
    }

    if ( shape.kind != 2 || ( other.kind != 2 && other.owner == shape.owner ) )
      return;

    item   = shape.candidate;
    region = shape.region;

    switch ( other.kind )
    {
      case 0 :

        if ( OrientedBox.intersects( item.getBox(), other.rect, 0 ) )
          optimizer.addVertex( item, (Node) other.owner, other.rect );
        else if ( region != null && OrientedBox.intersects( region, other.rect, 0 ) )
          AbstractConflictOptimizer.addRegionOf( optimizer, item, region, (Node) other.owner, other.rect );

        break;

      case 1 :

        if ( Distances.boxToSegment( item.getBox(), other.segment ) == 0 )
          optimizer.addSegment( item, (Edge) other.owner, other.segment );
        else if ( region != null && Distances.boxToSegment( region, other.segment ) == 0 )
          AbstractConflictOptimizer.addRegionSegmentOf( optimizer, item, region, other.segment );

        break;

      case 2 :

        addConflict( item, other.candidate );
        break;

      default :

        optimizer.addIfOverlapping( item, (Node) other.owner, other.rect );
    }
  }


  /**
   * Joins the nodes of two overlapping candidates of different labels by a conflict edge.
   */

  private void addConflict(
    LabelCandidate item,
    LabelCandidate conflict )
  {
    Node   source = (Node) optimizer.nodeItems.get( item );
    Node   target = (Node) optimizer.nodeItems.get( conflict );
    double weight = Overlaps.weight( item.getBox(), conflict.getBox() );

    if ( source == null || target == null || weight <= 0 || item.getLabelLayout() == conflict.getLabelLayout() )
      return;

    Edge edge = optimizer.network.createEdge( source, target );

    optimizer.addEdge( item, conflict, edge );
    AbstractConflictOptimizer.addConflictOf( optimizer, item, conflict, weight );
  }
}
