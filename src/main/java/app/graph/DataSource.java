package app.graph;

/**
 * Gives a value for a key.
 */
public interface DataSource
{
    Object get(Object key);
}
