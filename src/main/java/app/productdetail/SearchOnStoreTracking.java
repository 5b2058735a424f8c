/*
 * Logs a search_onstore_clicked analytics event for the product detail screen from a coroutine
 * body that never suspends. invokeSuspend reads category, product and option data from the
 * fragment and copies a HashMap category tree into a Bundle under renamed keys. It adds product
 * params, stores the Bundle on AnalyticsEvents.lastBundle, and then sends it via
 * AnalyticsEvents.logEvent.
 */
package app.productdetail;

import android.content.Context;
import android.os.Bundle;

import com.belrator.android.network.model.productDetail.ProductModel;
import com.belrator.android.ui.productdetail.ProductDetailFragment;

import java.io.Serializable;
import java.util.HashMap;

import app.analytics.AnalyticsEvents;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import coroutineimpl.SuspendBlock;
import kotlin.coroutines.Continuation;
import functions.SuspendFunction2;
import kotlin.Unit;

public final class SearchOnStoreTracking extends SuspendBlock implements SuspendFunction2 {
    public final ProductDetailFragment productDetailFragment;

    /**
     * Builds a new instance via create and runs its body with Unit.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        SearchOnStoreTracking searchOnStoreTracking = (SearchOnStoreTracking) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        searchOnStoreTracking.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ProductDetailFragment productDetailFragment = this.productDetailFragment;
        // Throws IllegalStateException on a detached fragment, so no event is logged.
        Context context = productDetailFragment.requireContext();
        Serializable serializable = productDetailFragment.getArguments() != null ? productDetailFragment.getArguments().getSerializable("CATEGORY_TREE") : null;
        ProductModel productModel = productDetailFragment.productModel;
        String optionId = String.valueOf(productDetailFragment.optionId);
        Boolean exhausted = productDetailFragment.selectedOption != null ? Boolean.valueOf(productDetailFragment.selectedOption.isExhausted()) : null;
        String title = productDetailFragment.getArguments() != null ? productDetailFragment.getArguments().getString("title") : null;
        if (context != null) {
            Bundle bundle = new Bundle();
            // Only a HashMap tree adds category keys. Values are cast to String, so a non-string
            // throws ClassCastException and an absent key stores null. subcategory_* keys map to
            // sub_category_*, category_* to main_category_*, and middle_category_* to category_*;
            // for example, middle_category_id "7" lands in category_id.
            if (serializable != null && (serializable instanceof HashMap)) {
                HashMap hashMap = (HashMap) serializable;
                bundle.putString("sub_category_name", (String) hashMap.get("subcategory_title"));
                bundle.putString("sub_category_id", (String) hashMap.get("subcategory_id"));
                bundle.putString("sub_category_location", (String) hashMap.get("subcategory_position"));
                bundle.putString("main_category_name", (String) hashMap.get("category_title"));
                bundle.putString("main_category_id", (String) hashMap.get("category_id"));
                bundle.putString("main_category_location", (String) hashMap.get("category_position"));
                bundle.putString("category_name", (String) hashMap.get("middle_category_title"));
                bundle.putString("category_id", (String) hashMap.get("middle_category_id"));
                bundle.putString("category_location", (String) hashMap.get("middle_category_position"));
            }
            AnalyticsEvents.putProductParams(productModel, bundle, title, optionId, exhausted);
            // This same Bundle object, not a copy, replaces the one held in the static lastBundle
            // before the event is sent, so the field is state shared across calls.
            AnalyticsEvents.lastBundle = bundle;
            AnalyticsEvents.logEvent(context, "search_onstore_clicked", bundle);
        }
        return Unit.INSTANCE;
    }

    public SearchOnStoreTracking(ProductDetailFragment productDetailFragment, Continuation continuation) {
        super(continuation);
        this.productDetailFragment = productDetailFragment;
    }

    /**
     * Ignores value; returns a new instance for the same fragment.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SearchOnStoreTracking(this.productDetailFragment, continuation);
    }
}
