/*
 * Immutable free space on the four sides of a node, looked up per node from a layout graph.
 */
package app.layout;

import app.graph.Node;

/**
 * The space kept free around a node, on each side.
 */
public final class NodeInsets
{
    /**
     * Shared zero insets that of returns for a node with nothing set.
     */
    public static final NodeInsets NONE = new NodeInsets(0, 0, 0, 0);

    public final double left;
    public final double top;
    public final double right;
    public final double bottom;

    public NodeInsets(double left, double top, double right, double bottom)
    {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * The insets the graph holds for the node, else NONE.
     */
    public static NodeInsets of(LayoutGraph graph, Node node)
    {
        // Reads the graph's package-private map directly, because LayoutGraph offers only a
        // setter.
        NodeInsets insets = (NodeInsets) graph.insets.get(node);
        return insets != null ? insets : NONE;
    }

    public boolean equals(Object other)
    {
        if(!(other instanceof NodeInsets))
            return false;
        NodeInsets o = (NodeInsets) other;
        // Compares the four sides by value, so two separately built insets with equal sides are
        // equal.
        return left == o.left && top == o.top && right == o.right && bottom == o.bottom;
    }

    public int hashCode()
    {
        return java.util.Arrays.hashCode(new double[] {left, top, right, bottom});
    }
}
