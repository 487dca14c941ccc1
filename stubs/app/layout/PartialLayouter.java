/*
 * Stand-in: the partial layout engine is not part of these sources. This replacement only puts the
 * given nodes in a row below the other nodes and draws the given edges straight.
 */
package app.layout;

import app.geom.Path;
import app.geom.Point;
import app.geom.Rect;
import app.graph.EdgeCursor;
import app.graph.EdgeList;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;

import java.util.HashSet;
import java.util.Set;

/**
 * Lays out some nodes and edges of a graph and tells a callback of each.
 */
public class PartialLayouter
{
    private static final double SPACING = 20;

    private final LayoutCallback callback;

    public PartialLayouter(LayoutCallback callback)
    {
        this.callback = callback;
    }

    /**
     * Puts the nodes in a row below the other nodes of graph, gives each edge a straight path
     * between the centres of its ends and sets both in graph. The source graph is not read.
     */
    public void layout(LayoutGraph graph, NodeList nodes, EdgeList edges, LayoutGraph source)
    {
        Set given = new HashSet();
        for(NodeCursor nc = nodes.nodes(); nc.ok(); nc.next())
            given.add(nc.node());
        double x = 0;
        double y = 0;
        for(NodeCursor nc = graph.nodes(); nc.ok(); nc.next())
        {
            if(!given.contains(nc.node()))
                y = Math.max(y, graph.getBounds(nc.node()).getMaxY() + SPACING);
        }
        for(NodeCursor nc = nodes.nodes(); nc.ok(); nc.next())
        {
            Rect old = graph.getBounds(nc.node());
            Rect bounds = new Rect(x, y, old.width, old.height);
            graph.setBounds(nc.node(), bounds);
            callback.nodeLaidOut(nc.node(), bounds);
            x += old.width + SPACING;
        }
        for(EdgeCursor ec = edges.edges(); ec.ok(); ec.next())
        {
            Path path = new Path(center(graph, ec.edge().source()), center(graph, ec.edge().target()));
            graph.setPath(ec.edge(), path);
            callback.edgeLaidOut(ec.edge(), path);
        }
    }

    private static Point center(LayoutGraph graph, Node node)
    {
        Rect bounds = graph.getBounds(node);
        return new Point(bounds.getCenterX(), bounds.getCenterY());
    }
}
