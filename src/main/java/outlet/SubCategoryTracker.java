/*
 * Coroutine body for a sub-category click. It logs "sub_category_click" to analytics with the
 * params map, then sends an Adjust event whose callback parameter is the sub category's own title.
 * create copies the three captured values into a new instance for each run, and invoke builds one
 * and runs it straight away with Unit as the result.
 */
package outlet;

import android.content.Context;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.belrator.android.network.model.category.SubCategory;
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
 * Logs a sub category click to analytics and Adjust.
 */
public final class SubCategoryTracker extends SuspendBlock implements SuspendFunction2 {

    public final OutletFragment fragment;
    public final HashMap params;
    /**
     * Source of the Adjust name, read straight from the model. Its getTitle can return null,
     * unlike the title in params.
     */
    public final SubCategory subCategory;

    public SubCategoryTracker(OutletFragment fragment, HashMap params, SubCategory subCategory, Continuation continuation) {
        super(continuation);
        this.fragment = fragment;
        this.params = params;
        this.subCategory = subCategory;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SubCategoryTracker(fragment, params, subCategory, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SubCategoryTracker) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result passed in on resumption is rethrown before any logging.
        ResultKt.throwOnFailure(result);
        Context context = fragment.getContext();
        // A null context skips the analytics event only; the Adjust report below checks the
        // context again on its own.
        if (context != null) {
            Bundle bundle = new Bundle();
            AnalyticsEvents.putCategoryParams(this.params, bundle);
            AnalyticsEvents.logEvent(context, "sub_category_click", bundle);
        }

        Context trackingContext = fragment.getContext();
        // Passed to the Adjust callback parameter without a null check, unlike the title in
        // params.
        String subCategoryName = subCategory.getTitle();
        if (trackingContext != null) {
            AdjustEvent event = new AdjustEvent("YOUR_SUB_CATEGORY_EVENT_TOKEN");
            AdjustTracker.addCommonParameters(trackingContext, event);
            event.addCallbackParameter("sub_category_name", subCategoryName);
            Adjust.trackEvent(event);
        }

        return Unit.INSTANCE;
    }
}
