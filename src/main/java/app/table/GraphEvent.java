package app.table;

/**
 * An event of a graph.
 */
public class GraphEvent
{
}
