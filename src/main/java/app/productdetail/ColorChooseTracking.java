/*
 * Logs a color_choose analytics event for the product detail screen from a coroutine body that
 * never suspends. invokeSuspend reads the fragment's category tree, product model, option id,
 * exhausted flag, title and selected option. It builds a Bundle from category params, product
 * params and the option's name under color, then sends it through AnalyticsEvents.logEvent.
 */
package app.productdetail;

import android.content.Context;
import android.os.Bundle;

import com.belrator.android.network.model.productDetail.Option;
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

public final class ColorChooseTracking extends SuspendBlock implements SuspendFunction2 {
    public final ProductDetailFragment productDetailFragment;

    /**
     * Creates a new instance via create and runs its body with Unit at once.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        ColorChooseTracking colorChooseTracking = (ColorChooseTracking) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        colorChooseTracking.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ProductDetailFragment productDetailFragment = this.productDetailFragment;
        // requireContext throws on a detached fragment, so nothing is logged in that case.
        Context context = productDetailFragment.requireContext();
        Serializable serializable = productDetailFragment.getArguments() != null ? productDetailFragment.getArguments().getSerializable("CATEGORY_TREE") : null;
        ProductModel productModel = productDetailFragment.productModel;
        String optionId = String.valueOf(productDetailFragment.optionId);
        Boolean exhausted = productDetailFragment.selectedOption != null ? Boolean.valueOf(productDetailFragment.selectedOption.isExhausted()) : null;
        String title = productDetailFragment.getArguments() != null ? productDetailFragment.getArguments().getString("title") : null;
        Option option = productDetailFragment.selectedOption;
        if (context != null) {
            Bundle bundle = new Bundle();
            AnalyticsEvents.putCategoryParams(serializable, bundle);
            AnalyticsEvents.putProductParams(productModel, bundle, title, optionId, exhausted);
            // color is the selected option's name, or null when no option is selected; it is put
            // after the product params, so it overrides any color key they might write.
            bundle.putString("color", option != null ? option.getName() : null);
            AnalyticsEvents.logEvent(context, "color_choose", bundle);
        }
        return Unit.INSTANCE;
    }

    public ColorChooseTracking(ProductDetailFragment productDetailFragment, Continuation continuation) {
        super(continuation);
        this.productDetailFragment = productDetailFragment;
    }

    /**
     * Ignores value and returns a new instance bound to the same fragment.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ColorChooseTracking(this.productDetailFragment, continuation);
    }
}
