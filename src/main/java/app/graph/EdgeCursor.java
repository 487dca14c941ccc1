package app.graph;

/**
 * Walks over edges.
 */
public interface EdgeCursor
{
    boolean ok();

    Edge edge();

    void next();
}
