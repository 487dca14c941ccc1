package app.layout;

/**
 * The label of a node.
 */
public class NodeLabelLayout extends LabelLayout
{
}
