package app.graph;

/**
 * Values bound to the edges of a graph.
 */
public interface EdgeMap extends DataAccessor
{
    double getDouble(Object edge);

    void setDouble(Object edge, double value);
}
