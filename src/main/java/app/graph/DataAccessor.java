package app.graph;

/**
 * A data source whose values can also be set.
 */
public interface DataAccessor extends DataSource
{
    void set(Object key, Object value);
}
