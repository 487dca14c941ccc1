package app.table;

/**
 * Caller's binding for a realizer's groups. A configuration of {@link RealizerConfigs} holds it.
 */
public interface GroupBinding
{
}
