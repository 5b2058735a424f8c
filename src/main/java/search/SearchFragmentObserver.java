/*
 * Reacts to SearchFragment's LiveData updates, with the kind choosing the stream: 0 refills the
 * frequent-searches list, 1 hides its title, 2 handles a cleared cart and any other value handles
 * product search results. For results, a null or empty list opens a no-results dialog and logs
 * failure events. A non-empty list logs success events, packs the results and the view model's
 * search state into a bundle, clears the search field and navigates to the product list. Analytics
 * read searchMethod and searchRequest from the view model, so both must describe the current
 * search when results arrive.
 */
package search;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;

import app.analytics.AnalyticsEvents;
import app.sms.register.NoSearchResultDialogFragment;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.belrator.android.base.view.edittext.BaseEditTextRegular;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.network.data.GenericNetworkPopUp;
import com.belrator.android.network.entity.ClearShoppingCartEntity;
import com.belrator.android.network.model.product.QuickFilterOption;
import com.belrator.android.network.request.SearchProductsRequest;
import com.belrator.android.ui.HomeActivity;
import com.belrator.android.ui.search.SearchFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import tracking.AdjustTracker;

import app.common.AppUtils;

import ro.belrator.global.R;

import bus.EventDispatcher;

import events.CartUpdateEvent;

import kotlin.jvm.internal.Intrinsics;

public final class SearchFragmentObserver implements Observer {
    public final SearchFragment fragment;
    /**
     * Set once per observer. The value's runtime type must match what this kind's branch casts it
     * to, or onChanged throws ClassCastException.
     */
    public final int kind;

    public SearchFragmentObserver(SearchFragment searchFragment, int kind) {
        this.kind = kind;
        this.fragment = searchFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int kind = this.kind;
        SearchFragment searchFragment = this.fragment;
        switch (kind) {
            case 0: {
                // The shown list is emptied and then refilled, so entries never pile up across
                // updates.
                List frequentSearches = (List) value;
                int flags = SearchFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                ArrayList shownItems = searchFragment.items;
                shownItems.clear();
                shownItems.addAll(frequentSearches);
                // Notify after refilling, then show the title.
                searchFragment.frequentSearchesAdapter.notifyDataSetChanged();
                ((BaseTextViewRegular) searchFragment.requireView().findViewById(R.id.frequentSearchesTitleView)).setVisibility(View.VISIBLE);
                return;
            }
            // Kind 1 ignores the value and hides the title.
            case 1: {
                int flags = SearchFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                ((BaseTextViewRegular) searchFragment.requireView().findViewById(R.id.frequentSearchesTitleView)).setVisibility(View.GONE);
                return;
            }
            case 2: {
                // The cart entity's fields are not read. Its arrival alone posts the cart update
                // and, inside HomeActivity, resets the session.
                ClearShoppingCartEntity clearShoppingCartEntity = (ClearShoppingCartEntity) value;
                int flags = SearchFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                // Posted on the shared default dispatcher, so it reaches any subscriber for
                // CartUpdateEvent.
                EventDispatcher.getDefault().post(new CartUpdateEvent(1, "", 0));
                FragmentActivity requireActivity = searchFragment.requireActivity();
                // Any other host activity just skips the reset.
                HomeActivity homeActivity = requireActivity instanceof HomeActivity ? (HomeActivity) requireActivity : null;
                if (homeActivity != null) {
                    homeActivity.resetSessionState();
                    return;
                }
                return;
            }
            default: {
                List results = (List) value;
                int flags = SearchFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                // Null and empty lists both take the no-results path.
                if (results == null ? true : results.isEmpty()) {
                    Bundle noResultArgs = new Bundle();
                    NoSearchResultDialogFragment noSearchResultDialogFragment = new NoSearchResultDialogFragment();
                    // The dialog gets a popup built from the localized cant-find text, and is
                    // shown through the child fragment manager so it belongs to this fragment.
                    noResultArgs.putSerializable("NO_SEARCH_RESULT_NETWORK_POUP_UP",
                            new GenericNetworkPopUp(AppUtils.getLocalizedStringFromFragment(searchFragment, R.string.cantFindResult), "", 0, null));
                    noSearchResultDialogFragment.setArguments(noResultArgs);
                    noSearchResultDialogFragment.show(searchFragment.getChildFragmentManager(), "noSearchResultDialogFragment");
                    Context context = searchFragment.getContext();
                    String searchSource = searchFragment.getSearchViewModel().searchMethod;
                    SearchProductsRequest searchRequest = searchFragment.getSearchViewModel().searchRequest;
                    // searchRequest may be null; the keyword is then logged as null.
                    String searchText = searchRequest != null ? searchRequest.getSearchText() : null;
                    // Each event is skipped when the fragment has no context, but the dialog has
                    // already been shown either way.
                    if (context != null) {
                        AnalyticsEvents.logEvent(context, "search_fail_view", androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("type", searchSource), new kotlin.Pair("keyword", searchText)));
                    }
                    Context adjustContext = searchFragment.getContext();
                    SearchProductsRequest adjustRequest = searchFragment.getSearchViewModel().searchRequest;
                    String adjustSearchText = adjustRequest != null ? adjustRequest.getSearchText() : null;
                    if (adjustContext != null) {
                        // Failure uses its own event token; the success path below reuses the
                        // token sent when the search was submitted.
                        AdjustEvent adjustEvent = new AdjustEvent("ADJUST_SEARCH_FAIL_EVENT_TOKEN");
                        AdjustTracker.addSessionParameters(adjustContext, adjustEvent, "user_id", adjustContext, "session_id", adjustContext, "guest_session_id");
                        adjustEvent.addCallbackParameter("search_term", adjustSearchText);
                        Adjust.trackEvent(adjustEvent);
                    }
                    return;
                }
                // Success tracking follows the failure path, but with the success event name and
                // the plain search token.
                Context context2 = searchFragment.getContext();
                String searchSource2 = searchFragment.getSearchViewModel().searchMethod;
                SearchProductsRequest searchRequest2 = searchFragment.getSearchViewModel().searchRequest;
                String searchText2 = searchRequest2 != null ? searchRequest2.getSearchText() : null;
                if (context2 != null) {
                    AnalyticsEvents.logEvent(context2, "search_success_view", androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("type", searchSource2), new kotlin.Pair("keyword", searchText2)));
                }
                Context adjustContext2 = searchFragment.getContext();
                SearchProductsRequest adjustRequest2 = searchFragment.getSearchViewModel().searchRequest;
                String adjustSearchText2 = adjustRequest2 != null ? adjustRequest2.getSearchText() : null;
                if (adjustContext2 != null) {
                    AdjustEvent adjustEvent2 = new AdjustEvent("ADJUST_SEARCH_EVENT_TOKEN");
                    AdjustTracker.addSessionParameters(adjustContext2, adjustEvent2, "user_id", adjustContext2, "session_id", adjustContext2, "guest_session_id");
                    adjustEvent2.addCallbackParameter("search_term", adjustSearchText2);
                    Adjust.trackEvent(adjustEvent2);
                }
                // Objects that are not Serializable are stored as null instead of failing the put.
                Bundle args = new Bundle();
                args.putString("SEARCH_TEXT", ((BaseEditTextRegular) searchFragment.requireView().findViewById(R.id.etSearch)).getText().toString());
                args.putSerializable("PRODUCT_LIST", results instanceof Serializable ? (Serializable) results : null);
                args.putSerializable("TOTAL_FOUND_ITEM_COUNT", searchFragment.getSearchViewModel().page);
                List sortingOptions = searchFragment.getSearchViewModel().searchResults;
                // Sorting options come from the view model's searchResults field. Filters, the
                // selected quick filter and the last request are added the same way, each null if
                // absent or not Serializable.
                args.putSerializable("SORTING_OPTIONS", sortingOptions instanceof Serializable ? (Serializable) sortingOptions : null);
                List filters = searchFragment.getSearchViewModel().filters;
                args.putSerializable("FILTERS", filters instanceof Serializable ? (Serializable) filters : null);
                QuickFilterOption selectedQuickFilter = searchFragment.getSearchViewModel().selectedQuickFilter;
                args.putSerializable("QUICK_FILTER_OPTION", selectedQuickFilter instanceof Serializable ? (Serializable) selectedQuickFilter : null);
                SearchProductsRequest lastRequest = searchFragment.getSearchViewModel().searchRequest;
                args.putSerializable("LAST_SUCCESSFUL_REQUEST", lastRequest instanceof Serializable ? (Serializable) lastRequest : null);
                args.putString("SEARCH_TEXT", ((BaseEditTextRegular) searchFragment.requireView().findViewById(R.id.etSearch)).getText().toString());
                BaseEditTextRegular baseEditTextRegular2 = (BaseEditTextRegular) searchFragment.requireView().findViewById(R.id.etSearch);
                // The field is cleared only after its text has gone into the bundle; clearing it
                // earlier would put an empty SEARCH_TEXT in the bundle.
                baseEditTextRegular2.getText().clear();
                FragmentActivity requireActivity2 = searchFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                // Navigation goes through the activity's navHostFragment controller, not the
                // fragment's own, so the global action must exist in that hosted graph.
                Navigation.findNavController(requireActivity2, R.id.navHostFragment).navigate(R.id.action_global_productListFragment, args);
                return;
            }
        }
    }
}
