package app.graph;

import java.util.ArrayList;
import java.util.List;

/**
 * A node; its index is its position in its graph.
 */
public class Node
{
    Graph graph;
    int index;
    final List edges = new ArrayList();

    public int index()
    {
        return index;
    }

    /**
     * The number of edges at this node, in and out.
     */
    public int degree()
    {
        return edges.size();
    }

    /**
     * All edges at this node, in and out.
     */
    public EdgeCursor edges()
    {
        return new ArrayCursor(edges.toArray());
    }
}
