package b.copy;

import app.graph.Edge;
import app.graph.Graph;
import app.graph.Node;

import java.util.Map;

/**
 * Makes the copies of nodes and edges when part of one graph is copied into another.
 */
public interface CopyHandler
{
    Node addNode(Graph target, Node node);

    Edge addEdge(Graph target, Node source, Node sink, Edge edge);

    Graph getGraph();

    void startTracking(Graph source, Graph target);

    void applyChanges(Graph source, Graph target, Map nodeCopies, Map edgeCopies);
}
