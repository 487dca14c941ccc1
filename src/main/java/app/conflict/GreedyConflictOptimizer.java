package app.conflict;

import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;
import app.graph.NodeMap;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Chooses the label candidates greedily, best cost first.
 */

public class GreedyConflictOptimizer extends AbstractConflictOptimizer
{
  /**
   * Takes the candidate nodes by their costs, best first, and keeps a node when its item has none
   * yet and no kept node is joined to it by a conflict edge.
   */

  NodeList createPlan(
    LabelElement[] items )
  {
    final NodeMap costs = computeCosts();
    Node[]        order = new Node[ network.nodeCount() ];
    boolean[]     taken = new boolean[ items.length ];
    Set           kept  = new HashSet();
    NodeList      plan  = new NodeList();

    for ( NodeCursor nodeIt = network.nodes(); nodeIt.ok(); nodeIt.next() )
      order[ nodeIt.node().index() ] = nodeIt.node();

    Arrays.sort( order, ( a, b ) -> Double.compare( costs.getDouble( b ), costs.getDouble( a ) ) );

    for ( int i = 0; i < order.length; i++ )
    {
      int     tag  = nodeIndex.getInt( order[i] );
      boolean free = !taken[tag];

      for ( EdgeCursor edgeIt = order[i].edges(); free && edgeIt.ok(); edgeIt.next() )
      {
        Edge edge = edgeIt.edge();
        free = !kept.contains( edge.source() == order[i] ? edge.target() : edge.source() );
      }

      if ( free )
      {
        taken[tag] = true;
        kept.add( order[i] );
        plan.add( order[i] );
      }
    }

    return plan;
  }
}
