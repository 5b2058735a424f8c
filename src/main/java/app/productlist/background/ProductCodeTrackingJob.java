/*
 * Reports that the last product touched on a product list was removed from the wishlist, as a
 * one-shot coroutine body. invoke uses create to make a fresh copy bound to the given continuation
 * and runs invokeSuspend at once. The body reads the fragment's lastProduct, its CATEGORY_TREE
 * argument and its current request. It then sends the removal to the analytics events, to Adjust
 * and to Insider, in that order, and returns Unit without suspending.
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

public final class ProductCodeTrackingJob extends SuspendBlock implements SuspendFunction2 {
    public final ProductListV2Fragment fragment;

    public ProductCodeTrackingJob(ProductListV2Fragment fragment, Continuation continuation2) {
        super(continuation2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create ignores the scope argument; only the fragment travels to the new instance.
        return ((ProductCodeTrackingJob) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ProductListV2Fragment productListV2Fragment = this.fragment;
        Context context = productListV2Fragment.getContext();
        Bundle arguments = productListV2Fragment.getArguments();
        Serializable serializable = arguments != null ? arguments.getSerializable("CATEGORY_TREE") : null;
        Product product = productListV2Fragment.lastProduct;
        String listingName = "Product listing";
        // A search request switches the listing name; any other request type keeps "Product
        // listing".
        if(productListV2Fragment.getListViewModel().getRequest() instanceof SearchProductsRequest)
          listingName = "searchViewListing";
        Product product2 = productListV2Fragment.lastProduct;
        // String.valueOf on a null option id yields the text "null" rather than a null reference,
        // so the event always gets a string.
        String optionId = String.valueOf(product2 != null ? product2.getOptionId() : null);

        Product product3 = productListV2Fragment.lastProduct;
        Boolean outOfStock = null;
        Boolean stockAvailable;
        // outOfStock stays null when the product or its stock flag is missing and is the negation
        // otherwise; stockAvailable true gives false.
        if (product3 != null && (stockAvailable = product3.getStockAvailable()) != null) {
            outOfStock = !stockAvailable;
        }
        Product product4 = productListV2Fragment.lastProduct;
        AnalyticsEvents.logRemoveFromFavorite(context, serializable, null, product, listingName, optionId, outOfStock, product4 != null ? product4.getTitle() : null);
        Context context2 = productListV2Fragment.getContext();
        Product product5 = productListV2Fragment.lastProduct;
        String productCode = product5 != null ? product5.getProductCode() : null;
        // Without a context no Adjust event is sent, while the Insider call below still runs. The
        // product code sent may be null.
        if (context2 != null) {
            AdjustEvent adjustEvent = new AdjustEvent("ADJUST_EVENT_TOKEN_WISHLIST_REMOVE");
            AdjustTracker.addCommonParameters(context2, adjustEvent);
            adjustEvent.addCallbackParameter("product_id", productCode);
            adjustEvent.addPartnerParameter("product_id", productCode);
            Adjust.trackEvent(adjustEvent);
        }
        InsiderTracking.tagWishlistRemoved(productListV2Fragment.lastProduct);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation2) {
        return new ProductCodeTrackingJob(this.fragment, continuation2);
    }
}
