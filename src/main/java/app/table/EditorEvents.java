package app.table;

/**
 * Takes editor events.
 */
public interface EditorEvents
{
}
