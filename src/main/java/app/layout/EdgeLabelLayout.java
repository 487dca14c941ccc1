package app.layout;

/**
 * The label of an edge.
 */
public class EdgeLabelLayout extends LabelLayout
{
}
