/*
 * Holds a rectangle's bounds, taken x first then y, and precomputes its center as the bounds'
 * midpoints.
 */
package geometry;

public final class Rect2 {
    public final double minX,minY,maxX,maxY,centerX,centerY;
    public Rect2(double minX,double maxX,double minY,double maxY){
        this.minX=minX;this.minY=minY;this.maxX=maxX;this.maxY=maxY;
        this.centerX=(minX+maxX)/2.0; this.centerY=(minY+maxY)/2.0;
    }
}
