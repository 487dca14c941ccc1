package app.table;

/**
 * A link of a doubly linked path.
 */
public interface PathLink
{
    PathLink getNext();

    PathLink getPrevious();
}
