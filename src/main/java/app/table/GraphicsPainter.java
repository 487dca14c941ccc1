/*
 * A paintable layer that draws itself onto a given Graphics2D context.
 */
package app.table;

import java.awt.Graphics2D;

interface GraphicsPainter extends PaintableLayer
{
    public abstract void paint(Graphics2D ctx);
}
