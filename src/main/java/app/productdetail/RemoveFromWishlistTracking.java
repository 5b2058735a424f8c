/*
 * Records a remove-from-wishlist action on the product detail screen along three tracking paths,
 * in a coroutine body that runs straight through. invokeSuspend reads the fragment's productModel,
 * selectedOption, optionId and arguments and calls AnalyticsEvents.logRemoveFromFavorite. It then
 * sends an Adjust event when a context exists, and an Insider event when the product, option and
 * first price are all known.
 */
package app.productdetail;

import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.belrator.android.network.model.productDetail.Option;
import com.belrator.android.network.model.productDetail.ProductModel;
import com.belrator.android.ui.productdetail.ProductDetailFragment;
import com.pelteno.insider.Insider;
import com.pelteno.insider.InsiderEvent;

import app.analytics.AnalyticsEvents;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import coroutineimpl.SuspendBlock;
import kotlin.coroutines.Continuation;
import functions.SuspendFunction2;
import kotlin.Unit;
import tracking.AdjustTracker;

public final class RemoveFromWishlistTracking extends SuspendBlock implements SuspendFunction2 {
    public final ProductDetailFragment productDetailFragment;

    /**
     * Casts scope and completion (a wrong type throws ClassCastException), runs a fresh instance's
     * body with Unit and returns Unit.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        RemoveFromWishlistTracking removeFromWishlistTracking = (RemoveFromWishlistTracking) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        removeFromWishlistTracking.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ProductDetailFragment productDetailFragment = this.productDetailFragment;
        // requireContext throws on a detached fragment, so nothing is sent then; missing arguments
        // give a null category tree and title, and no selected option gives a null exhausted flag.
        AnalyticsEvents.logRemoveFromFavorite(productDetailFragment.requireContext(), productDetailFragment.getArguments() != null ? productDetailFragment.getArguments().getSerializable("CATEGORY_TREE") : null, productDetailFragment.productModel, null, "Product detail", String.valueOf(productDetailFragment.optionId), productDetailFragment.selectedOption != null ? Boolean.valueOf(productDetailFragment.selectedOption.isExhausted()) : null, productDetailFragment.getArguments() != null ? productDetailFragment.getArguments().getString("title") : null);
        ProductModel productModel = productDetailFragment.productModel;
        Option option = productDetailFragment.selectedOption;
        String modelCode = productModel != null ? productModel.getModelCode() : null;
        // getContext may return null, which skips only the Adjust event.
        Context context = productDetailFragment.getContext();
        if (context != null) {
            AdjustEvent adjustEvent = new AdjustEvent("tth258");
            AdjustTracker.addCommonParameters(context, adjustEvent);
            // product_id is set even when there is no model, in which case its value is null; the
            // same code goes to both the callback and the partner parameters.
            adjustEvent.addCallbackParameter("product_id", modelCode);
            adjustEvent.addPartnerParameter("product_id", modelCode);
            Adjust.trackEvent(adjustEvent);
        }
        if (productModel != null && option != null && productModel.getPrice() != null && productModel.getPrice().getOriginalFirstPrice() != null) {
            // The guard keeps originalFirstPrice non-null before it is unboxed for unit_price.
            // Stock is 0 for an exhausted option and 1 otherwise. unit_sale_price takes
            // originalPrice only if it is present and above zero, else the first price:
            // originalPrice null with a first price of 30.0 gives 30.0, while originalPrice 25.0
            // gives 25.0. taxonomy holds the product group, then the category name.
            InsiderEvent insiderEvent = Insider.Instance.tagEvent("item_removed_from_wishlist").addParameterWithString("option_id", String.valueOf(option.getOptionId())).addParameterWithString("product_id", productModel.getModelCode()).addParameterWithString("name", productModel.getTitle()).addParameterWithString("product_image_url", (productModel.getPictures() == null || productModel.getPictures().isEmpty() || productModel.getPictures().get(0) == null) ? null : productModel.getPictures().get(0).getMediumImage()).addParameterWithDouble("unit_price", productModel.getPrice().getOriginalFirstPrice()).addParameterWithInt("stock", option.isExhausted() ? 0 : 1).addParameterWithArray("taxonomy", new String[]{productModel.getProductGroup(), productModel.getCategoryName()}).addParameterWithString("color", option.getMainColorName()).addParameterWithString("brand", productModel.getBrand()).addParameterWithDouble("unit_sale_price", (productModel.getPrice().getOriginalPrice() == null || productModel.getPrice().getOriginalPrice().doubleValue() <= 0.0d) ? productModel.getPrice().getOriginalFirstPrice().doubleValue() : productModel.getPrice().getOriginalPrice().doubleValue());
            // A discounted price of 0.0, or none at all, leaves campaign_price out; a value of
            // 12.5 adds it.
            if (option.getDiscountInfo() != null && option.getDiscountInfo().getDiscountedPriceActual() != null && option.getDiscountInfo().getDiscountedPriceActual().doubleValue() > 0.0d) {
                insiderEvent.addParameterWithDouble("campaign_price", option.getDiscountInfo().getDiscountedPriceActual().doubleValue());
            }
            insiderEvent.build();
        }
        return Unit.INSTANCE;
    }

    public RemoveFromWishlistTracking(ProductDetailFragment productDetailFragment, Continuation continuation) {
        super(continuation);
        this.productDetailFragment = productDetailFragment;
    }

    /**
     * Ignores value and binds a new instance to the same fragment and continuation.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RemoveFromWishlistTracking(this.productDetailFragment, continuation);
    }
}
