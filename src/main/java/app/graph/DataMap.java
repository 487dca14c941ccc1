/*
 * One HashMap serves as both a node map and an edge map, storing ints, booleans and doubles boxed
 * under their keys.
 */
package app.graph;

import java.util.HashMap;

/**
 * The plain map behind Graph.createNodeMap and Graph.createEdgeMap. A missing value reads as 0 or
 * false.
 */
class DataMap extends HashMap implements NodeMap, EdgeMap
{
    public void set(Object key, Object value)
    {
        put(key, value);
    }

    public int getInt(Object key)
    {
        Object value = get(key);
        // A value stored as another type under this key makes the cast throw a ClassCastException.
        return value == null ? 0 : ((Integer) value).intValue();
    }

    public void setInt(Object key, int value)
    {
        put(key, Integer.valueOf(value));
    }

    public boolean getBool(Object key)
    {
        // An absent value or one that is not a Boolean reads as false.
        return Boolean.TRUE.equals(get(key));
    }

    public void setBool(Object key, boolean value)
    {
        put(key, Boolean.valueOf(value));
    }

    public double getDouble(Object key)
    {
        Object value = get(key);
        // Like getInt, this reads 0 when the key is absent and throws a ClassCastException if the
        // stored value is not a Double.
        return value == null ? 0 : ((Double) value).doubleValue();
    }

    public void setDouble(Object key, double value)
    {
        put(key, Double.valueOf(value));
    }
}
