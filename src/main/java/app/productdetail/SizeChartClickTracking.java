/*
 * Logs a size_chart_click analytics event tagged with the screen name "Product detail", from a
 * coroutine body that never suspends. invokeSuspend reads the fragment's product model, option id,
 * exhausted flag, title and category tree. It writes product params, then category params, then
 * the screen key into one Bundle, and sends it through AnalyticsEvents.logEvent.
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

public final class SizeChartClickTracking extends SuspendBlock implements SuspendFunction2 {
    public final ProductDetailFragment productDetailFragment;

    /**
     * Creates a fresh instance via create and runs its body with Unit.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        SizeChartClickTracking sizeChartClickTracking = (SizeChartClickTracking) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        sizeChartClickTracking.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ProductDetailFragment productDetailFragment = this.productDetailFragment;
        // requireContext throws on a detached fragment, so nothing is logged in that case.
        Context context = productDetailFragment.requireContext();
        ProductModel productModel = productDetailFragment.productModel;
        String optionId = String.valueOf(productDetailFragment.optionId);
        Boolean exhausted = productDetailFragment.selectedOption != null ? Boolean.valueOf(productDetailFragment.selectedOption.isExhausted()) : null;
        String title = productDetailFragment.getArguments() != null ? productDetailFragment.getArguments().getString("title") : null;
        Serializable serializable = productDetailFragment.getArguments() != null ? productDetailFragment.getArguments().getSerializable("CATEGORY_TREE") : null;
        if (context != null) {
            Bundle bundle = new Bundle();
            AnalyticsEvents.putProductParams(productModel, bundle, title, optionId, exhausted);
            // Category params come after product params here, the reverse of
            // ChangeProductPhotoTracking and ColorChooseTracking, so on a shared key the category
            // value is kept.
            AnalyticsEvents.putCategoryParams(serializable, bundle);
            // Set last so this fixed value wins over any screen key the helpers wrote.
            bundle.putString("screen", "Product detail");
            AnalyticsEvents.logEvent(context, "size_chart_click", bundle);
        }
        return Unit.INSTANCE;
    }

    public SizeChartClickTracking(ProductDetailFragment productDetailFragment, Continuation continuation) {
        super(continuation);
        this.productDetailFragment = productDetailFragment;
    }

    /**
     * Ignores value; returns a new instance for the same fragment.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SizeChartClickTracking(this.productDetailFragment, continuation);
    }
}
