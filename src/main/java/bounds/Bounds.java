/*
 * Stores four edges and a centre fixed at construction; both tests compare with <=.
 */
package bounds;

/**
 * An axis-aligned box of the projected unit square, edges included.
 */
public final class Bounds {

    public final double minX;
    public final double maxX;
    public final double minY;
    public final double maxY;
    public final double midX;
    public final double midY;

    public Bounds(double minX, double maxX, double minY, double maxY) {
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
        // E.g. minX 0.2 and maxX 0.6 give midX 0.4.
        this.midX = (minX + maxX) / 2;
        this.midY = (minY + maxY) / 2;
    }

    public boolean contains(double x, double y) {
        return minX <= x && x <= maxX && minY <= y && y <= maxY;
    }

    public boolean intersects(Bounds other) {
        // Boxes that only touch, such as maxX 0.5 meeting other.minX 0.5, count as intersecting.
        return other.minX <= maxX && minX <= other.maxX && other.minY <= maxY && minY <= other.maxY;
    }
}
