package app.table;

/**
 * Caller's binding for a realizer's ports. A configuration of {@link RealizerConfigs} holds it.
 */
public interface PortBinding
{
}
