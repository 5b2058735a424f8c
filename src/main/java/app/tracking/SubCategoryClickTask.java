/*
 * Runs as a coroutine body: invoke builds a fresh copy through create, bound to the given
 * continuation, and runs invokeSuspend on it once. That call sends the analytics event with the
 * category params and then the Adjust event with the sub category's title.
 */
package app.tracking;

import android.content.Context;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.belrator.android.network.model.category.SubCategory;

import app.analytics.AnalyticsEvents;

import coroutineimpl.SuspendBlock;
import functions.SuspendFunction2;

import java.util.HashMap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import tracking.AdjustTracker;

/**
 * Logs a sub category click of the category screen to analytics and Adjust, as the outlet
 * screen's SubCategoryTracker does for its own clicks.
 */
public final class SubCategoryClickTask extends SuspendBlock implements SuspendFunction2 {

    /**
     * Captured inputs, carried unchanged into each copy that create makes.
     */
    public final Context context;
    public final HashMap params;
    public final SubCategory subCategory;

    public SubCategoryClickTask(Context context, HashMap params, SubCategory subCategory, Continuation continuation) {
        super(continuation);
        this.context = context;
        this.params = params;
        this.subCategory = subCategory;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each start gets its own instance bound to the caller's continuation; the value argument
        // is not used.
        return new SubCategoryClickTask(context, params, subCategory, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope is only cast, and Unit is handed in as the starting result.
        return ((SubCategoryClickTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the incoming result holds a failure, so nothing is logged in that case.
        ResultKt.throwOnFailure(result);
        Bundle bundle = new Bundle();
        AnalyticsEvents.putCategoryParams(this.params, bundle);
        AnalyticsEvents.logEvent(context, "sub_category_click", bundle);
        AdjustEvent event = new AdjustEvent("YOUR_SUB_CATEGORY_EVENT_TOKEN");
        AdjustTracker.addCommonParameters(context, event);
        // The title goes in next to the common parameters that addCommonParameters put just above.
        event.addCallbackParameter("sub_category_name", subCategory.getTitle());
        Adjust.trackEvent(event);
        // The body has no suspension point, so it finishes within this one call.
        return Unit.INSTANCE;
    }
}
