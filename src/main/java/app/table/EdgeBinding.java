package app.table;

/**
 * Caller's binding for how a realizer handles edges. A configuration of {@link RealizerConfigs} holds it.
 */
public interface EdgeBinding
{
}
