package app.table;

/**
 * Caller's binding for a realizer's cursors. A configuration of {@link RealizerConfigs} holds it.
 */
public interface CursorBinding
{
}
