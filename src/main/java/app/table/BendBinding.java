package app.table;

/**
 * Caller's binding for a realizer's bends. A configuration of {@link RealizerConfigs} holds it.
 */
public interface BendBinding
{
}
