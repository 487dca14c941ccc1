/*
 * Keeps two-way lookups between original and mapped nodes and edges, and runs a partial layout on
 * the graph. The put methods fill the forward map (original to mapped) and the backward map
 * (mapped to original) together, so the find methods can go either way. clearMaps empties all four
 * maps at once.
 */
package app.table;

import app.graph.Edge;
import app.graph.Node;
import app.layout.LayoutCallback;
import app.layout.LayoutUtil;
import app.layout.PartialLayouter;

import java.util.Collection;

final class EdgeNodeMaps
{
    EdgeNodeMaps(GraphRef graph, LayoutCallback layoutTarget, GraphRef sourceGraph)
    {
        this.graph = graph;
        this.layoutTarget = layoutTarget;
        this.sourceGraph = sourceGraph;
        nodeForward = new IdentityMap();
        edgeForward = new IdentityMap();
        nodeBackward = new IdentityMap();
        edgeBackward = new IdentityMap();
    }

    Edge findOriginalEdge(Edge e)
    {
        return (Edge)edgeBackward.get(e);
    }

    Edge findMappedEdge(Edge e)
    {
        return (Edge)edgeForward.get(e);
    }

    Node findOriginalNode(Node n)
    {
        return (Node)nodeBackward.get(n);
    }

    Node findMappedNode(Node n)
    {
        return (Node)nodeForward.get(n);
    }

    /**
     * Turns both collections into node and edge lists, then lays out the graph against
     * sourceGraph, using a fresh LayoutContext that wraps this object.
     */
    void applyLayout(Collection nodes, Collection edges)
    {
        (new PartialLayouter(createLayoutContext())).layout(graph, LayoutUtil.createNodeList(nodes), LayoutUtil.createEdgeList(edges), sourceGraph);
    }

    /**
     * Clears all four maps together so that neither direction keeps an entry the other has lost.
     */
    void clearMaps()
    {
        nodeForward.clear();
        edgeForward.clear();
        nodeBackward.clear();
        edgeBackward.clear();
    }

    /**
     * Registering the same original twice overwrites its forward entry, but the old mapped edge
     * stays in the backward map and still points to that original.
     */
    void putEdge(Edge original, Edge mapped)
    {
        edgeForward.put(original, mapped);
        edgeBackward.put(mapped, original);
    }

    /**
     * The same rule applies to nodes: re-mapping an original leaves the earlier mapped node in the
     * backward map.
     */
    void putNode(Node original, Node mapped)
    {
        nodeForward.put(original, mapped);
        nodeBackward.put(mapped, original);
    }

    LayoutCallback createLayoutContext()
    {
        return new LayoutContext(this);
    }

    final GraphRef graph; 
    final LayoutCallback layoutTarget;
    final GraphRef sourceGraph; 
    private final IdentityMap nodeForward; 
    private final IdentityMap edgeForward; 
    private final IdentityMap nodeBackward; 
    private final IdentityMap edgeBackward;
}
