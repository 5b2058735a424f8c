/*
 * Forwards every ClientCall method to the wrapped call, except start, which first merges the
 * holder's extra headers into the outgoing metadata.
 */
package grpc;

import io.grpc.ClientCall;
import io.grpc.ForwardingClientCall;
import io.grpc.Metadata;

public final class GrpcCallWrapper extends ForwardingClientCall {
    public final ClientCall clientCall;
    public final ExtraHeadersHolder extraHeaders;

    public GrpcCallWrapper(ExtraHeadersHolder extraHeaders, ClientCall clientCall) {
        this.extraHeaders = extraHeaders;
        this.clientCall = clientCall;
    }

    @Override
    public final ClientCall delegate() {
        return clientCall;
    }

    @Override
    public final void start(ClientCall.Listener observer, Metadata headers) {
        // This adds entries next to any existing ones under the same key and changes the caller's
        // Metadata in place. It must come before start, which sends the headers.
        headers.merge(extraHeaders.headers);
        clientCall.start(observer, headers);
    }
}
