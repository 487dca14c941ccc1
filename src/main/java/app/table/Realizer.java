package app.table;

/**
 * Draws a graph element.
 */
public interface Realizer
{
}
