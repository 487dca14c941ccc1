package app.table;

/**
 * Caller's binding that paints a realizer. A configuration of {@link RealizerConfigs} holds it.
 */
public interface PainterBinding
{
}
