/*
 * Logs a product_photo_zoom analytics event with the index of the photo pager's current page, from
 * a coroutine body that never suspends. invokeSuspend gathers category, product and option data
 * from the fragment and copies category fields from a HashMap category tree into the Bundle
 * itself. It then adds product params and photo_position and sends the Bundle via
 * AnalyticsEvents.logEvent.
 */
package app.productdetail;

import android.content.Context;
import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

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
import ro.belrator.global.R;

public final class ProductPhotoZoomTracking extends SuspendBlock implements SuspendFunction2 {
    public final ProductDetailFragment productDetailFragment;

    /**
     * Creates a new instance through create and runs its body with Unit.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        ProductPhotoZoomTracking productPhotoZoomTracking = (ProductPhotoZoomTracking) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        productPhotoZoomTracking.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ProductDetailFragment productDetailFragment = this.productDetailFragment;
        Context context = productDetailFragment.requireContext();
        Serializable serializable = productDetailFragment.getArguments() != null ? productDetailFragment.getArguments().getSerializable("CATEGORY_TREE") : null;
        ProductModel productModel = productDetailFragment.productModel;
        String optionId = String.valueOf(productDetailFragment.optionId);
        Boolean exhausted = productDetailFragment.selectedOption != null ? Boolean.valueOf(productDetailFragment.selectedOption.isExhausted()) : null;
        String title = productDetailFragment.getArguments() != null ? productDetailFragment.getArguments().getString("title") : null;
        // requireView throws IllegalStateException if the fragment has no view; currentItem is the
        // zero-based page index, so the third photo gives 2.
        int currentItem = ((ViewPager2) productDetailFragment.requireView().findViewById(R.id.pager)).getCurrentItem();
        if (context != null) {
            Bundle bundle = new Bundle();
            // Only a HashMap tree is copied; any other value, or null, adds no category keys. Each
            // value is cast to String, so a non-string value throws ClassCastException and a
            // missing key stores null. Keys are renamed: subcategory_* to sub_category_*,
            // category_* to main_category_*, and middle_category_* to category_*. For example,
            // category_title "Shoes" becomes main_category_name.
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
            // Written last, after the product params, so it keeps this pager value even if they
            // set the same key.
            bundle.putInt("photo_position", currentItem);
            AnalyticsEvents.logEvent(context, "product_photo_zoom", bundle);
        }
        return Unit.INSTANCE;
    }

    public ProductPhotoZoomTracking(ProductDetailFragment productDetailFragment, Continuation continuation) {
        super(continuation);
        this.productDetailFragment = productDetailFragment;
    }

    /**
     * Ignores value; returns a new instance for the same fragment.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ProductPhotoZoomTracking(this.productDetailFragment, continuation);
    }
}
