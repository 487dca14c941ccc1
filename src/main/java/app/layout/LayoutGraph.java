package app.layout;

import app.geom.Path;
import app.geom.Point;
import app.geom.Rect;
import app.graph.Edge;
import app.graph.Graph;
import app.graph.Node;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A graph with the bounds of its nodes, the paths of its edges, node insets and labels.
 */
public class LayoutGraph extends Graph
{
    private final Map bounds = new HashMap();
    private final Map paths = new HashMap();
    private final Map owners = new HashMap();
    private final List labels = new ArrayList();
    final Map insets = new HashMap();

    /**
     * The bounds set for the node, else an empty rectangle at the origin.
     */
    public Rect getBounds(Node node)
    {
        Rect rect = (Rect) bounds.get(node);
        return rect != null ? rect : new Rect(0, 0, 0, 0);
    }

    public void setBounds(Node node, Rect rect)
    {
        bounds.put(node, rect);
    }

    /**
     * The path set for the edge, else a straight path between its end nodes' centres.
     */
    public Path getPath(Edge edge)
    {
        Path path = (Path) paths.get(edge);
        if(path != null)
            return path;
        Rect s = getBounds(edge.source());
        Rect t = getBounds(edge.target());
        return new Path(new Point(s.getCenterX(), s.getCenterY()), new Point(t.getCenterX(), t.getCenterY()));
    }

    public void setPath(Edge edge, Path path)
    {
        paths.put(edge, path);
    }

    public void setInsets(Node node, NodeInsets nodeInsets)
    {
        insets.put(node, nodeInsets);
    }

    public void addLabel(Node node, NodeLabelLayout label)
    {
        owners.put(label, node);
        labels.add(label);
    }

    public void addLabel(Edge edge, EdgeLabelLayout label)
    {
        owners.put(label, edge);
        labels.add(label);
    }

    public Node getNode(NodeLabelLayout label)
    {
        return (Node) owners.get(label);
    }

    public Edge getEdge(EdgeLabelLayout label)
    {
        return (Edge) owners.get(label);
    }

    /**
     * All labels of the graph, in the order they were added; the list cannot be changed.
     */
    public List getLabels()
    {
        return Collections.unmodifiableList(labels);
    }
}
