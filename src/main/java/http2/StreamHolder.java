/*
 * Keeps a final reference to one gRPC ClientStream, set once at construction.
 */
package http2;

import io.grpc.internal.ClientStream;

public final class StreamHolder {
    public final ClientStream stream;

    public StreamHolder(ClientStream stream) {
        this.stream = stream;
    }
}
