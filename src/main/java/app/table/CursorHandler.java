/*
 * Declares an event handler that can also test whether a point lies inside it and supply a cursor
 * for a request.
 */
package app.table;

import java.awt.Cursor;

public interface CursorHandler extends EditorEvents
{
    public abstract void handleEvent(EditorEvent e, EditorTarget c, DebugFlags bounds);

    public abstract boolean containsPoint(double mx, double my);

    public abstract Cursor getCursorFor(CursorRequest c);
}
