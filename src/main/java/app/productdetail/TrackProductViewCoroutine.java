/*
 * Coroutine block that reports an add-to-cart from the product detail screen to three analytics
 * targets in order. It first logs the additional event with the category tree, option id, stock
 * state, title and sizes taken from the fragment. Then, when a model, an option and an original
 * first price exist, it builds an InsiderProduct and sends it as an item added to cart. Finally it
 * logs the basic add-to-cart event and passes the model to AdjustTracker, reading every value from
 * the fragment's fields and arguments at run time.
 */
package app.productdetail;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;

import com.belrator.android.LcwApplication;
import com.belrator.android.network.entity.GetConfigEntity;
import com.belrator.android.network.model.product.ProductBasketDiscountInfo;
import com.belrator.android.network.model.productDetail.Option;
import com.belrator.android.network.model.productDetail.Picture;
import com.belrator.android.network.model.productDetail.Price;
import com.belrator.android.network.model.productDetail.ProductModel;
import com.belrator.android.ui.productdetail.ProductDetailFragment;
import com.pelteno.insider.Insider;
import com.pelteno.insider.InsiderProduct;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import app.analytics.AnalyticsEvents;
import tracking.AdjustTracker;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import functions.SuspendFunction2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import coroutineimpl.SuspendBlock;

public final class TrackProductViewCoroutine extends SuspendBlock implements SuspendFunction2 {
    public final ProductDetailFragment fragment;

    public TrackProductViewCoroutine(ProductDetailFragment productDetailFragment, Continuation completion) {
        super(completion);
        this.fragment = productDetailFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new TrackProductViewCoroutine(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        TrackProductViewCoroutine trackProductViewCoroutine = (TrackProductViewCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        trackProductViewCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ProductDetailFragment productDetailFragment = this.fragment;
        Context requireContext = productDetailFragment.requireContext();
        Bundle arguments = productDetailFragment.getArguments();
        // Arguments may be absent, so the category tree and title fall back to null.
        Serializable categoryTree = arguments != null ? arguments.getSerializable("CATEGORY_TREE") : null;
        ProductModel productModel = productDetailFragment.productModel;
        String optionIdText = String.valueOf(productDetailFragment.optionId);
        Option option = productDetailFragment.selectedOption;
        // isExhausted stays null when no option is selected, so the log receives null rather than
        // false.
        Boolean isExhausted = option != null ? Boolean.valueOf(option.isExhausted()) : null;
        BaseBundle arguments2 = productDetailFragment.getArguments();
        String title = arguments2 != null ? arguments2.getString("title") : null;
        AnalyticsEvents.logAddToCartAdditional(requireContext, categoryTree, productModel, null, optionIdText, isExhausted, title, "Product detail", productDetailFragment.lastSize, productDetailFragment.selectedSize);
        ProductModel productModel2 = productDetailFragment.productModel;
        Option option2 = productDetailFragment.selectedOption;
        if (productModel2 != null && option2 != null) {
            Price price = productModel2.getPrice();
            // Without an original first price no Insider product is sent at all.
            if ((price != null ? price.getOriginalFirstPrice() : null) != null) {
                Price firstPrice = productModel2.getPrice();
                InsiderProduct itemAddedToCart;
                if ((firstPrice != null ? firstPrice.getOriginalFirstPrice() : null) == null) {
                    itemAddedToCart = null;
                } else {
                    List<Picture> pictures = productModel2.getPictures();
                    Picture picture;
                    String mediumImage;
                    // The first picture's medium image is used; no pictures, a null first picture
                    // or a null image all give an empty string.
                    if (pictures == null || pictures.isEmpty() || (picture = pictures.get(0)) == null
                            || (mediumImage = picture.getMediumImage()) == null) {
                        mediumImage = "";
                    }
                    GetConfigEntity config = LcwApplication.configEntity;
                    String currency;
                    // Currency comes from the application's static config and is empty when the
                    // config or its currency is null.
                    if (config == null || (currency = config.getCurrency()) == null) {
                        currency = "";
                    }
                    itemAddedToCart = Insider.Instance.createNewProduct(productModel2.getModelCode(), productModel2.getTitle(), new String[]{productModel2.getProductGroup(), productModel2.getCategoryName()}, mediumImage, productModel2.getPrice().getOriginalFirstPrice(), currency);
                    // Quantity is fixed at 1, and stock is 1 when the option is not exhausted and
                    // 0 otherwise.
                    itemAddedToCart.setQuantity(1);
                    itemAddedToCart.setStock(!option2.isExhausted() ? 1 : 0);
                    // The sale price is the original price when it is positive, else the original
                    // first price; example: original 0.0 with first 59.9 gives 59.9, while
                    // original 49.9 gives 49.9.
                    if (productModel2.getPrice().getOriginalPrice() == null || !(productModel2.getPrice().getOriginalPrice().doubleValue() > 0.0d)) {
                        itemAddedToCart.setSalePrice(productModel2.getPrice().getOriginalFirstPrice());
                    } else {
                        itemAddedToCart.setSalePrice(productModel2.getPrice().getOriginalPrice());
                    }
                    ProductBasketDiscountInfo productBasketDiscountInfo = option2.getDiscountInfo();
                    // campaign_price is added only for a positive discounted price; missing
                    // discount info, a null price or 0 leave it out.
                    if (productBasketDiscountInfo != null) {
                        Number discountedPriceActual = productBasketDiscountInfo.getDiscountedPriceActual();
                        if (discountedPriceActual != null) {
                            double campaignPrice = discountedPriceActual.doubleValue();
                            if (campaignPrice > 0.0d) {
                                itemAddedToCart.setCustomAttributeWithDouble("campaign_price", campaignPrice);
                            }
                        }
                    }
                    // Both ids are sent as text attributes.
                    itemAddedToCart.setCustomAttributeWithString("model_id", String.valueOf(productModel2.getModelId()));
                    itemAddedToCart.setCustomAttributeWithString("option_id", String.valueOf(option2.getOptionId()));
                }
                Insider.Instance.itemAddedToCart(itemAddedToCart);
            }
        }
        Context requireContext2 = productDetailFragment.requireContext();
        Bundle arguments3 = productDetailFragment.getArguments();
        Serializable categoryTree2 = arguments3 != null ? arguments3.getSerializable("CATEGORY_TREE") : null;
        // Only a HashMap category tree is passed on; any other Serializable becomes null.
        AnalyticsEvents.logAddToCart(requireContext2, categoryTree2 instanceof HashMap ? (HashMap) categoryTree2 : null, null, productDetailFragment.productModel);
        // The cast requires getContext to return a FragmentContextWrapper or null, otherwise
        // ClassCastException is thrown.
        AdjustTracker.trackAddToCart((FragmentContextWrapper) productDetailFragment.getContext(), null, productDetailFragment.productModel);
        return Unit.INSTANCE;
    }
}
