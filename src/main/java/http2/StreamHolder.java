package http2;

import http2.i_2;

/**
 * Holds one stream reference, set once at construction.
 */
public final class StreamHolder {
    public final i_2 stream;

    public StreamHolder(i_2 stream) {
        this.stream = stream;
    }
}
