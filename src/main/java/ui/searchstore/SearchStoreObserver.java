/*
 * Handles LiveData emissions for the store search screen in two ways chosen by type. Type 0 reads
 * the view model's selectedStore value as a list of counties, marks those that match items the
 * fragment already displays, and opens a county picker dialog with them. Any other type takes an
 * emitted store list and logs a search analytics event from the selected size, a pending size and
 * the chosen city's name. It records the logged bundle on the fragment, then shows either the
 * empty state or the list with a fresh adapter.
 */
package ui.searchstore;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;
import app.analytics.AnalyticsEvents;
import app.databinding.SearchStoreBinding;

import com.belrator.android.base.CountyDialogFragment;
import com.belrator.android.base.CountyListHolder;
import com.belrator.android.network.model.address.City;
import com.belrator.android.network.model.address.County;
import com.belrator.android.network.model.productDetail.Size;
import com.belrator.android.ui.searchstore.SearchStoreFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import ro.belrator.global.R;

import kotlin.jvm.internal.Intrinsics;

public final class SearchStoreObserver implements Observer {
    public final int type;
    public final SearchStoreFragment fragment;

    public SearchStoreObserver(SearchStoreFragment searchStoreFragment, int type) {
        this.type = type;
        this.fragment = searchStoreFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object newValue) {
        // Stays null unless an analytics event is actually logged, so savedBundle is cleared on
        // searches that log nothing.
        Bundle loggedBundle = null;
        switch (this.type) {
            case 0: {
                List emitted = (List) newValue;
                int i11 = SearchStoreFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                FragmentActivity activity = this.fragment.getActivity();
                Object value = this.fragment.getSearchStoreViewModel().selectedStore.getValue();
                // Without an attached activity or a selectedStore value the emission is ignored
                // and no dialog opens.
                if (activity != null && value != null) {
                    List counties = (List) value;
                    // Mark every county in the list that matches an already displayed one as selected
                    for (County county : (List<County>) (List) this.fragment.displayItems) {
                        Iterator countyIterator = counties.iterator();
                        County match = null;
                        while (countyIterator.hasNext()) {
                            County candidate = (County) countyIterator.next();
                            // Both ids must match, and areEqual counts two nulls as equal; for
                            // example, a displayed item with id 5 and county id 2 matches a
                            // candidate with 5 and 2, but not one with 5 and 3.
                            if (Intrinsics.areEqual(candidate.getId(), county.getId())
                                    && Intrinsics.areEqual(candidate.getCountyId(), county.getCountyId())) {
                                match = candidate;
                                // Only the first matching county is marked for each displayed
                                // item; a later duplicate keeps its earlier selected state.
                                break;
                            }
                        }
                        if (match != null) {
                            // The flag is set on the county objects held in selectedStore, not on
                            // copies, so it is already set when the list goes into the dialog's
                            // arguments.
                            match.setSelected(Boolean.TRUE);
                        }
                    }
                    CountyDialogFragment countyDialogFragment = new CountyDialogFragment();
                    Bundle args = new Bundle();
                    CountyListHolder countyListHolder = new CountyListHolder();
                    countyListHolder.counties = counties;
                    args.putSerializable("COUNTY_DIALOG_CITY_LIST", countyListHolder);
                    countyDialogFragment.setArguments(args);
                    countyDialogFragment.setStyle(1, R.style.CustomDialog_NoTitle);
                    // County choices come back through a callback holding this fragment.
                    countyDialogFragment.countySelectListener = new SearchStoreDialogCallback(this.fragment);
                    countyDialogFragment.show(activity.getSupportFragmentManager(), "");
                }
                return;
            }
            default: {
                List stores = (List) newValue;
                int i13 = SearchStoreFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Context context = this.fragment.getContext();
                Size size = this.fragment.selectedSize;
                // With no selected size, the value recorded for the event is null rather than left
                // out.
                String sizeValue = size != null ? size.getValue() : null;
                ArrayList data = this.fragment.adapterItems;
                String heightValue;
                Size pendingSize;
                // The pending size counts only when the fragment has adapter items; with a null or
                // empty list the height stays null even if a pending size exists.
                if (data != null && !data.isEmpty() && (pendingSize = this.fragment.pendingSize) != null) {
                    heightValue = pendingSize.getValue();
                } else {
                    heightValue = null;
                }
                // The cities again come from the view model's error value; the name is that of the
                // first city whose cityId equals selectedIndex, so with ids 12 and 34 and index 34
                // the second city's name is used.
                List cities = (List) this.fragment.getSearchStoreViewModel().error.getValue();
                String name;
                if (cities != null) {
                    Iterator cityIterator = cities.iterator();
                    City selectedCity = null;
                    while (cityIterator.hasNext()) {
                        City city = (City) cityIterator.next();
                        Integer cityId = city.getCityId();
                        if (cityId != null && cityId.intValue() == this.fragment.selectedIndex) {
                            selectedCity = city;
                            break;
                        }
                    }
                    // No list, no match, or only cities with a null id all give a null name.
                    name = selectedCity != null ? selectedCity.getName() : null;
                } else {
                    name = null;
                }
                // The event is logged only with a context and an existing lastBundle; the three
                // keys are written into that shared bundle, replacing earlier values, nulls
                // included.
                if (context != null) {
                    Bundle lastBundle = AnalyticsEvents.lastBundle;
                    if (lastBundle != null) {
                        lastBundle.putString("boy", heightValue);
                        lastBundle.putString("beden", sizeValue);
                        lastBundle.putString("il", name);
                        AnalyticsEvents.logEvent(context, "searched_onstore", lastBundle);
                        loggedBundle = lastBundle;
                    }
                }
                // Set on every emission: the logged bundle when an event was sent, otherwise null.
                this.fragment.savedBundle = loggedBundle;
                Collection collection = stores;
                // A null or empty result shows the empty-state views and hides the list. Any
                // results do the reverse.
                if (collection == null || collection.isEmpty()) {
                    ((SearchStoreBinding) this.fragment.getBinding()).lottieView.setVisibility(View.VISIBLE);
                    ((SearchStoreBinding) this.fragment.getBinding()).semiBoldFooter.setVisibility(View.VISIBLE);
                    ((SearchStoreBinding) this.fragment.getBinding()).thirdList.setVisibility(View.GONE);
                } else {
                    ((SearchStoreBinding) this.fragment.getBinding()).lottieView.setVisibility(View.GONE);
                    ((SearchStoreBinding) this.fragment.getBinding()).semiBoldFooter.setVisibility(View.GONE);
                    ((SearchStoreBinding) this.fragment.getBinding()).thirdList.setVisibility(View.VISIBLE);
                    // A new adapter is built for each non-empty emission, so the list always shows
                    // the latest stores.
                    RecyclerView recyclerView = ((SearchStoreBinding) this.fragment.getBinding()).thirdList;
                    // The empty check above has already sent null to the other branch, so this
                    // check always passes here.
                    Intrinsics.checkNotNullExpressionValue(stores, "it");
                    // Each new adapter gets its own callback holding the fragment.
                    SearchStoreDialogCallback searchStoreDialogCallback = new SearchStoreDialogCallback(this.fragment);
                    MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(stores, searchStoreDialogCallback);
                    recyclerView.setAdapter(multiTypeAdapter);
                }
                return;
            }
        }
    }
}
