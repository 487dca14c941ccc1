/*
 * Wraps a caller's int array as a NodeMap keyed by node index. The anonymous map keeps a reference
 * to the array, not a copy, so its reads and writes go straight to the caller's array and each
 * side sees the other's changes.
 */
package app.util;

import app.graph.Node;
import app.graph.NodeMap;

/**
 * Node maps over plain arrays.
 */
public final class Maps
{
    private Maps()
    {
    }

    /**
     * A map that keeps each node's int at the node's index in the array. It gives getInt and
     * setInt only.
     */
    public static NodeMap createIndexMap(final int[] values)
    {
        // The array needs a slot for every index of a node passed in. A larger index makes getInt
        // or setInt throw ArrayIndexOutOfBoundsException, and a key that is not a Node makes the
        // cast throw ClassCastException.
        return new NodeMap()
        {
            public int getInt(Object node)
            {
                return values[((Node) node).index()];
            }

            public void setInt(Object node, int value)
            {
                values[((Node) node).index()] = value;
            }

            // Every accessor other than the int pair throws UnsupportedOperationException, so this
            // map can only serve int data.
            public boolean getBool(Object node)
            {
                throw new UnsupportedOperationException();
            }

            public void setBool(Object node, boolean value)
            {
                throw new UnsupportedOperationException();
            }

            public double getDouble(Object node)
            {
                throw new UnsupportedOperationException();
            }

            public void setDouble(Object node, double value)
            {
                throw new UnsupportedOperationException();
            }

            public Object get(Object node)
            {
                throw new UnsupportedOperationException();
            }

            public void set(Object node, Object value)
            {
                throw new UnsupportedOperationException();
            }
        };
    }
}
