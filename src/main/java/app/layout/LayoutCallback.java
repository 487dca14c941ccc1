package app.layout;

import app.geom.Path;
import app.geom.Rect;
import app.graph.Edge;
import app.graph.Node;

/**
 * Hears of each node and edge that a layout placed.
 */
public interface LayoutCallback
{
    void nodeLaidOut(Node node, Rect bounds);

    void edgeLaidOut(Edge edge, Path path);
}
