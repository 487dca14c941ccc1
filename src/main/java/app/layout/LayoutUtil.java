/*
 * Builds node and edge lists by appending each item of a collection in its iteration order.
 */
package app.layout;

import app.graph.EdgeList;
import app.graph.ItemList;
import app.graph.NodeList;

import java.util.Collection;
import java.util.Iterator;

/**
 * Lists of nodes and edges from collections.
 */
public final class LayoutUtil
{
    private LayoutUtil()
    {
    }

    public static NodeList createNodeList(Collection nodes)
    {
        return (NodeList) fill(new NodeList(), nodes);
    }

    public static EdgeList createEdgeList(Collection edges)
    {
        return (EdgeList) fill(new EdgeList(), edges);
    }

    /**
     * Returns the list it was given, so the casts in the callers always hold; an empty collection
     * gives an empty list.
     */
    private static ItemList fill(ItemList list, Collection items)
    {
        for(Iterator it = items.iterator(); it.hasNext(); )
            list.add(it.next());
        return list;
    }
}
