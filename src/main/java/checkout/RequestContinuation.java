/*
 * Acts as the resume point for FastDeliveryAddressRequest.createNetworkRequest. When resumed, it
 * stores the result, sets the sign bit of label and calls createNetworkRequest again with itself.
 */
package checkout;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RequestContinuation extends ContinuationImpl {
    public FastDeliveryAddressRequest owner;
    public Object result;
    public int label;
    public final FastDeliveryAddressRequest requestHelper;
    public RequestContinuation(FastDeliveryAddressRequest fastDeliveryAddressRequest, Continuation continuation2) {
        super(continuation2);
        this.requestHelper = fastDeliveryAddressRequest;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in MIN_VALUE sets the sign bit and leaves the state held in label's lower bits
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.requestHelper.createNetworkRequest(this);
    }
}
