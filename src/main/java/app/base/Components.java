/*
 * Numbers connected components with an iterative depth-first walk on an explicit stack, treating
 * each edge as undirected.
 */
package app.base;

import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.Graph;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeMap;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Connected components of a graph.
 */
public final class Components
{
    private Components()
    {
    }

    /**
     * Numbers the connected components, edges taken both ways, from 0 into the map and returns
     * their count.
     */
    public static int findConnected(Graph graph, NodeMap components)
    {
        // The array is indexed by node index, so every index must lie from 0 to nodeCount - 1.
        boolean[] seen = new boolean[graph.nodeCount()];
        int count = 0;
        for(NodeCursor nc = graph.nodes(); nc.ok(); nc.next())
        {
            if(seen[nc.node().index()])
                continue;
            Deque open = new ArrayDeque();
            open.push(nc.node());
            // A node is marked when it is pushed rather than popped, so a node reached over two
            // edges is pushed only once.
            seen[nc.node().index()] = true;
            while(!open.isEmpty())
            {
                Node node = (Node) open.pop();
                components.setInt(node, count);
                for(EdgeCursor ec = node.edges(); ec.ok(); ec.next())
                {
                    Edge edge = ec.edge();
                    // For a self-loop, other is the node itself, which is already marked.
                    Node other = edge.source() == node ? edge.target() : edge.source();
                    if(!seen[other.index()])
                    {
                        seen[other.index()] = true;
                        open.push(other);
                    }
                }
            }
            // The count grows only after a component is drained, so components are numbered in the
            // order of their first node; an empty graph returns 0.
            count++;
        }
        return count;
    }
}
