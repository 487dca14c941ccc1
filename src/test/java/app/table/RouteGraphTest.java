/*
 * Tests that copying nodes with RouteGraph, from the master graph, into it, or between two local
 * graphs, records a two-way mapping for each copied node and for each edge between copied nodes.
 * The anonymous tracker counts, inside applyChanges, how many node copies can already be looked
 * up, so each test also checks that the mappings exist before the handler runs.
 */
package app.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.graph.Edge;
import app.graph.Graph;
import app.graph.Node;
import app.graph.NodeList;
import app.layout.LayoutUtil;
import java.util.Arrays;
import java.util.Map;
import org.junit.Test;

public class RouteGraphTest
{
    private final Graph master = new Graph();
    private final Node a = master.createNode(), b = master.createNode(), c = master.createNode();
    private final Edge ab = master.createEdge(a, b), bc = master.createEdge(b, c);
    // The node copies already mapped when the handler's applyChanges runs.
    private int mapped;
    private final RouteGraph routes = new RouteGraph(master, new DefaultTracker()
    {
        public void applyChanges(Graph source, Graph target, Map nodeCopies, Map edgeCopies)
        {
            // When the target is the master, the copies are master nodes and are looked up through
            // the source graph; otherwise they are local nodes and are looked up in the target
            // graph.
            for(Object copy : nodeCopies.values())
                mapped += (target == master ? routes.toLocal(source, copy) : routes.toMaster(target, copy)) != null ? 1 : 0;
        }
    });

    private static NodeList list(Node... nodes)
    {
        return LayoutUtil.createNodeList(Arrays.asList(nodes));
    }

    @Test
    public void copyFromMasterMapsBothWays()
    {
        Graph local = routes.createLocalGraph();
        Map copies = routes.copy(master, local, list(a, b));
        Node la = (Node)copies.get(a);
        Edge lab = la.edges().edge();
        // Two nodes plus edge ab give 3; bc is left out because c is not in the list.
        assertEquals(3, local.nodeCount() + local.edgeCount());
        assertSame(copies.get(b), lab.target());
        assertSame(a, routes.toMaster(local, la));
        assertSame(la, routes.toLocal(local, a));
        assertSame(ab, routes.toMaster(local, lab));
        assertSame(lab, routes.toLocal(local, ab));
        // The handler saw both copies, of a and b, already mapped.
        assertEquals(2, mapped);
    }

    @Test
    public void copyIntoMasterMapsNewMasterElements()
    {
        Graph local = routes.createLocalGraph();
        Node x = local.createNode();
        Edge xy = local.createEdge(x, local.createNode());
        Node mx = (Node)routes.copy(local, master, list(x, xy.target())).get(x);
        Edge mxy = mx.edges().edge();
        assertSame(x, routes.toLocal(local, mx));
        assertSame(mx, routes.toMaster(local, x));
        assertSame(xy, routes.toLocal(local, mxy));
        assertSame(mxy, routes.toMaster(local, xy));
        assertEquals(2, mapped);
    }

    @Test
    public void copyBetweenLocalsKeepsMasterElements()
    {
        Graph local1 = routes.createLocalGraph(), local2 = routes.createLocalGraph();
        Map copies1 = routes.copy(master, local1, list(b, c));
        Node l1b = (Node)copies1.get(b);
        Node l2b = (Node)routes.copy(local1, local2, list(l1b, (Node)copies1.get(c))).get(l1b);
        Edge l2bc = l2b.edges().edge();
        // A copy of a copy still maps to the master node b, not to its copy in local1.
        assertSame(b, routes.toMaster(local2, l2b));
        assertSame(l2b, routes.toLocal(local2, b));
        assertSame(bc, routes.toMaster(local2, l2bc));
        assertSame(l2bc, routes.toLocal(local2, bc));
        // mapped adds up over both copy calls: 2 from the first and 2 from the second.
        assertEquals(4, mapped);
    }

    @Test
    public void copyMapsEveryElementWithDebugOn()
    {
        // The flag is static, so the finally block resets it to keep it from leaking into other
        // tests.
        DebugFlags.enabled = true;
        try
        {
            copyFromMasterMapsBothWays();
        }
        finally
        {
            DebugFlags.enabled = false;
        }
    }
}
