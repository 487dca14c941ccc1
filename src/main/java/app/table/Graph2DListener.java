/*
 * Receives graph events through a single callback method.
 */
package app.table;

public interface Graph2DListener
{
    public abstract void onGraph2DEvent(GraphEvent graphEvent);
}
