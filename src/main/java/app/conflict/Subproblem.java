package app.conflict;

import app.graph.Cursor;
import app.graph.Edge;
import app.graph.Graph;
import app.graph.ItemList;
import app.graph.Node;
import app.graph.NodeCursor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One connected part of the conflict graph with the elements whose candidates lie in it.
 */

final class Subproblem
{
  private final AbstractConflictOptimizer optimizer;

  private final List nodes    = new ArrayList();
  private final List edges    = new ArrayList();
  private final List elements = new ArrayList();


  Subproblem(
    AbstractConflictOptimizer optimizer )
  {
    this.optimizer = optimizer;
  }


  void addNode(
    Node node )
  {
    nodes.add( node );
  }


  void addEdge(
    Edge edge )
  {
    edges.add( edge );
  }


  void addElement(
    LabelElement element )
  {
    elements.add( element );
  }


  LabelElement[] getElements()
  {
    return (LabelElement[]) elements.toArray( new LabelElement[ elements.size() ] );
  }


  /**
   * Makes the network hold just this part: the other nodes go out, its own nodes and edges come
   * back in.
   */

  void activate()
  {
    Graph network = optimizer.network;
    Set   own     = new HashSet( nodes );

    for ( NodeCursor nodeIt = network.nodes(); nodeIt.ok(); nodeIt.next() )
    {
      if ( !own.contains( nodeIt.node() ) )
        network.removeNode( nodeIt.node() );
    }

    for ( int i = 0; i < nodes.size(); i++ )
      network.reinsertNode( (Node) nodes.get( i ) );

    for ( int i = 0; i < edges.size(); i++ )
      network.reinsertEdge( (Edge) edges.get( i ) );
  }


  /**
   * Sets the node index of each candidate's node to its element's position in getElements().
   */

  void initialize()
  {
    for ( int i = 0; i < elements.size(); i++ )
    {
      ItemList candidates = ( (LabelElement) elements.get( i ) ).getCandidates();

      // An element without a candidate list has no nodes, as in mapItems.
      if ( candidates == null )
        continue;

      for ( Cursor labelIt = candidates.cursor(); labelIt.ok(); labelIt.next() )
        optimizer.nodeIndex.setInt( optimizer.nodeItems.get( labelIt.current() ), i );
    }
  }
}
