package app.table;

/**
 * Caller's binding for anything else a realizer needs. A configuration of {@link RealizerConfigs} holds it.
 */
public interface ExtraBinding
{
}
