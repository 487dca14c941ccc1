package app.table;

/**
 * A layer that can be painted.
 */
interface PaintableLayer
{
}
