/*
 * Logs which sort option the user picked on a product list, as a one-shot coroutine body. invoke
 * copies the context, fragment and index into a new instance bound to the continuation and runs
 * invokeSuspend. That method looks the index up in the view model's sorting options and passes the
 * option's value to AnalyticsEvents.logOrderedProducts. The category tree and listing name are
 * passed along with it.
 */
package app.productlist.background;

import android.content.Context;
import android.os.Bundle;

import com.belrator.android.network.model.product.SortingOption;
import com.belrator.android.network.request.SearchProductsRequest;
import com.belrator.android.ui.productlist.ProductListV2Fragment;

import java.io.Serializable;
import java.util.List;

import app.analytics.AnalyticsEvents;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import coroutineimpl.SuspendBlock;
import functions.SuspendFunction2;

public final class SortOptionTrackingJob extends SuspendBlock implements SuspendFunction2 {
    /**
     * The event uses this context from construction, not the fragment's current one.
     */
    public final Context context;
    public final ProductListV2Fragment fragment;
    /**
     * Must be a valid position in the view model's sorting options when the body runs, since it is
     * passed straight to get.
     */
    public final int sortIndex;

    public SortOptionTrackingJob(Context context, ProductListV2Fragment fragment, int sortIndex, Continuation continuation2) {
        super(continuation2);
        this.context = context;
        this.fragment = fragment;
        this.sortIndex = sortIndex;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SortOptionTrackingJob) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ProductListV2Fragment productListV2Fragment = this.fragment;
        Bundle arguments = productListV2Fragment.getArguments();
        Serializable serializable = arguments != null ? arguments.getSerializable("CATEGORY_TREE") : null;
        boolean flag = ProductListV2Fragment.sFlag;
        String listingName = "Product listing";
        if(productListV2Fragment.getListViewModel().getRequest() instanceof SearchProductsRequest)
          listingName = "searchViewListing";
        List listOfSorting = productListV2Fragment.getListViewModel().getSortingOptions();
        String value = null;
        SortingOption option;
        // A null list or a null entry leaves value null, and the event is still logged with it.
        if (listOfSorting != null && (option = (SortingOption) listOfSorting.get(sortIndex)) != null) {
            value = option.getValue();
        }
        AnalyticsEvents.logOrderedProducts(context, serializable, listingName, value);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation2) {
        ProductListV2Fragment productListV2Fragment = this.fragment;
        int index = this.sortIndex;
        // All three fields are copied, so the new instance logs the same choice.
        return new SortOptionTrackingJob(this.context, productListV2Fragment, index, continuation2);
    }
}
