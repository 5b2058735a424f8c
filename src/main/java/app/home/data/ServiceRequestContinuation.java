/*
 * Resumption state for CategoryRequestHelper.createNetworkRequest. invokeSuspend stores the
 * delivered result, sets the top bit of label and calls createNetworkRequest again, passing itself
 * as the continuation.
 */
package app.home.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ServiceRequestContinuation extends ContinuationImpl {

    public CategoryRequestHelper savedHelper;
    public int label;
    public Object result;
    public final CategoryRequestHelper outer;

    public ServiceRequestContinuation(CategoryRequestHelper categoryrequesthelper, Continuation continuation) {
        super(continuation);
        outer = categoryrequesthelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label = label | 0x80000000;
        return outer.createNetworkRequest(this);
    }

}
