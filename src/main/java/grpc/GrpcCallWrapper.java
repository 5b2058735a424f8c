package grpc;

import rpc.CallHeaders;
import rpc.ForwardingCall;

import stub.CallListener;

import call.RemoteCall;

/**
 * Forwards every call to clientCall and adds the extra headers when the call starts.
 */
public final class GrpcCallWrapper extends ForwardingCall {
    public final RemoteCall clientCall;
    public final ExtraHeadersHolder extraHeaders;

    public GrpcCallWrapper(ExtraHeadersHolder extraHeaders, RemoteCall clientCall) {
        this.extraHeaders = extraHeaders;
        this.clientCall = clientCall;
    }

    @Override
    public final RemoteCall delegate() {
        return clientCall;
    }

    @Override
    public final void start(CallListener observer, CallHeaders headers) {
        // The extra headers are merged into the caller's own headers object before the call
        // starts.
        headers.merge(extraHeaders.headers);
        clientCall.start(observer, headers);
    }
}
