package grpc;

import io.grpc.ClientCall;
import io.grpc.Metadata;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;

/**
 * Collects exactly one message for a unary call and completes the future with it or with a
 * failure.
 */
public final class UnaryResponseObserver extends ClientCall.Listener<Object> {
    public boolean received = false;
    public Object value;

    public UnaryResponseObserver(GrpcCallFuture future) {
        this.future = future;
    }

    @Override
    public final void onHeaders(Metadata headers) {

    }

    @Override
    public final void onMessage(Object value) {
        if (received) {
            // A second message fails the call rather than overwriting the first.
            throw Status.INTERNAL.withDescription("More than one value received for unary call").asRuntimeException();
        }
        this.value = value;
        received = true;
    }

    @Override
    public final void onClose(Status status, Metadata trailers) {
        GrpcCallFuture future = this.future;
        if (status.isOk()) {
            // An OK close with no message becomes an INTERNAL failure; the value attempt
            // below then finds the future completed and does nothing.
            if (!received) {
                status = Status.INTERNAL.withDescription("No value received for unary call");
                future.setException(new StatusRuntimeException(status, trailers));
            }
            // Only the first completion wins; a future already cancelled or failed is left as
            // it is.
            future.set(this.value);
            return;
        }
        future.setException(new StatusRuntimeException(status, trailers));
    }

    public final GrpcCallFuture future;
}
