/*
 * Holds a fixed source and target; the graph field is not set by the constructor.
 */
package app.graph;

/**
 * A directed edge between two nodes.
 */
public class Edge
{
    Graph graph;
    final Node source;
    final Node target;

    /**
     * This constructor is package-private, so edges can be made only from within app.graph.
     */
    Edge(Node source, Node target)
    {
        this.source = source;
        this.target = target;
    }

    public Node source()
    {
        return source;
    }

    public Node target()
    {
        return target;
    }
}
