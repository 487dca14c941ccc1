package app.table;

/**
 * Caller's binding for how a realizer handles nodes. A configuration of {@link RealizerConfigs} holds it.
 */
public interface NodeBinding
{
}
