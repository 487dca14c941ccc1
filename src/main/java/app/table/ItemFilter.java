/*
 * Tests nodes and edges in three separate ways (accept, reject and match), each with an edge and a
 * node form.
 */
package app.table;

import app.graph.Edge;
import app.graph.Node;

public interface ItemFilter
{
    public abstract boolean acceptsEdge(Edge edge);

    public abstract boolean acceptsNode(Node node);

    public abstract boolean rejectsEdge(Edge edge);

    public abstract boolean rejectsNode(Node node);

    public abstract boolean matchesEdge(Edge edge);

    public abstract boolean matchesNode(Node node);
}
