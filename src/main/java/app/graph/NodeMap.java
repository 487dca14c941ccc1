package app.graph;

/**
 * Values bound to the nodes of a graph.
 */
public interface NodeMap extends DataAccessor
{
    int getInt(Object node);

    void setInt(Object node, int value);

    boolean getBool(Object node);

    void setBool(Object node, boolean value);

    double getDouble(Object node);

    void setDouble(Object node, double value);
}
