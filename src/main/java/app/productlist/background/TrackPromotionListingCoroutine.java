/*
 * Sends a promotion_product_listing analytics event for the fragment's listing. invoke creates a
 * fresh block and runs invokeSuspend immediately. That body copies up to nine category fields from
 * the CATEGORY_TREE argument into a Bundle, adds the screen name and logs the event.
 */
package app.productlist.background;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.belrator.android.ui.productlist.ProductListFragment;

import java.io.Serializable;
import java.util.HashMap;

import coroutineimpl.SuspendBlock;

import functions.SuspendFunction2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import app.analytics.AnalyticsEvents;

public final class TrackPromotionListingCoroutine extends SuspendBlock implements SuspendFunction2 {

public final ProductListFragment fragment;

public TrackPromotionListingCoroutine(ProductListFragment productListFragment, Continuation continuation) {
    super(continuation);
    this.fragment = productListFragment;
}

@Override // coroutineimpl.SuspendBlock
public final Continuation create(Object value, Continuation continuation) {
    // The value argument is unused; the copy shares the fragment and takes the new continuation.
    return new TrackPromotionListingCoroutine(this.fragment, continuation);
}

@Override // functions.SuspendFunction2
public final Object invoke(Object scope, Object completion) {
    TrackPromotionListingCoroutine trackPromotionListingCoroutine = (TrackPromotionListingCoroutine) create((CoroutineScope) scope, (Continuation) completion);
    Unit unit = Unit.INSTANCE;
    trackPromotionListingCoroutine.invokeSuspend(unit);
    return unit;
}

@Override // coroutineimpl.SuspendBlock
public final Object invokeSuspend(Object result) {
    // Rethrows if the result is a failure.
    ResultKt.throwOnFailure(result);
    Fragment fragment = this.fragment;
    // requireContext throws when the fragment is detached, so no event is logged in that case.
    Context contextRequireContext = fragment.requireContext();
    Bundle arguments = fragment.getArguments();
    HashMap map = null;
    Serializable serializable = arguments != null ? arguments.getSerializable("CATEGORY_TREE") : null;
    if (contextRequireContext != null) {
        Bundle bundle = new Bundle();
        if (serializable != null) {
            // Only a HashMap is read; any other Serializable, including another kind of Map,
            // leaves the bundle without category fields.
            if (serializable instanceof HashMap) {
                map = (HashMap) serializable;
            }
            if (map != null) {
                // Each value must be a String or the cast throws, and a missing key stores null.
                // Keys are renamed on the way in, so for example middle_category_title becomes
                // category_name.
                bundle.putString("sub_category_name", (String) map.get("subcategory_title"));
                bundle.putString("sub_category_id", (String) map.get("subcategory_id"));
                bundle.putString("sub_category_location", (String) map.get("subcategory_position"));
                bundle.putString("main_category_name", (String) map.get("category_title"));
                bundle.putString("main_category_id", (String) map.get("category_id"));
                bundle.putString("main_category_location", (String) map.get("category_position"));
                bundle.putString("category_name", (String) map.get("middle_category_title"));
                bundle.putString("category_id", (String) map.get("middle_category_id"));
                bundle.putString("category_location", (String) map.get("middle_category_position"));
            }
        }
        // The screen entry is always set, whether or not category data was found.
        bundle.putString("screen", "Product listing");
        AnalyticsEvents.logEvent(contextRequireContext, "promotion_product_listing", bundle);
    }
    return Unit.INSTANCE;
}
}
