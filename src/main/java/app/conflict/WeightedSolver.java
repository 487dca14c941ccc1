package app.conflict;

import app.geom.OrientedBox;
import app.geom.Rect;
import app.geom.Segment;
import app.graph.Cursor;
import app.graph.Edge;
import app.graph.Node;
import app.layout.LabelCandidate;
import app.layout.LayoutGraph;
import app.layout.Solver;

/**
 * Rates the candidates by their profit and adds the weight of each reported conflict to the
 * candidate's penalty. The owner distance, side and orientation weights are only kept.
 */

final class WeightedSolver implements Solver
{
  private double nodeOverlapWeight;
  private double labelOverlapWeight;
  private double edgeOverlapWeight;
  private double marginOverlapWeight;
  private double profitWeight;
  private double ownerDistanceWeight;
  private double segmentWeight;
  private double sideWeight;
  private double orientationWeight;

  private Solver delegate;
  private double customProfitRatio;


  /**
   * Starts the penalties of the items' candidates at 0.
   */

  WeightedSolver(
    LabelElement[] items,
    LayoutGraph    graph )
  {
    for ( int i = 0; i < items.length; i++ )
    {
      for ( Cursor labelIt = items[i].getCandidates().cursor(); labelIt.ok(); labelIt.next() )
        ( (LabelCandidate) labelIt.current() ).setPenalty( 0 );
    }
  }


  void setNodeOverlapWeight( double weight ) { nodeOverlapWeight = weight; }

  void setLabelOverlapWeight( double weight ) { labelOverlapWeight = weight; }

  void setEdgeOverlapWeight( double weight ) { edgeOverlapWeight = weight; }

  void setMarginOverlapWeight( double weight ) { marginOverlapWeight = weight; }

  void setProfitWeight( double weight ) { profitWeight = weight; }

  void setOwnerDistanceWeight( double weight ) { ownerDistanceWeight = weight; }

  void setSegmentWeight( double weight ) { segmentWeight = weight; }

  void setSideWeight( double weight ) { sideWeight = weight; }

  void setOrientationWeight( double weight ) { orientationWeight = weight; }

  void setDelegate( Solver solver ) { delegate = solver; }

  void setCustomProfitRatio( double ratio ) { customProfitRatio = ratio; }


  /**
   * The profit weight times the candidate's profit, mixed with the delegate's profit by the custom
   * profit ratio when there is a delegate.
   */

  public double getProfit(
    LabelCandidate candidate )
  {
    double profit = profitWeight * candidate.getProfit();

    if ( delegate == null )
      return profit;

    return ( 1 - customProfitRatio ) * profit + customProfitRatio * delegate.getProfit( candidate );
  }


  void addCandidateConflict( LabelCandidate item1, LabelCandidate item2, double weight )
  {
    penalize( item1, labelOverlapWeight * weight );
    penalize( item2, labelOverlapWeight * weight );
  }


  void addNodeConflict( LabelCandidate item, Node node, Rect bounds )
  {
    penalize( item, nodeOverlapWeight );
  }


  /**
   * The node overlap weight times the share of the candidate that lies in the overlapping region.
   */

  void addOverlapConflict( LabelCandidate item, Node node, Rect box, Rect bounds )
  {
    penalize( item, nodeOverlapWeight * share( item.getBox(), bounds ) );
  }


  void addEdgeConflict( LabelCandidate item, Edge edge, Segment segment )
  {
    penalize( item, edgeOverlapWeight );
  }


  void addRegionConflict( LabelCandidate item, OrientedBox region, Rect bounds )
  {
    penalize( item, marginOverlapWeight * share( region, bounds ) );
  }


  void addRegionSegmentConflict( LabelCandidate item, OrientedBox region, Segment segment )
  {
    penalize( item, segmentWeight );
  }


  private static void penalize(
    LabelCandidate item,
    double         weight )
  {
    item.setPenalty( item.getPenalty() + weight );
  }


  private static double share(
    OrientedBox box,
    Rect        bounds )
  {
    return Overlaps.weight( box, new OrientedBox( bounds.getCenterX(), bounds.getCenterY(), bounds.width, bounds.height ) );
  }
}
