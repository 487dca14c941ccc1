package app.graph;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A directed graph. Node indices stay 0 to nodeCount() - 1 when nodes are removed.
 */
public class Graph
{
    private final List nodes = new ArrayList();
    private final Set edges = new LinkedHashSet();

    public Node createNode()
    {
        Node node = new Node();
        reinsertNode(node);
        return node;
    }

    public Edge createEdge(Node source, Node target)
    {
        Edge edge = new Edge(source, target);
        reinsertEdge(edge);
        return edge;
    }

    /**
     * Removes the node together with its edges.
     */
    public void removeNode(Node node)
    {
        if(node.graph != this)
            return;
        for(int i = node.edges.size() - 1; i >= 0; i--)
        {
            Edge edge = (Edge) node.edges.get(i);
            edge.source.edges.remove(edge);
            edge.target.edges.remove(edge);
            edges.remove(edge);
            edge.graph = null;
        }
        nodes.remove(node.index);
        node.graph = null;
        for(int i = node.index; i < nodes.size(); i++)
            ((Node) nodes.get(i)).index = i;
    }

    /**
     * Puts a removed node back; a node already in this graph is skipped.
     */
    public void reinsertNode(Node node)
    {
        if(node.graph == this)
            return;
        node.graph = this;
        node.index = nodes.size();
        nodes.add(node);
    }

    /**
     * Puts a removed edge back; an edge whose ends are not both in this graph, or that is already
     * in it, is skipped.
     */
    public void reinsertEdge(Edge edge)
    {
        if(edge.graph == this || edge.source.graph != this || edge.target.graph != this)
            return;
        edge.graph = this;
        edges.add(edge);
        edge.source.edges.add(edge);
        if(edge.target != edge.source)
            edge.target.edges.add(edge);
    }

    public NodeCursor nodes()
    {
        return new ArrayCursor(nodes.toArray());
    }

    public EdgeCursor edges()
    {
        return new ArrayCursor(edges.toArray());
    }

    public int nodeCount()
    {
        return nodes.size();
    }

    public int edgeCount()
    {
        return edges.size();
    }

    public void clear()
    {
        for(int i = nodes.size() - 1; i >= 0; i--)
            removeNode((Node) nodes.get(i));
    }

    public NodeMap createNodeMap()
    {
        return new DataMap();
    }

    public EdgeMap createEdgeMap()
    {
        return new DataMap();
    }

    /**
     * Frees the values of a map that this graph created.
     */
    public void disposeNodeMap(NodeMap map)
    {
        ((DataMap) map).clear();
    }
}
