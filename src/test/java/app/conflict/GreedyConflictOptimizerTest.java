/*
 * Tests GreedyConflictOptimizer on small layout graphs whose node boxes and label candidates are
 * placed by hand. Each test builds nodes and labels through the helpers below, runs label on the
 * shared graph, and then checks the selected candidates, penalties, settings errors, solver
 * hand-over, trace output or the plans the optimizer builds. The graph is a field, so each test
 * starts with a fresh, empty graph.
 */
package app.conflict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.geom.OrientedBox;
import app.geom.Path;
import app.geom.Point;
import app.geom.Rect;
import app.graph.Edge;
import app.graph.Node;
import app.graph.NodeList;
import app.layout.EdgeLabelLayout;
import app.layout.LabelCandidate;
import app.layout.LabelLayout;
import app.layout.LayoutGraph;
import app.layout.NodeInsets;
import app.layout.NodeLabelLayout;
import app.layout.Solver;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class GreedyConflictOptimizerTest
{
    private final LayoutGraph graph = new LayoutGraph();

    /**
     * Every node gets a 40 by 30 box, so candidate offsets in the tests can be read against that
     * size.
     */
    private Node node(double x, double y)
    {
        Node node = graph.createNode();
        graph.setBounds(node, new Rect(x, y, 40, 30));
        return node;
    }

    /**
     * Every candidate box is 40 by 12. Many callers drop the returned candidate and still expect
     * the label to choose among the candidates made for it.
     */
    private static LabelCandidate candidate(LabelLayout label, double x, double y, double profit)
    {
        return new LabelCandidate(label, new OrientedBox(x, y, 40, 12), profit);
    }

    private NodeLabelLayout label(Node node)
    {
        NodeLabelLayout label = new NodeLabelLayout();
        graph.addLabel(node, label);
        return label;
    }

    /**
     * labelB and labelD sit on the same node, and their best candidates are same-sized boxes
     * offset by only 5 and 2, so both cannot keep their best spot. The crowded label's two tall
     * candidates differ by 1 in x, so they clash with each other. That label is left out of the
     * overlap check and only has to get some selection. The loops cover all six strategies, each
     * with custom profit off and on, which makes twelve runs.
     */
    @Test
    public void placesEveryLabelWithoutOverlapUnderEachStrategy()
    {
        Node a = node(0, 0);
        Node b = node(200, 0);
        Node c = node(100, 100);
        Edge ab = graph.createEdge(a, b);
        graph.setPath(ab, new Path(new Point(20, 15), new Point(120, -40), new Point(220, 15)));
        graph.createEdge(a, c);
        NodeLabelLayout labelA = label(a);
        candidate(labelA, 20, -10, 1);
        candidate(labelA, 20, 40, 0.9);
        candidate(labelA, -30, 15, 0.5);
        NodeLabelLayout labelB = label(b);
        candidate(labelB, 220, -10, 1);
        candidate(labelB, 220, 40, 0.8);
        NodeLabelLayout labelD = label(b);
        candidate(labelD, 225, -8, 1);
        candidate(labelD, 260, 60, 0.3);
        EdgeLabelLayout labelAB = new EdgeLabelLayout();
        graph.addLabel(ab, labelAB);
        candidate(labelAB, 120, -52, 1);
        candidate(labelAB, 25, -8, 1);
        candidate(labelAB, 120, -28, 0.5);
        candidate(labelAB, 60, -40, 0.4);
        NodeLabelLayout labelC = label(c);
        candidate(labelC, 120, 142, 1);
        candidate(labelC, 120, 88, 0.6);
        NodeLabelLayout crowded = label(c);
        new LabelCandidate(crowded, new OrientedBox(120, 115, 40, 60), 0.1);
        new LabelCandidate(crowded, new OrientedBox(121, 115, 40, 60), 0.1);
        LabelLayout[] free = {labelA, labelB, labelD, labelAB, labelC};
        // Strategies 0 to 5 must all be accepted here; the next test shows 9 is rejected.
        for(byte strategy = 0; strategy <= 5; strategy++)
        {
            for(int custom = 0; custom < 2; custom++)
            {
                GreedyConflictOptimizer optimizer = new GreedyConflictOptimizer();
                optimizer.setStrategy(strategy);
                optimizer.setCustomProfit(custom == 1);
                optimizer.label(graph);
                assertFalse(optimizer.isRunning());
                assertNotNull(crowded.getSelected());
                for(int i = 0; i < free.length; i++)
                {
                    assertTrue(free[i].getCandidates().contains(free[i].getSelected()));
                    for(int j = i + 1; j < free.length; j++)
                        assertEquals("strategy " + strategy, 0, Overlaps.weight(free[i].getSelected().getBox(),
                                free[j].getSelected().getBox()), 0);
                }
            }
        }
    }

    /**
     * The custom profit ratio has to lie between zero and one, and the strategy must be a known
     * one. A graph with one node and no labels returns before any conflict network is built, so
     * network stays null.
     */
    @Test
    public void rejectsBadSettingsAndReturnsAtOnceWithoutLabels()
    {
        GreedyConflictOptimizer optimizer = new GreedyConflictOptimizer();
        String[] messages = new String[3];
        try { optimizer.setCustomProfitRatio(1.5); } catch(IllegalArgumentException e) { messages[0] = e.getMessage(); }
        try { optimizer.setCustomProfitRatio(-0.1); } catch(IllegalArgumentException e) { messages[1] = e.getMessage(); }
        try { optimizer.setStrategy((byte) 9); } catch(IllegalArgumentException e) { messages[2] = e.getMessage(); }
        assertEquals("Custom profit ratio may not be greater than one: 1.5", messages[0]);
        assertEquals("Negative custom profit ratio: -0.1", messages[1]);
        assertEquals("Unknown optimization strategy: 9", messages[2]);
        node(0, 0);
        optimizer.label(graph);
        assertEquals(null, optimizer.network);
    }

    /**
     * The solver prefers the 0.5-profit candidate with a score of 100 against 0. At ratio 0.5 the
     * test expects that to beat the higher plain profit. The solver also records that it ran while
     * isRunning was true. After the run, getSolver returns the caller's solver again, so any
     * chaining the optimizer did is undone.
     */
    @Test
    public void chainsTheCallersSolverAndRestoresItAlsoWhenTheRunThrows()
    {
        final GreedyConflictOptimizer optimizer = new GreedyConflictOptimizer();
        final LabelCandidate[] favourite = new LabelCandidate[1];
        final boolean[] running = new boolean[1];
        Solver own = candidate -> {
            running[0] = optimizer.isRunning();
            return candidate == favourite[0] ? 100 : 0;
        };
        NodeLabelLayout label = label(node(0, 0));
        candidate(label, 20, -10, 1);
        favourite[0] = candidate(label, 20, 40, 0.5);
        optimizer.setSolver(own);
        optimizer.setCustomProfitRatio(0.5);
        optimizer.label(graph);
        assertSame(favourite[0], label.getSelected());
        assertSame(own, optimizer.getSolver());
        assertTrue(running[0]);
        // A throwing solver must leave the optimizer in the same state as a normal run: same
        // solver, chainSolvers still set, and no longer running.
        optimizer.setSolver(candidate -> {
            throw new IllegalStateException();
        });
        Solver failing = optimizer.getSolver();
        try
        {
            optimizer.label(graph);
            fail();
        }
        catch(IllegalStateException expected)
        {
            assertSame(failing, optimizer.getSolver());
            assertTrue(optimizer.chainSolvers);
            assertFalse(optimizer.isRunning());
        }
    }

    /**
     * The 300 by 300 group node encloses the node at 100,100 and its label, yet that candidate
     * gets no penalty. A candidate on its own node also gets none. The node at 500,0 is 30 high,
     * but with insets of 10 a candidate at y 36 near it is expected to get a penalty.
     */
    @Test
    public void groupNodesAreNoConflictButNodeInsetsAre()
    {
        Node group = graph.createNode();
        graph.setBounds(group, new Rect(0, 0, 300, 300));
        LabelCandidate inside = candidate(label(node(100, 100)), 120, 150, 1);
        Node padded = node(500, 0);
        graph.setInsets(padded, new NodeInsets(10, 10, 10, 10));
        LabelCandidate near = candidate(label(node(600, 0)), 515, 36, 1);
        LabelCandidate onOwner = candidate(label(node(800, 0)), 820, 15, 1);
        new GreedyConflictOptimizer().label(graph);
        assertEquals(0, inside.getPenalty() + onOwner.getPenalty(), 0);
        assertTrue(near.getPenalty() > 0);
    }

    /**
     * System.out is swapped for a buffer so the trace can be read, and it is put back in finally
     * so a failure cannot leave later tests writing into the buffer.
     */
    @Test
    public void verboseRunsPrintTheirTrace()
    {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try
        {
            GreedyConflictOptimizer optimizer = new GreedyConflictOptimizer();
            optimizer.setVerbose(true);
            candidate(label(node(0, 0)), 20, -10, 1);
            optimizer.label(graph);
            optimizer.setVerbose(false);
        }
        finally
        {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("create edges in conflict graph"));
    }

    /**
     * Records the elements and the network of each plan.
     */
    static class RecordingOptimizer extends GreedyConflictOptimizer
    {
        final List sizes = new ArrayList();
        final List nodes = new ArrayList();
        final List solvers = new ArrayList();

        /**
         * Records, for each plan, the number of elements and how many of them have any candidates
         * (as "elements/with candidates"), the conflict network's node count, and the solver in
         * force at that moment.
         */
        NodeList createPlan(LabelElement[] items)
        {
            int candidates = 0;
            // A label with no candidates counts 0, so a plan holding the empty label of node 0,200
            // shows fewer candidates than elements.
            for(int i = 0; i < items.length; i++)
                candidates += items[i].getCandidates().isEmpty() ? 0 : 1;
            sizes.add(items.length + "/" + candidates);
            nodes.add(Integer.valueOf(network.nodeCount()));
            solvers.add(getSolver());
            return super.createPlan(items);
        }
    }

    /**
     * The labels at x 200 and 400 each pair up with a label whose candidate overlaps, and each
     * pair is expected to form its own "2/2" subproblem. One further plan of two elements has
     * candidates for only one of them and runs on a one-node network. The lonely label is expected
     * to select the 0.9 candidate at 20,40. With STRATEGY_NONE there is a single plan over all six
     * labels, five of which have candidates, with seven network nodes and no solver.
     */
    @Test
    public void prunesFreeCandidatesAndPartitionsIntoSubproblems()
    {
        NodeLabelLayout lonely = label(node(0, 0));
        candidate(lonely, 20, -10, 0.5);
        LabelCandidate best = candidate(lonely, 20, 40, 0.9);
        candidate(lonely, -30, 15, 0.9);
        for(int x = 200; x <= 400; x += 200)
        {
            Node node = node(x, 0);
            NodeLabelLayout first = label(node);
            candidate(first, x + 20, -10, 1);
            candidate(first, x + 20, 40, 1);
            candidate(label(node), x + 25, -10, 1);
        }
        label(node(0, 200));
        RecordingOptimizer optimizer = new RecordingOptimizer();
        optimizer.label(graph);
        assertSame(best, lonely.getSelected());
        assertTrue(optimizer.sizes.toString(), optimizer.sizes.containsAll(java.util.Arrays.asList("2/1", "2/2", "2/2")));
        assertEquals(Integer.valueOf(1), optimizer.nodes.get(optimizer.sizes.indexOf("2/1")));
        assertTrue(optimizer.solvers.get(0) instanceof WeightedSolver);
        RecordingOptimizer none = new RecordingOptimizer();
        none.setStrategy(AbstractConflictOptimizer.STRATEGY_NONE);
        none.label(graph);
        assertEquals("[6/5]", none.sizes.toString());
        assertEquals(Integer.valueOf(7), none.nodes.get(0));
        assertEquals(null, none.solvers.get(0));
    }
}
