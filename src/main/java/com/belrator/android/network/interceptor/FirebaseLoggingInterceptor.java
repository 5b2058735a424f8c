package com.belrator.android.network.interceptor;

import android.content.Context;
import android.os.Bundle;

import app.util.BundleFactory;

import app.analytics.h0_2;
import app.analytics.n0_2;
import app.analytics.o_2;
import app.analytics.y_2;

import tc.p_2;
import kotlin.jvm.internal.Intrinsics;

import app.data.source.f_2;

public final class FirebaseLoggingInterceptor implements y_2 {

    private final Context context;

    /**
     * Logs only after the response arrives. Any code other than 200, including other 2xx codes, is
     * reported.
     */
    @Override
    public n0_2 intercept(qd.x_2 chain) {
        Intrinsics.checkNotNullParameter(chain, "chain");
        h0_2 actualCall = ((f_2) chain).f;
        n0_2 actualResponse = ((f_2) chain).b(actualCall);

        // Logging the error messages
        if (actualResponse.d != 200) {
            // The last path segment names the failing endpoint in the event.
            String pathSegment = (String) p_2.O0(actualCall.b.g);
            if (this.context != null) {
                Bundle bundle = BundleFactory.create("error_message_event_action", pathSegment);
                bundle.putString("error_message_event_label", actualResponse.c);
                o_2.logEvent(this.context, "all_errors", bundle);
            }
        }
        return actualResponse;
    }

    public FirebaseLoggingInterceptor(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
