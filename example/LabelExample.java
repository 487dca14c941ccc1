/*
 * Builds a three-node graph with one routed edge and gives two node labels and one edge label
 * several candidate boxes with profits. It then runs the greedy conflict optimizer over the graph
 * and prints the axis-parallel bounds of the candidate each label ends up with.
 */
import app.conflict.GreedyConflictOptimizer;
import app.geom.OrientedBox;
import app.geom.Path;
import app.geom.Point;
import app.geom.Rect;
import app.graph.Edge;
import app.graph.Node;
import app.layout.EdgeLabelLayout;
import app.layout.LabelCandidate;
import app.layout.LabelLayout;
import app.layout.LayoutGraph;
import app.layout.NodeLabelLayout;

import java.awt.geom.Rectangle2D;

/**
 * Places the labels of a small graph and prints the box chosen for each.
 */
public class LabelExample
{
    public static void main(String[] args)
    {
        LayoutGraph graph = new LayoutGraph();
        Node a = graph.createNode();
        Node b = graph.createNode();
        Node c = graph.createNode();
        graph.setBounds(a, new Rect(0, 0, 40, 30));
        graph.setBounds(b, new Rect(120, 0, 40, 30));
        graph.setBounds(c, new Rect(60, 60, 40, 30));
        Edge ab = graph.createEdge(a, b);
        // The route starts at the centre of a (20, 15), bends at (80, -20) above both nodes and
        // ends at the centre of b (140, 15).
        graph.setPath(ab, new Path(new Point(20, 15), new Point(80, -20), new Point(140, 15)));
        // This edge gets no path and no label.
        graph.createEdge(a, c);

        // Two node labels compete for the space between a and c; the edge label sits near the bend.
        NodeLabelLayout labelA = new NodeLabelLayout();
        new LabelCandidate(labelA, new OrientedBox(20, 40, 40, 12), 1.0);
        new LabelCandidate(labelA, new OrientedBox(20, -10, 40, 12), 0.8);
        graph.addLabel(a, labelA);
        NodeLabelLayout labelC = new NodeLabelLayout();
        // This box spans x 25 to 65 and y 38 to 50, so it overlaps labelA's first candidate (x 0
        // to 40, y 34 to 46) in the region x 25 to 40, y 38 to 46.
        new LabelCandidate(labelC, new OrientedBox(45, 44, 40, 12), 1.0);
        new LabelCandidate(labelC, new OrientedBox(80, 98, 40, 12), 0.5);
        graph.addLabel(c, labelC);
        EdgeLabelLayout labelAB = new EdgeLabelLayout();
        new LabelCandidate(labelAB, new OrientedBox(80, -32, 30, 12), 1.0);
        new LabelCandidate(labelAB, new OrientedBox(30, -12, 30, 12), 0.9);
        new LabelCandidate(labelAB, new OrientedBox(80, -8, 30, 12), 0.7);
        graph.addLabel(ab, labelAB);

        new GreedyConflictOptimizer().label(graph);

        // Names and labels are paired by position, so both arrays must keep the same order.
        String[] names = {"label of a", "label of c", "label of a-b"};
        LabelLayout[] labels = {labelA, labelC, labelAB};
        for(int i = 0; i < labels.length; i++)
        {
            // The box turns into its outline and then into axis-parallel bounds; the unturned box
            // (20, 40, 40, 12) prints as x=0 y=34 width=40 height=12.
            Rectangle2D box = labels[i].getSelected().getBox().toShape().getBounds2D();
            System.out.printf("%s: x=%.1f y=%.1f width=%.1f height=%.1f%n", names[i], box.getX(), box.getY(),
                    box.getWidth(), box.getHeight());
        }
    }
}
