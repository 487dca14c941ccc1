/*
 * Marks, once at construction, each node whose bounds contain another node's bounds, and answers
 * lookups until dispose.
 */
package app.layout.filter;

import app.geom.Rect;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeMap;
import app.layout.LayoutGraph;

/**
 * Marks the group nodes of a graph: those whose bounds hold another node's bounds.
 */
public class NodeSkipFilter
{
    private final LayoutGraph graph;
    private final NodeMap skipped;

    public NodeSkipFilter(LayoutGraph graph)
    {
        this.graph = graph;
        skipped = graph.createNodeMap();
        // Compares every ordered pair of nodes, so work grows with the square of the node count.
        for(NodeCursor outer = graph.nodes(); outer.ok(); outer.next())
        {
            Rect bounds = graph.getBounds(outer.node());
            for(NodeCursor inner = graph.nodes(); inner.ok(); inner.next())
            {
                // The node itself is skipped because its bounds always contain themselves; two
                // nodes with equal bounds mark each other.
                if(inner.node() != outer.node() && bounds.contains(graph.getBounds(inner.node())))
                    skipped.setBool(outer.node(), true);
            }
        }
    }

    public boolean isSkipped(Node node)
    {
        return skipped.getBool(node);
    }

    /**
     * Call after the last isSkipped lookup, since this frees the map's values.
     */
    public void dispose()
    {
        graph.disposeNodeMap(skipped);
    }
}
