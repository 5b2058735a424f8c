/*
 * Immutable width/height pair that scales to another size while keeping its own aspect ratio, and
 * orders sizes by area.
 */
package app.scanner;

public final class Size2 implements Comparable {
    public final int width;
    public final int height;

    public Size2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Uses a cross-multiplied aspect test: the result matches other on one side and is at least as
     * large on the other side. For example, 4x3 against 16x9 gives 16x12; the divisions truncate.
     */
    public final Size2 scaleToFit(Size2 other) {
        return this.width * other.height <= other.width * this.height ? new Size2(other.width, this.height * other.width / this.width) : new Size2(this.width * other.height / this.height, other.height);
    }

    /**
     * Makes the opposite choice, so the result fits inside other; for example, 4x3 against 16x9
     * gives 12x9.
     */
    public final Size2 scaleToFill(Size2 other) {
        return this.width * other.height >= other.width * this.height ? new Size2(other.width, this.height * other.width / this.width) : new Size2(this.width * other.height / this.height, other.height);
    }

    @Override
    public final int compareTo(Object object) {
        Size2 other = (Size2)object;
        int area = this.width * this.height;
        int otherArea = other.width * other.height;
        // Only area counts, so 4x3 and 2x6 compare as 0 even though equals returns false for them.
        if(otherArea < area) {
            return 1;
        }
        return otherArea > area ? -1 : 0;
    }

    @Override
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        if(object != null && Size2.class == object.getClass()) {
            Size2 other = (Size2)object;
            return this.width == other.width && this.height == other.height;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, 4x3 hashes to 127.
        return this.width * 0x1F + this.height;
    }

    @Override
    public final String toString() {
        return this.width + "x" + this.height;
    }
}
