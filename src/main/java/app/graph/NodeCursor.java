package app.graph;

/**
 * Walks over nodes.
 */
public interface NodeCursor
{
    boolean ok();

    Node node();

    void next();
}
