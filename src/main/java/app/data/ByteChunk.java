/*
 * Pairs a byte array with a size value, and each constructor fills the same two final fields.
 */
package app.data;

public final class ByteChunk {
    
    public final byte[] bytes;
    public final int size;

    public ByteChunk( int s,  int o,  byte[] b) {
        this.size = s;
        this.bytes = b;
    }

    public ByteChunk( byte[] b,  int s) {
        this.bytes = b;
        this.size = s;
    }
}
