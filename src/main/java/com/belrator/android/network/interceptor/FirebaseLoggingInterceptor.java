/*
 * Passes each request on unchanged, then reports every response whose status is not exactly 200 as
 * an "all_errors" analytics event, with the last URL path segment as action and the HTTP status
 * message as label. The response is always returned as received.
 */
package com.belrator.android.network.interceptor;

import android.content.Context;
import android.os.Bundle;

import app.util.BundleFactory;

import app.analytics.AnalyticsEvents;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class FirebaseLoggingInterceptor implements Interceptor {

    private final Context context;

    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request actualCall = chain.request();
        // The call runs first so logging sees the real status; an IOException from it propagates
        // and nothing is logged.
        Response actualResponse = chain.proceed(actualCall);

        // Logging the error messages
        if (actualResponse.code() != 200) {
            // For a path /api/orders/list the action is "list".
            String pathSegment = CollectionsKt.lastOrNull(actualCall.url().pathSegments());
            if (this.context != null) {
                Bundle bundle = BundleFactory.create("error_message_event_action", pathSegment);
                bundle.putString("error_message_event_label", actualResponse.message());
                AnalyticsEvents.logEvent(this.context, "all_errors", bundle);
            }
        }
        return actualResponse;
    }

    public FirebaseLoggingInterceptor(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
