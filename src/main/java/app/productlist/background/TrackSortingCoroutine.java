/*
 * Logs which sort option was applied to the product list. The chosen index is captured at
 * construction and carried into each copy that create makes. invokeSuspend looks the index up in
 * the view model's sorting options and logs the option's value with the category tree and screen
 * name.
 */
package app.productlist.background;

import android.content.Context;
import android.os.Bundle;

import com.belrator.android.network.model.product.SortingOption;
import com.belrator.android.network.request.SearchProductsRequest;
import com.belrator.android.ui.productlist.ProductListFragment;

import java.io.Serializable;
import java.util.List;

import coroutineimpl.SuspendBlock;

import functions.SuspendFunction2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import app.analytics.AnalyticsEvents;

public final class TrackSortingCoroutine extends SuspendBlock implements SuspendFunction2 {

public final ProductListFragment fragment;

/**
 * Index into the view model's sorting options; it must be within that list's bounds when the block
 * runs.
 */
public final int sortIndex;

public TrackSortingCoroutine(ProductListFragment productListFragment, int sortIndex, Continuation continuation) {
    super(continuation);
    this.fragment = productListFragment;
    this.sortIndex = sortIndex;
}

@Override // coroutineimpl.SuspendBlock
public final Continuation create(Object value, Continuation continuation) {
    // The value argument is ignored; the copy keeps both the fragment and sortIndex.
    return new TrackSortingCoroutine(this.fragment, this.sortIndex, continuation);
}

@Override // functions.SuspendFunction2
public final Object invoke(Object scope, Object completion) {
    TrackSortingCoroutine trackSortingCoroutine = (TrackSortingCoroutine) create((CoroutineScope) scope, (Continuation) completion);
    Unit unit = Unit.INSTANCE;
    trackSortingCoroutine.invokeSuspend(unit);
    return unit;
}

@Override // coroutineimpl.SuspendBlock
public final Object invokeSuspend(Object result) {
    String value = null;
    ResultKt.throwOnFailure(result);
    ProductListFragment fragment = this.fragment;
    Context contextRequireContext = fragment.requireContext();
    Bundle arguments = fragment.getArguments();
    Serializable categoryTree = arguments != null ? arguments.getSerializable("CATEGORY_TREE") : null;
    boolean frequentSearchHandled = ProductListFragment.frequentSearchHandled;
    // A SearchProductsRequest gives the search label; any other request gives the listing label.
    String screenName = fragment.getProductListViewModel().request instanceof SearchProductsRequest ? "searchViewListing" : "Product listing";
    List list = fragment.getProductListViewModel().getSortingOptions();
    if (list != null) {
        // An index outside the list throws IndexOutOfBoundsException, while a null list or null
        // entry logs a null value. Example: index 1 over two options logs the second option's
        // value.
        SortingOption option = (SortingOption) list.get(this.sortIndex);
        if (option != null) {
            value = option.getValue();
        }
    }
    AnalyticsEvents.logOrderedProducts(contextRequireContext, categoryTree, screenName, value);
    return Unit.INSTANCE;
}
}
