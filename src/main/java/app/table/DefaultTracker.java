package app.table;

import app.graph.Edge;
import app.graph.Graph;
import app.graph.Node;
import b.copy.CopyHandler;

import java.util.Map;

/**
 * The plain copy handler: a new node or edge in the target graph for each copied one.
 */
class DefaultTracker implements CopyHandler
{
    public Node addNode(Graph target, Node node)
    {
        return target.createNode();
    }

    public Edge addEdge(Graph target, Node source, Node sink, Edge edge)
    {
        return target.createEdge(source, sink);
    }

    public Graph getGraph()
    {
        return new Graph();
    }

    public void startTracking(Graph source, Graph target)
    {
    }

    public void applyChanges(Graph source, Graph target, Map nodeCopies, Map edgeCopies)
    {
    }
}
