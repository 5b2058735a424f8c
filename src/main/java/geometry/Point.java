package geometry;

/**
 * A point of the projected unit square the clustering works in.
 */
public final class Point {

    public final double x;
    public final double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
