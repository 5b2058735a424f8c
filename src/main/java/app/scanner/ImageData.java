/*
 * Carries one camera frame's raw bytes with its width, height and a left/top offset, and rejects
 * buffers too small for the stated size.
 */
package app.scanner;

import android.graphics.Rect;

public final class ImageData {
    public final byte[] data;
    public final int width;
    public final int height;
    public final int left;
    public final int top;
    public Rect framingRect;

    public ImageData(byte[] data, int width, int height, int left, int top) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.left = left;
        this.top = top;
        // For example, 640x480 needs at least 307200 bytes; a longer buffer is accepted.
        if(width * height > data.length) {
            throw new IllegalArgumentException("Image data does not match the resolution. " + width + "x" + height + " > " + data.length);
        }
    }
}
