/*
 * A doubly linked list of arbitrary objects whose cells can be unlinked in constant time. Cursors
 * walk an array snapshot that toArray takes, so later adds or removes do not change a cursor that
 * already exists.
 */
package app.graph;

/**
 * A doubly linked list of objects. A removed cell keeps its next cell, so a loop can go on from
 * it.
 */
public class ItemList
{
    private ListCell first;
    private ListCell last;
    private int size;

    public void add(Object value)
    {
        ListCell cell = new ListCell(value);
        cell.prev = last;
        if(last == null)
            first = cell;
        else
            last.next = cell;
        last = cell;
        size++;
    }

    public boolean isEmpty()
    {
        return size == 0;
    }

    public ListCell firstCell()
    {
        return first;
    }

    /**
     * The cell must be in this list. The cell keeps its own next and prev links, which is why a
     * loop can go on from it.
     */
    public void removeCell(ListCell cell)
    {
        if(cell.prev == null)
            first = cell.next;
        else
            cell.prev.next = cell.next;
        if(cell.next == null)
            last = cell.prev;
        else
            cell.next.prev = cell.prev;
        size--;
    }

    public Cursor cursor()
    {
        return new ArrayCursor(toArray());
    }

    /**
     * Copies the values from first to last, so a list of 3 cells gives an array of length 3.
     */
    Object[] toArray()
    {
        Object[] items = new Object[size];
        int i = 0;
        for(ListCell cell = first; cell != null; cell = cell.next)
            items[i++] = cell.value;
        return items;
    }
}
