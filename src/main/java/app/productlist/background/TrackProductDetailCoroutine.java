/*
 * Records that the selected product was removed from favourites. invoke creates a new block
 * through create and runs invokeSuspend straight through, since the body has no suspension point.
 * The body builds a remove-from-favourite analytics event and an Adjust event from the fragment's
 * arguments and view model.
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

public final class TrackProductDetailCoroutine extends SuspendBlock implements SuspendFunction2 {

public final ProductListFragment fragment;

public TrackProductDetailCoroutine(ProductListFragment productListFragment, Continuation continuation) {
    super(continuation);
    this.fragment = productListFragment;
}

@Override // coroutineimpl.SuspendBlock
public final Continuation create(Object value, Continuation continuation) {
    // Ignores the value argument and binds the copy to the same fragment with the supplied
    // continuation.
    return new TrackProductDetailCoroutine(this.fragment, continuation);
}

@Override // functions.SuspendFunction2
public final Object invoke(Object scope, Object completion) {
    TrackProductDetailCoroutine trackProductDetailCoroutine = (TrackProductDetailCoroutine) create((CoroutineScope) scope, (Continuation) completion);
    Unit unit = Unit.INSTANCE;
    trackProductDetailCoroutine.invokeSuspend(unit);
    return unit;
}

@Override // coroutineimpl.SuspendBlock
public final Object invokeSuspend(Object result) {
    // Rethrows when the result holds a failure.
    ResultKt.throwOnFailure(result);
    ProductListFragment fragment = this.fragment;
    // Throws if the fragment is detached, before any event is logged.
    Context contextRequireContext = fragment.requireContext();
    Bundle arguments = fragment.getArguments();
    String productCode = null;
    Serializable categoryTree = arguments != null ? arguments.getSerializable("CATEGORY_TREE") : null;
    boolean frequentSearchHandled = ProductListFragment.frequentSearchHandled;
    Product product = fragment.getProductListViewModel().selectedProduct;
    // A SearchProductsRequest selects the search label; any other request selects the listing
    // label.
    String str3 = fragment.getProductListViewModel().request instanceof SearchProductsRequest ? "searchViewListing" : "Product listing";
    Product product2 = fragment.getProductListViewModel().selectedProduct;
    // A missing selected product becomes the text "null" through String.valueOf.
    String optionId = String.valueOf(product2 != null ? product2.getOptionId() : null);
    Product product3 = fragment.getProductListViewModel().selectedProduct;
    Boolean stockAvailable;
    Boolean outOfStock;
    // Example: stockAvailable false gives outOfStock true, and a null flag or no product gives
    // null.
    if (product3 != null && (stockAvailable = product3.getStockAvailable()) != null) {
        outOfStock = !stockAvailable;
    } else {
        outOfStock = null;
    }
    Product product4 = fragment.getProductListViewModel().selectedProduct;
    AnalyticsEvents.logRemoveFromFavorite(contextRequireContext, categoryTree, null, product, str3, optionId, outOfStock, product4 != null ? product4.getTitle() : null);
    Context context = fragment.getContext();
    Product product5 = fragment.getProductListViewModel().selectedProduct;
    // The product code stays null when nothing is selected, and unlike the add path it is still
    // set on both Adjust parameters.
    if (product5 != null) {
        productCode = product5.getProductCode();
    }
    if (context != null) {
        AdjustEvent adjustEvent = new AdjustEvent("ADJUST_REMOVE_FAVORITE_TOKEN");
        AdjustTracker.addCommonParameters(context, adjustEvent);
        adjustEvent.addCallbackParameter("product_id", productCode);
        adjustEvent.addPartnerParameter("product_id", productCode);
        Adjust.trackEvent(adjustEvent);
    }
    return Unit.INSTANCE;
}
}
