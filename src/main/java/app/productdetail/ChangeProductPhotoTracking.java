/*
 * Logs a change_product_photo analytics event for the product detail screen from a coroutine body
 * that never suspends. invokeSuspend collects the fragment's category tree, product model, option
 * id, exhausted flag and title. It fills one Bundle with category params followed by product
 * params and hands it to AnalyticsEvents.logEvent.
 */
package app.productdetail;

import android.content.Context;
import android.os.Bundle;

import com.belrator.android.network.model.productDetail.ProductModel;
import com.belrator.android.ui.productdetail.ProductDetailFragment;

import java.io.Serializable;

import app.analytics.AnalyticsEvents;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import coroutineimpl.SuspendBlock;
import kotlin.coroutines.Continuation;
import functions.SuspendFunction2;
import kotlin.Unit;

public final class ChangeProductPhotoTracking extends SuspendBlock implements SuspendFunction2 {
    public final ProductDetailFragment productDetailFragment;

    /**
     * Builds a fresh instance through create, runs its body with Unit and returns Unit.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        ChangeProductPhotoTracking changeProductPhotoTracking = (ChangeProductPhotoTracking) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        changeProductPhotoTracking.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ProductDetailFragment productDetailFragment = this.productDetailFragment;
        // Throws IllegalStateException when the fragment is detached, ending the block before
        // anything is logged.
        Context context = productDetailFragment.requireContext();
        // Null when the fragment has no arguments; putCategoryParams receives it as is.
        Serializable serializable = productDetailFragment.getArguments() != null ? productDetailFragment.getArguments().getSerializable("CATEGORY_TREE") : null;
        ProductModel productModel = productDetailFragment.productModel;
        String optionId = String.valueOf(productDetailFragment.optionId);
        // Null rather than false when no option is selected.
        Boolean exhausted = productDetailFragment.selectedOption != null ? Boolean.valueOf(productDetailFragment.selectedOption.isExhausted()) : null;
        String title = productDetailFragment.getArguments() != null ? productDetailFragment.getArguments().getString("title") : null;
        if (context != null) {
            Bundle bundle = new Bundle();
            AnalyticsEvents.putCategoryParams(serializable, bundle);
            AnalyticsEvents.putProductParams(productModel, bundle, title, optionId, exhausted);
            AnalyticsEvents.logEvent(context, "change_product_photo", bundle);
        }
        return Unit.INSTANCE;
    }

    public ChangeProductPhotoTracking(ProductDetailFragment productDetailFragment, Continuation continuation) {
        super(continuation);
        this.productDetailFragment = productDetailFragment;
    }

    /**
     * Ignores value; each call yields a new instance for the same fragment.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ChangeProductPhotoTracking(this.productDetailFragment, continuation);
    }
}
