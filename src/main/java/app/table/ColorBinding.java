package app.table;

/**
 * Caller's binding for a realizer's colours. A configuration of {@link RealizerConfigs} holds it.
 */
public interface ColorBinding
{
}
