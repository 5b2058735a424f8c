/*
 * Resumption state for BannerRequestHelper.createNetworkRequest. invokeSuspend stores the
 * delivered result, sets the top bit of label and calls createNetworkRequest again, passing itself
 * as the continuation.
 */
package app.home.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class HelperRequestContinuation extends ContinuationImpl {

    public BannerRequestHelper savedHelper;
    public final BannerRequestHelper outer;
    public Object result;
    public int label;

    public HelperRequestContinuation(BannerRequestHelper bannerfeedrequesthelper, Continuation continuation) {
        super(continuation);
        outer = bannerfeedrequesthelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label = label | 0x80000000;
        return outer.createNetworkRequest(this);
    }

}
