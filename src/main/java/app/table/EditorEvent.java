package app.table;

/**
 * An editor event.
 */
public class EditorEvent
{
}
