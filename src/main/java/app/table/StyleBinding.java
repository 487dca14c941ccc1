package app.table;

/**
 * Caller's binding for a realizer's style. A configuration of {@link RealizerConfigs} holds it.
 */
public interface StyleBinding
{
}
