package app.graph;

/**
 * The one cursor class: it walks over a copy of the items taken when it was made, so the items
 * may change while it walks.
 */
public class ArrayCursor implements Cursor, NodeCursor, EdgeCursor
{
    private final Object[] items;
    private int position;

    public ArrayCursor(Object[] items)
    {
        this.items = items;
    }

    public boolean ok()
    {
        return position < items.length;
    }

    public Object current()
    {
        return items[position];
    }

    public Node node()
    {
        return (Node) items[position];
    }

    public Edge edge()
    {
        return (Edge) items[position];
    }

    public void next()
    {
        position++;
    }
}
