package app.graph;

/**
 * Walks over a sequence of objects.
 */
public interface Cursor
{
    boolean ok();

    Object current();

    void next();
}
