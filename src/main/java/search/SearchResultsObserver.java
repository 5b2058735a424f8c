/*
 * A single Observer class whose mode picks what it does with each emitted value for a
 * SearchFragment2 owner. Modes 0 and 2 refill the suggestion and trend lists and show the subtitle
 * or title, and modes 1 and 3 hide them. Mode 4 reacts to a cleared cart. Any other mode turns a
 * search result into either a product-list screen or a no-result dialog. Each value is cast to the
 * type its mode expects, so pairing a mode with the wrong source throws ClassCastException. Result
 * branches log success or failure to both analytics and Adjust, reading the query from the owner's
 * search view model.
 */
package search;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.belrator.android.network.data.GenericNetworkPopUp;
import com.belrator.android.network.entity.ClearShoppingCartEntity;
import com.belrator.android.network.model.product.QuickFilterOption;
import com.belrator.android.network.request.SearchProductsRequest;
import com.belrator.android.ui.HomeActivity;
import com.belrator.android.ui.productlist.ProductListFragment;
import com.belrator.android.ui.productlist.ProductListV2Fragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.analytics.AnalyticsEvents;
import app.common.AppUtils;
import app.findbody.ResultDispatcher;
import app.databinding.CategoryFragmentBinding;
import app.sms.register.NoSearchResultDialogFragment;

import tracking.AdjustTracker;
import events.CartUpdateEvent;

import ro.belrator.global.R;

import kotlin.jvm.internal.Intrinsics;

public final class SearchResultsObserver implements Observer {
    /**
     * Each mode must be registered on a source whose values match the cast in that branch of
     * onChanged.
     */
    public final int mode;
    public final SearchFragment2 owner;

    public SearchResultsObserver(SearchFragment2 searchFragment, int mode) {
        this.mode = mode;
        this.owner = searchFragment;
    }

    @Override
    public final void onChanged(Object value) {
        // Stays null unless the activity is a HomeActivity; the cart branch checks it before
        // resetting session state.
        HomeActivity homeActivity = null;
        switch (this.mode) {
            case 0:
                List suggestions = (List) value;
                int i2 = SearchFragment2.ZERO;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                ArrayList subtitleItems = this.owner.suggestionItems;
                // The owner's list is changed in place. A null value would make addAll throw
                // NullPointerException after the list was already cleared.
                subtitleItems.clear();
                subtitleItems.addAll((Collection) suggestions);
                // notifyDataSetChanged redraws every row, because no per-item change is worked
                // out.
                this.owner.adapter.notifyDataSetChanged();
                CategoryFragmentBinding categoryFragmentBinding = (CategoryFragmentBinding) this.owner.getBinding();
                // The subtitle shows after any update, even an empty list.
                categoryFragmentBinding.toolbarSubtitle.setVisibility(View.VISIBLE);
                return;
            case 1:
                String subtitlePayload = (String) value;
                int i3 = SearchFragment2.ZERO;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                CategoryFragmentBinding categoryFragmentBinding2 = (CategoryFragmentBinding) this.owner.getBinding();
                // The string payload itself is not read.
                categoryFragmentBinding2.toolbarSubtitle.setVisibility(View.GONE);
                return;
            case 2:
                List trends = (List) value;
                int i4 = SearchFragment2.ZERO;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                // Same in-place refill as mode 0, but for the trend list with frequentAdapter, and
                // with the title instead of the subtitle.
                ArrayList titleItems = this.owner.trendItems;
                titleItems.clear();
                titleItems.addAll((Collection) trends);
                this.owner.frequentAdapter.notifyDataSetChanged();
                CategoryFragmentBinding categoryFragmentBinding3 = (CategoryFragmentBinding) this.owner.getBinding();
                categoryFragmentBinding3.toolbarTitle.setVisibility(View.VISIBLE);
                return;
            case 3:
                String titlePayload = (String) value;
                int i5 = SearchFragment2.ZERO;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                CategoryFragmentBinding categoryFragmentBinding4 = (CategoryFragmentBinding) this.owner.getBinding();
                // As in mode 1, only visibility changes and the payload is not read.
                categoryFragmentBinding4.toolbarTitle.setVisibility(View.GONE);
                return;
            case 4:
                ClearShoppingCartEntity entity = (ClearShoppingCartEntity) value;
                int i6 = SearchFragment2.ZERO;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                // Posts a CartUpdateEvent on the default EventBus for its subscribers; the
                // entity's fields are not read.
                org.greenrobot.eventbus.EventBus.getDefault().post(new CartUpdateEvent(1, "", 0));
                FragmentActivity requireActivity = this.owner.requireActivity();
                // requireActivity throws if the fragment is detached. Any activity other than
                // HomeActivity leaves homeActivity null and skips the reset.
                if (requireActivity instanceof HomeActivity) {
                    homeActivity = (HomeActivity) requireActivity;
                }
                if (homeActivity != null) {
                    homeActivity.resetSessionState();
                    return;
                }
                return;
            default:
                List results = (List) value;
                int i7 = SearchFragment2.ZERO;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                // Both the product list and the dialogs are hosted by the owner's child fragment
                // manager.
                FragmentManager childFragmentManager = this.owner.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                // The transaction is opened for both outcomes but only committed when results are
                // present.
                FragmentTransaction beginTransaction = childFragmentManager.beginTransaction();
                Intrinsics.checkNotNullExpressionValue(beginTransaction, "fm.beginTransaction()");
                // A non-empty result opens the product list; an empty one shows a dialog.
                if (results != null && !results.isEmpty()) {
                    Context context = this.owner.getContext();
                    // Analytics gets the search method as type and the stored request's search
                    // text as keyword, or null when no request is stored.
                    String searchMethod = this.owner.getSearchViewModel().searchMethod;
                    SearchProductsRequest searchProductsRequest = this.owner.getSearchViewModel().searchRequest;
                    String searchText = searchProductsRequest != null ? searchProductsRequest.getSearchText() : null;
                    // getContext is null when the fragment is detached. The event is then skipped,
                    // but the screen change still happens.
                    if (context != null) {
                        AnalyticsEvents.logEvent(context, "search_success_view", androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("type", searchMethod), new kotlin.Pair("keyword", searchText)));
                    }
                    Context context2 = this.owner.getContext();
                    SearchProductsRequest searchProductsRequest2 = this.owner.getSearchViewModel().searchRequest;
                    String searchText2 = searchProductsRequest2 != null ? searchProductsRequest2.getSearchText() : null;
                    if (context2 != null) {
                        // The event token is used as given; the search term is added after the
                        // tracker's session parameters.
                        AdjustEvent successEvent = new AdjustEvent("l1d1ot");
                        AdjustTracker.addSessionParameters(context2, successEvent, "user_id", context2, "session_id", context2, "guest_session_id");
                        successEvent.addCallbackParameter("search_term", searchText2);
                        Adjust.trackEvent(successEvent);
                    }
                    // Arguments for the product list screen. Any value that is not Serializable is
                    // stored as null, so the receiving screen must accept missing entries.
                    Bundle args = new Bundle();
                    args.putSerializable("PRODUCT_LIST", results instanceof Serializable ? (Serializable) results : null);
                    args.putSerializable("TOTAL_FOUND_ITEM_COUNT", this.owner.getSearchViewModel().page);
                    List sortingOptions = this.owner.getSearchViewModel().searchResults;
                    args.putSerializable("SORTING_OPTIONS", sortingOptions instanceof Serializable ? (Serializable) sortingOptions : null);
                    List filters = this.owner.getSearchViewModel().filters;
                    args.putSerializable("FILTERS", filters instanceof Serializable ? (Serializable) filters : null);
                    QuickFilterOption quickFilterOption = this.owner.getSearchViewModel().selectedQuickFilter;
                    args.putSerializable("QUICK_FILTER_OPTION", quickFilterOption instanceof Serializable ? (Serializable) quickFilterOption : null);
                    args.putString("SEARCH_INFO_TEXT", this.owner.getSearchViewModel().query);
                    SearchProductsRequest searchProductsRequest3 = this.owner.getSearchViewModel().searchRequest;
                    args.putSerializable("LAST_SUCCESSFUL_REQUEST", searchProductsRequest3 instanceof Serializable ? (Serializable) searchProductsRequest3 : null);
                    // Taken from the live input, so it can differ from SEARCH_INFO_TEXT, which
                    // comes from the view model's query.
                    args.putString("SEARCH_TEXT", ((CategoryFragmentBinding) this.owner.getBinding()).searchInput.getText().toString());
                    Context requireContext = this.owner.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    // Falls back to "1" when the key is absent; an empty or "null" stored value is
                    // also mapped to "1" on the next line.
                    String countryId = requireContext.getSharedPreferences("", Context.MODE_PRIVATE).getString("DEFAULT_COUNTRY_ID", "1");
                    // Country id "1" (also when missing) uses the V2 product list.
                    Fragment productListV2Fragment = Intrinsics.areEqual((countryId == null || countryId.length() == 0 || Intrinsics.areEqual(countryId, "null")) ? "1" : countryId, "1") ? new ProductListV2Fragment() : new ProductListFragment();
                    // Only the V2 screen gets a count listener, a ResultDispatcher bound to the
                    // owner with the argument 13.
                    ProductListV2Fragment productListV2Fragment2 = productListV2Fragment instanceof ProductListV2Fragment ? (ProductListV2Fragment) productListV2Fragment : null;
                    if (productListV2Fragment2 != null) {
                        productListV2Fragment2.setCountListener(new ResultDispatcher(this.owner, 13));
                    }
                    productListV2Fragment.setArguments(args);
                    // The back-stack name is the one the empty-result path pops, so a later empty
                    // result removes this list.
                    beginTransaction.addToBackStack("ProductListFragment");
                    // replace swaps out whatever is in fragment_container3. commit is asynchronous
                    // and takes effect after this method returns.
                    beginTransaction.replace(R.id.fragment_container3, productListV2Fragment);
                    beginTransaction.commit();
                    return;
                }
                // Flag 1 is POP_BACK_STACK_INCLUSIVE, so the named entry and everything above it
                // are popped at once, removing any product list shown earlier. Nothing is popped
                // if no such entry exists.
                childFragmentManager.popBackStackImmediate("ProductListFragment", 1);
                // Both dialogs are built on every empty result, though only one of them is shown
                // below.
                Bundle noResultArgs = new Bundle();
                noResultArgs.putSerializable("NO_SEARCH_RESULT_NETWORK_POUP_UP", new GenericNetworkPopUp(AppUtils.getLocalizedStringFromFragment(this.owner, R.string.cantFindResult), "", 0, null));
                NoSearchResultDialogFragment noSearchResultDialogFragment = new NoSearchResultDialogFragment();
                noSearchResultDialogFragment.setArguments(noResultArgs);
                Bundle minLengthArgs = new Bundle();
                minLengthArgs.putSerializable("NO_SEARCH_RESULT_NETWORK_POUP_UP", new GenericNetworkPopUp(AppUtils.getLocalizedStringFromFragment(this.owner, R.string.enterAtLeastThreeChars), "", 0, null));
                NoSearchResultDialogFragment noSearchResultDialogFragment2 = new NoSearchResultDialogFragment();
                noSearchResultDialogFragment2.setArguments(minLengthArgs);
                CategoryFragmentBinding categoryFragmentBinding5 = (CategoryFragmentBinding) this.owner.getBinding();
                // The length is read from the live input. For example, "ab" gets the minimum-length
                // dialog, while "abc" gets the no-result dialog; the search is not started again.
                if (categoryFragmentBinding5.searchInput.getText().length() >= 3) {
                    noSearchResultDialogFragment.show(this.owner.getChildFragmentManager(), "noSearchResultDialogFragment");
                } else {
                    noSearchResultDialogFragment2.show(this.owner.getChildFragmentManager(), "minLengthDialogFragment");
                }
                // Failure is logged the same way as success, but as search_fail_view and with a
                // separate Adjust token.
                Context context3 = this.owner.getContext();
                String searchMethod = this.owner.getSearchViewModel().searchMethod;
                SearchProductsRequest searchProductsRequest4 = this.owner.getSearchViewModel().searchRequest;
                String searchText3 = searchProductsRequest4 != null ? searchProductsRequest4.getSearchText() : null;
                if (context3 != null) {
                    AnalyticsEvents.logEvent(context3, "search_fail_view", androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("type", searchMethod), new kotlin.Pair("keyword", searchText3)));
                }
                Context context4 = this.owner.getContext();
                SearchProductsRequest searchProductsRequest5 = this.owner.getSearchViewModel().searchRequest;
                String searchText4 = searchProductsRequest5 != null ? searchProductsRequest5.getSearchText() : null;
                if (context4 != null) {
                    AdjustEvent failEvent = new AdjustEvent("4kxr3z");
                    AdjustTracker.addSessionParameters(context4, failEvent, "user_id", context4, "session_id", context4, "guest_session_id");
                    failEvent.addCallbackParameter("search_term", searchText4);
                    Adjust.trackEvent(failEvent);
                    return;
                }
                return;
        }
    }
}
