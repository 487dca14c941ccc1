/*
 * Tests EdgeNodeMaps, which pairs nodes and edges of an original graph with those of a layout
 * graph in both directions. The test class is also the LayoutCallback given to the maps, so every
 * node and edge report is appended to heard in the order it arrives.
 */
package app.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.geom.Path;
import app.geom.Rect;
import app.graph.Edge;
import app.graph.Graph;
import app.graph.Node;
import app.layout.LayoutCallback;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class EdgeNodeMapsTest implements LayoutCallback
{
    private final GraphRef graph = new GraphRef();
    private final Graph original = new Graph();
    private final List heard = new ArrayList();
    /**
     * The maps report to this test object, so applyLayout's calls land in nodeLaidOut and
     * edgeLaidOut below.
     */
    private final EdgeNodeMaps maps = new EdgeNodeMaps(graph, this, null);

    public void nodeLaidOut(Node node, Rect bounds)
    {
        heard.addAll(Arrays.asList(node, bounds));
    }

    public void edgeLaidOut(Edge edge, Path path)
    {
        heard.addAll(Arrays.asList(edge, path));
    }

    /**
     * Each put is expected to answer in both directions, and clearMaps is expected to empty both
     * directions for nodes and edges alike.
     */
    @Test
    public void lookupsInvertEachOtherUntilCleared()
    {
        Node o = original.createNode(), m = graph.createNode();
        Edge oe = original.createEdge(o, o), me = graph.createEdge(m, m);
        maps.putNode(o, m);
        maps.putEdge(oe, me);
        assertSame(m, maps.findMappedNode(o));
        assertSame(o, maps.findOriginalNode(m));
        assertSame(me, maps.findMappedEdge(oe));
        assertSame(oe, maps.findOriginalEdge(me));
        maps.clearMaps();
        assertNull(maps.findMappedNode(o));
        assertNull(maps.findOriginalNode(m));
        assertNull(maps.findMappedEdge(oe));
        assertNull(maps.findOriginalEdge(me));
    }

    /**
     * Only m1, m2 and me are passed to applyLayout. They are reported under their originals with
     * their layout-graph bounds and path, nodes first in the given order and then the edge. The
     * node that was not passed keeps its 0,0,10,10 bounds.
     */
    @Test
    public void applyLayoutReportsOriginals()
    {
        Node o1 = original.createNode(), o2 = original.createNode();
        Edge oe = original.createEdge(o1, o2);
        Node m1 = graph.createNode(), m2 = graph.createNode(), other = graph.createNode();
        Edge me = graph.createEdge(m1, m2);
        graph.setBounds(other, new Rect(0, 0, 10, 10));
        maps.putNode(o1, m1);
        maps.putNode(o2, m2);
        maps.putEdge(oe, me);
        maps.applyLayout(Arrays.asList(m1, m2), Arrays.asList(me));
        assertEquals(Arrays.asList(o1, graph.getBounds(m1), o2, graph.getBounds(m2), oe, graph.getPath(me)), heard);
        assertEquals(new Rect(0, 0, 10, 10), graph.getBounds(other));
    }
}
