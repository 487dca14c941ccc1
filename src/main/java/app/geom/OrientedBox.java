package app.geom;

import java.awt.geom.AffineTransform;
import java.awt.geom.Path2D;

/**
 * A rectangle of a width and a height around a centre, turned by an orientation angle in radians.
 */
public class OrientedBox
{
    private final double centerX;
    private final double centerY;
    private double width;
    private double height;
    private double orientation;

    public OrientedBox(double centerX, double centerY, double width, double height)
    {
        this.centerX = centerX;
        this.centerY = centerY;
        this.width = width;
        this.height = height;
    }

    public OrientedBox(OrientedBox box)
    {
        this(box.centerX, box.centerY, box.width, box.height);
        orientation = box.orientation;
    }

    public double getWidth()
    {
        return width;
    }

    public double getHeight()
    {
        return height;
    }

    /**
     * Changes the size around the same centre.
     */
    public void setSize(double width, double height)
    {
        this.width = width;
        this.height = height;
    }

    public double getOrientation()
    {
        return orientation;
    }

    public void setOrientation(double orientation)
    {
        this.orientation = orientation;
    }

    /**
     * The four corners, in order around the box.
     */
    public Point[] getCorners()
    {
        double[] c = {-width / 2, -height / 2, width / 2, -height / 2, width / 2, height / 2, -width / 2, height / 2};
        AffineTransform turn = AffineTransform.getTranslateInstance(centerX, centerY);
        turn.rotate(orientation);
        turn.transform(c, 0, c, 0, 4);
        return new Point[] {new Point(c[0], c[1]), new Point(c[2], c[3]), new Point(c[4], c[5]), new Point(c[6], c[7])};
    }

    public Path2D toShape()
    {
        Point[] corners = getCorners();
        Path2D.Double shape = new Path2D.Double();
        shape.moveTo(corners[0].x, corners[0].y);
        for(int i = 1; i < 4; i++)
            shape.lineTo(corners[i].x, corners[i].y);
        shape.closePath();
        return shape;
    }

    /**
     * Whether the box overlaps the rectangle by more than eps.
     */
    public static boolean intersects(OrientedBox box, Rect rect, double eps)
    {
        return box.toShape().intersects(rect.x + eps, rect.y + eps, rect.width - 2 * eps, rect.height - 2 * eps);
    }
}
