package app.table;

/**
 * Caller's binding for a realizer's labels. A configuration of {@link RealizerConfigs} holds it.
 */
public interface LabelBinding
{
}
