package app.table;

/**
 * The target of an editor event.
 */
public class EditorTarget
{
}
