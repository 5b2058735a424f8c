/*
 * Records that the selected product was added to favourites. invoke builds a fresh block through
 * create and runs invokeSuspend to the end, since the body never suspends. That body reads the
 * fragment's view model and arguments, then sends a wishlist event, a favourite event and an
 * Adjust event.
 */
package app.productlist.background;

import android.content.Context;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.belrator.android.network.model.product.Product;
import com.belrator.android.network.request.SearchProductsRequest;
import com.belrator.android.ui.productlist.ProductListFragment;

import java.io.Serializable;

import coroutineimpl.SuspendBlock;

import functions.SuspendFunction2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import app.analytics.AnalyticsEvents;

import tracking.AdjustTracker;

public final class TrackFavouriteChangeCoroutine extends SuspendBlock implements SuspendFunction2 {

public final ProductListFragment fragment;

public TrackFavouriteChangeCoroutine(ProductListFragment productListFragment, Continuation continuation) {
    super(continuation);
    this.fragment = productListFragment;
}

@Override // coroutineimpl.SuspendBlock
public final Continuation create(Object value, Continuation continuation) {
    return new TrackFavouriteChangeCoroutine(this.fragment, continuation);
}

@Override // functions.SuspendFunction2
public final Object invoke(Object scope, Object completion) {
    TrackFavouriteChangeCoroutine trackFavouriteChangeCoroutine = (TrackFavouriteChangeCoroutine) create((CoroutineScope) scope, (Continuation) completion);
    Unit unit = Unit.INSTANCE;
    trackFavouriteChangeCoroutine.invokeSuspend(unit);
    return unit;
}

@Override // coroutineimpl.SuspendBlock
public final Object invokeSuspend(Object result) {
    // Rethrows if the result carries a failure instead of a value.
    ResultKt.throwOnFailure(result);
    ProductListFragment fragment = this.fragment;
    // requireContext throws when the fragment is detached, so a late run fails here before any
    // event is sent.
    Context contextRequireContext = fragment.requireContext();
    boolean frequentSearchHandled = ProductListFragment.frequentSearchHandled;
    Product product = fragment.getProductListViewModel().selectedProduct;
    AnalyticsEvents.logAddToWishlist(contextRequireContext, product, null);
    Context contextRequireContext2 = fragment.requireContext();
    Bundle arguments = fragment.getArguments();
    Serializable serializable = arguments != null ? arguments.getSerializable("CATEGORY_TREE") : null;
    Product product2 = fragment.getProductListViewModel().selectedProduct;
    // The screen label depends on the request type: a SearchProductsRequest gives the search
    // label, and any other request gives the listing label.
    String str3 = fragment.getProductListViewModel().request instanceof SearchProductsRequest ? "searchViewListing" : "Product listing";
    Product product3 = fragment.getProductListViewModel().selectedProduct;
    // With no selected product, String.valueOf produces the text "null" rather than a null value.
    String optionId = String.valueOf(product3 != null ? product3.getOptionId() : null);
    Product product4 = fragment.getProductListViewModel().selectedProduct;
    Boolean stockAvailable;
    Boolean outOfStock;
    // Inverts stock availability. Example: available true gives outOfStock false, and an unknown
    // flag or a missing product gives null.
    if (product4 != null && (stockAvailable = product4.getStockAvailable()) != null) {
        outOfStock = !stockAvailable;
    } else {
        outOfStock = null;
    }
    Product product5 = fragment.getProductListViewModel().selectedProduct;
    AnalyticsEvents.logAddToFavorite(contextRequireContext2, serializable, null, product2, str3, optionId, outOfStock, product5 != null ? product5.getTitle() : null);
    Context context = fragment.getContext();
    Product product6 = fragment.getProductListViewModel().selectedProduct;
    // Uses getContext rather than requireContext, so the Adjust event is skipped instead of
    // throwing when no context is available; the model code is added as product_id only when a
    // product is selected.
    if (context != null) {
        AdjustEvent adjustEvent = new AdjustEvent("ADJUST_ADD_FAVORITE_TOKEN");
        AdjustTracker.addCommonParameters(context, adjustEvent);
        if (product6 != null) {
            adjustEvent.addCallbackParameter("product_id", product6.getModelCode());
            adjustEvent.addPartnerParameter("product_id", product6.getModelCode());
        }
        Adjust.trackEvent(adjustEvent);
    }
    return Unit.INSTANCE;
}
}
