package app.table;

/**
 * Decorates a realizer.
 */
public interface Decorator
{
}
