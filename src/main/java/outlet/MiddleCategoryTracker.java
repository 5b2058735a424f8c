/*
 * Coroutine body that reports one middle-category click twice: an analytics
 * "middle_category_click" event built from the params map, then an Adjust event carrying the
 * category title. SubCategorySelector constructs it with a null continuation and launches it.
 * create copies fragment and params into a fresh instance for each run, and invoke builds that
 * instance and runs it at once with Unit as the result.
 */
package outlet;

import android.content.Context;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.belrator.android.ui.outlet.OutletFragment;

import app.analytics.AnalyticsEvents;

import functions.SuspendFunction2;

import java.util.HashMap;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

import kotlin.Unit;

import tracking.AdjustTracker;

import kotlin.coroutines.Continuation;
import coroutineimpl.SuspendBlock;

/**
 * Logs a middle category click to analytics and Adjust.
 */
public final class MiddleCategoryTracker extends SuspendBlock implements SuspendFunction2 {

    public final OutletFragment fragment;
    /**
     * Filled by SubCategorySelector with id, title and position strings; the same map object is
     * used for both reports.
     */
    public final HashMap params;

    public MiddleCategoryTracker(OutletFragment fragment, HashMap params, Continuation continuation) {
        super(continuation);
        this.fragment = fragment;
        this.params = params;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MiddleCategoryTracker(fragment, params, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MiddleCategoryTracker) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result handed in on resumption is rethrown before anything is logged.
        ResultKt.throwOnFailure(result);
        OutletFragment fragment = this.fragment;
        HashMap params = this.params;
        // Each report checks the context on its own, and a null context skips only that report.
        Context context = fragment.getContext();
        if (context != null) {
            Bundle bundle = new Bundle();
            AnalyticsEvents.putCategoryParams(params, bundle);
            AnalyticsEvents.logEvent(context, "middle_category_click", bundle);
        }

        // The context is read a second time, so the analytics event can be sent while the Adjust
        // event is skipped if the fragment loses its context in between.
        Context trackingContext = this.fragment.getContext();
        // SubCategorySelector replaces a null title with an empty string, so this value is a
        // string when launched from there.
        String categoryName = (String) params.get("middle_category_title");
        if (trackingContext != null) {
            AdjustEvent event = new AdjustEvent("YOUR_MIDDLE_CATEGORY_EVENT_TOKEN");
            AdjustTracker.addCommonParameters(trackingContext, event);
            event.addCallbackParameter("category_name", categoryName);
            Adjust.trackEvent(event);
        }

        return Unit.INSTANCE;
    }
}
