/*
 * Holds one list value and its two links; only the owning package can set them.
 */
package app.graph;

/**
 * One cell of an ItemList.
 */
public class ListCell
{
    final Object value;
    ListCell next;
    ListCell prev;

    ListCell(Object value)
    {
        this.value = value;
    }

    public Object getValue()
    {
        return value;
    }

    public ListCell next()
    {
        return next;
    }
}
