package grpc;

import rpc.CallHeaders;
import rpc.CallStatus;
import rpc.CallStatusException;

import stub.CallListener;

import future.FailedResult;
import future.PolicyContext;

/**
 * Collects exactly one message for a unary call and completes the future with it or with a
 * failure.
 */
public final class UnaryResponseObserver extends CallListener {
    public boolean received = false;
    public Object value;

    public UnaryResponseObserver(GrpcCallFuture future) {
        this.future = future;
    }

    @Override
    public final void onHeaders(CallHeaders headers) {

    }

    @Override
    public final void onMessage(Object value) {
        if (received) {
            // A second message fails the call rather than overwriting the first.
            throw CallStatus.INTERNAL_ERROR.withDescription("More than one value received for unary call").toException();
        }
        this.value = value;
        received = true;
    }

    @Override
    public final void onClose(CallHeaders trailers, CallStatus status) {
        GrpcCallFuture future = this.future;
        if (status.isOk()) {
            // An OK close with no message becomes an INTERNAL_ERROR failure; the value attempt
            // below then finds the state set and does nothing.
            if (!received) {
                status = CallStatus.INTERNAL_ERROR.withDescription("No value received for unary call");
                future.getClass();
                FailedResult failure = new FailedResult(new CallStatusException(trailers, status));
                if (PolicyContext.STATE.compareAndSet(future, null, failure)) {
                    PolicyContext.complete(future);
                }
            }
            Object obj = this.value;
            future.getClass();
            if (obj == null) {
                // A null state means incomplete, so a null result is stored as NULL_VALUE.
                obj = PolicyContext.NULL_VALUE;
            }
            // compareAndSet lets only the first completion win; a future already cancelled or
            // failed is left as it is.
            if (PolicyContext.STATE.compareAndSet(future, null, obj)) {
                PolicyContext.complete(future);
                return;
            }
            return;
        }
        CallStatusException exception = new CallStatusException(trailers, status);
        future.getClass();
        FailedResult failure2 = new FailedResult(exception);
        if (PolicyContext.STATE.compareAndSet(future, null, failure2)) {
            PolicyContext.complete(future);
        }
    }

    public final GrpcCallFuture future;
}
