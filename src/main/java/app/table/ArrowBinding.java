package app.table;

/**
 * Caller's binding for a realizer's arrows. A configuration of {@link RealizerConfigs} holds it.
 */
public interface ArrowBinding
{
}
