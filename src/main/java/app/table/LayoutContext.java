package app.table;

import app.geom.Path;
import app.geom.Rect;
import app.graph.Edge;
import app.graph.Node;
import app.layout.LayoutCallback;

/**
 * Hears of each laid-out node and edge of the mapped graph and tells the layout target of its
 * original.
 */
final class LayoutContext implements LayoutCallback
{
    LayoutContext(EdgeNodeMaps maps)
    {
        this.maps = maps;
    }

    public void nodeLaidOut(Node node, Rect bounds)
    {
        maps.layoutTarget.nodeLaidOut(maps.findOriginalNode(node), bounds);
    }

    public void edgeLaidOut(Edge edge, Path path)
    {
        maps.layoutTarget.edgeLaidOut(maps.findOriginalEdge(edge), path);
    }

    private final EdgeNodeMaps maps;
}
