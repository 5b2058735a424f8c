/*
 * Provides a Guava future for one gRPC call's result. UnaryResponseObserver completes it through
 * set or setException, and cancelling it with interruption cancels the underlying ClientCall.
 */
package grpc;

import com.google.common.base.MoreObjects;
import com.google.common.util.concurrent.AbstractFuture;

import io.grpc.ClientCall;

public final class GrpcCallFuture extends AbstractFuture<Object> {

    public final ClientCall clientCall;


    public GrpcCallFuture(ClientCall clientCall) {
        this.clientCall = clientCall;
    }

    @Override
    protected final void interruptTask() {
        // Guava calls this only for cancel(true), so a cancel(false) leaves the call running.
        clientCall.cancel("GrpcFuture was cancelled", null);
    }

    @Override
    protected final String pendingToString() {
        // Guava adds this to toString only while the future is still pending.
        MoreObjects.ToStringHelper description = MoreObjects.toStringHelper(this);
        description.add("clientCall", clientCall);
        return description.toString();
    }

    // Open to UnaryResponseObserver, which completes this future.
    @Override
    protected final boolean set(Object value) {
        // Returns false once the future is already done, so later completions are ignored.
        return super.set(value);
    }

    @Override
    protected final boolean setException(Throwable failure) {
        return super.setException(failure);
    }
}
