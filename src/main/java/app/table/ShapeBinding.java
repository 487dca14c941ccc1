package app.table;

/**
 * Caller's binding for a realizer's shape. A configuration of {@link RealizerConfigs} holds it.
 */
public interface ShapeBinding
{
}
