/*
 * Reports that the last product touched on a product list was added to the wishlist, as a one-shot
 * coroutine body. invoke uses create to make a fresh copy bound to the continuation and runs
 * invokeSuspend directly. The body sends two analytics events, then an Adjust event, then an
 * Insider tag, all from the fragment's lastProduct, its CATEGORY_TREE argument and its current
 * request. It returns Unit without suspending.
 */
package app.productlist.background;

import android.content.Context;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.belrator.android.network.model.product.Product;
import com.belrator.android.network.request.SearchProductsRequest;
import com.belrator.android.ui.productlist.ProductListV2Fragment;

import java.io.Serializable;

import tracking.AdjustTracker;
import app.analytics.AnalyticsEvents;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import coroutineimpl.SuspendBlock;
import functions.SuspendFunction2;
import app.insider.InsiderTracking;

public final class ProductViewTrackingJob extends SuspendBlock implements SuspendFunction2 {
    public final ProductListV2Fragment fragment;

    public ProductViewTrackingJob(ProductListV2Fragment fragment, Continuation continuation2) {
        super(continuation2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The new instance carries only the fragment; the scope value is dropped by create.
        return ((ProductViewTrackingJob) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ProductListV2Fragment productListV2Fragment = this.fragment;
        Context context = productListV2Fragment.getContext();
        Product product = productListV2Fragment.lastProduct;
        // This first event gets only the product; the fuller favorite event with listing details
        // follows below.
        AnalyticsEvents.logAddToWishlist(context, product, null);
        Context context2 = productListV2Fragment.getContext();
        Bundle arguments = productListV2Fragment.getArguments();
        Serializable serializable = arguments != null ? arguments.getSerializable("CATEGORY_TREE") : null;
        Product product2 = productListV2Fragment.lastProduct;
        String listingName = "Product listing";
        if(productListV2Fragment.getListViewModel().getRequest() instanceof SearchProductsRequest)
          listingName = "searchViewListing";
        Product product3 = productListV2Fragment.lastProduct;
        // A null option id becomes the string "null" here, not a null reference.
        String optionId = String.valueOf(product3 != null ? product3.getOptionId() : null);
        Product product4 = productListV2Fragment.lastProduct;
        Boolean outOfStock = null;
        Boolean stockAvailable;
        // Stock state is three-valued: null when unknown, otherwise the inverse of availability,
        // e.g. stockAvailable false gives outOfStock true.
        if (product4 != null && (stockAvailable = product4.getStockAvailable()) != null) {
            outOfStock = !stockAvailable;
        }
        Product product5 = productListV2Fragment.lastProduct;
        AnalyticsEvents.logAddToFavorite(context2, serializable, null, product2, listingName, optionId, outOfStock, product5 != null ? product5.getTitle() : null);
        Context context3 = productListV2Fragment.getContext();
        Product product6 = productListV2Fragment.lastProduct;
        if (context3 != null) {
            AdjustEvent adjustEvent = new AdjustEvent("ADJUST_EVENT_TOKEN_WISHLIST_ADD");
            AdjustTracker.addCommonParameters(context3, adjustEvent);
            // The product_id parameters are added only when a product exists, and they carry the
            // model code rather than the product code.
            if (product6 != null) {
                String modelCode = product6.getModelCode();
                adjustEvent.addCallbackParameter("product_id", modelCode);
                modelCode = product6.getModelCode();
                adjustEvent.addPartnerParameter("product_id", modelCode);
            }
            Adjust.trackEvent(adjustEvent);
        }
        // Runs whether or not a context was available for the Adjust event above.
        InsiderTracking.tagWishlistAdded(productListV2Fragment.lastProduct);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation2) {
        return new ProductViewTrackingJob(this.fragment, continuation2);
    }
}
