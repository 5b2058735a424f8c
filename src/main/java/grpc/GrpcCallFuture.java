package grpc;

import util.ViewUtils;

import debug.DebugString;

import call.RemoteCall;

import future.PolicyContext;

/**
 * Future for one call; cancelling it cancels the underlying call.
 */
public final class GrpcCallFuture extends PolicyContext {

    public final RemoteCall clientCall;


    public GrpcCallFuture(RemoteCall clientCall) {
        this.clientCall = clientCall;
    }

    @Override
    public final void onCancelled() {
        // Stops the remote call once nobody waits for the result.
        clientCall.cancel("GrpcFuture was cancelled", null);
    }

    @Override
    public final String pendingDescription() {
        DebugString description = ViewUtils.debugString(this);
        description.add(clientCall, "clientCall");
        return description.toString();
    }
}
