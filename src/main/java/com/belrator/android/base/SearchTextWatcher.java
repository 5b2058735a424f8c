/*
 * Reacts to every text change in a search or input field, with type choosing both the target and
 * the work: 0 filters a CityDialogFragment's cities by name prefix, 1 does the same for a
 * CountyDialogFragment's counties after saving the shown selections, 2 validates an
 * EditTextWithValidation again, and any other value filters a FilterSubFragment's items by
 * substring. Each filter rebuilds its shown list from the full list rather than narrowing the
 * previous result, so deleting characters widens the matches again.
 */
package com.belrator.android.base;

import android.text.Editable;

import androidx.fragment.app.FragmentActivity;

import app.callbacks.TextWatcherAdapter;
import app.filter2.FilterObserver;

import com.belrator.android.network.model.address.City;
import com.belrator.android.network.model.address.County;
import com.belrator.android.network.model.product.FilterItem;
import com.belrator.android.ui.component.EditTextWithValidation;
import com.belrator.android.ui.filter.FilterSubFragment;
import com.belrator.android.ui.filter.FilterViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import text.StringUtils;

public final class SearchTextWatcher extends TextWatcherAdapter {

    /**
     * Fixed at construction; decides how target is cast and which branch runs.
     */
    public final int type;

    public final Object target;

    /**
     * The observer added on the previous filter change; it is removed before a new one is added,
     * so observers do not pile up with each keystroke.
     */
    private FilterObserver filterObserver;

    public SearchTextWatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        switch (this.type) {
            case 0:
                CityDialogFragment cityDialogFragment = (CityDialogFragment) this.target;
                // Cleared first, so each change starts again from the full cities list.
                cityDialogFragment.filteredCities.clear();
                ArrayList cityMatches = new ArrayList();
                Iterator cityIterator = ((Iterable) cityDialogFragment.cities).iterator();
                while (cityIterator.hasNext()) {
                    Object next = cityIterator.next();
                    String name = ((City) next).getName();
                    // A city with a null name throws here and aborts the whole filter.
                    Intrinsics.checkNotNull(name);
                    // Both sides are lowercased with Turkish rules before a case-sensitive prefix
                    // test, so the match ignores case; İzmir lowercases to izmir and matches the
                    // query iz, and an empty query matches every city.
                    String lowerName = name.toLowerCase(new Locale("tr", "TR"));
                    Intrinsics.checkNotNullExpressionValue(lowerName, "this as java.lang.String).toLowerCase(locale)");
                    String query = String.valueOf(s).toLowerCase(new Locale("tr", "TR"));
                    Intrinsics.checkNotNullExpressionValue(query, "this as java.lang.String).toLowerCase(locale)");
                    if (StringUtils.startsWith(lowerName, query, false)) {
                        cityMatches.add(next);
                    }
                }
                cityDialogFragment.filteredCities.addAll(cityMatches);
                cityDialogFragment.adapter.notifyDataSetChanged();
                return;
            case 1:
                CountyDialogFragment countyDialogFragment = (CountyDialogFragment) this.target;
                // Carry the selection of the shown items over to the full county list
                Iterator shownIterator = countyDialogFragment.adapterItems.iterator();
                // A shown county matches a full-list entry only when both id and countyId are
                // equal; the first match takes the shown county's flag, and a shown county with no
                // match is skipped.
                while (shownIterator.hasNext()) {
                    County county = (County) shownIterator.next();
                    Iterator allIterator = ((Iterable) countyDialogFragment.counties).iterator();
                    Object match = null;
                    while (allIterator.hasNext()) {
                        Object next = allIterator.next();
                        County candidate = (County) next;
                        if (Intrinsics.areEqual(candidate.getId(), county.getId()) && Intrinsics.areEqual(candidate.getCountyId(), county.getCountyId())) {
                            match = next;
                            break;
                        }
                    }
                    County matched = (County) match;
                    if (matched != null) {
                        matched.setSelected(county.getSelected());
                    }
                }
                // The shown list is rebuilt from the full list, so afterwards it holds the full
                // list's own objects, carrying the flags just copied over.
                countyDialogFragment.adapterItems.clear();
                ArrayList countyMatches = new ArrayList();
                Iterator countyIterator = ((Iterable) countyDialogFragment.counties).iterator();
                while (countyIterator.hasNext()) {
                    Object next = countyIterator.next();
                    String name = ((County) next).getName();
                    Intrinsics.checkNotNull(name);
                    String lowerName = name.toLowerCase(new Locale("tr", "TR"));
                    Intrinsics.checkNotNullExpressionValue(lowerName, "this as java.lang.String).toLowerCase(locale)");
                    String query = String.valueOf(s).toLowerCase(new Locale("tr", "TR"));
                    Intrinsics.checkNotNullExpressionValue(query, "this as java.lang.String).toLowerCase(locale)");
                    // Same Turkish-locale prefix test as for cities; an empty query shows every
                    // county.
                    if (StringUtils.startsWith(lowerName, query, false)) {
                        countyMatches.add(next);
                    }
                }
                countyDialogFragment.adapterItems.addAll(countyMatches);
                countyDialogFragment.adapter.notifyDataSetChanged();
                return;
            // Any edit runs the field's validation again.
            case 2:
                ((EditTextWithValidation) this.target).validate();
                return;
            default:
                // Filter items are matched by a substring anywhere in the title, not by prefix,
                // lowercased with the activity's default locale.
                FilterSubFragment filterSubFragment = (FilterSubFragment) this.target;
                int defaultIndex = FilterSubFragment.DEFAULT_INDEX;
                filterSubFragment.getFilterViewModel().sortSelectedItemsFirst(new ArrayList<>());
                FilterViewModel filterViewModel = filterSubFragment.getFilterViewModel();
                ArrayList filterMatches = new ArrayList();
                Iterator itemIterator = filterSubFragment.allItems.iterator();
                while (itemIterator.hasNext()) {
                    Object next = itemIterator.next();
                    String title = ((FilterItem) next).getTitle();
                    Intrinsics.checkNotNull(title);
                    // requireActivity throws if the fragment is detached, and the activity must be
                    // a BaseActivity for the cast to succeed.
                    FragmentActivity activity = filterSubFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    String lowerTitle = title.toLowerCase(((BaseActivity) activity).getLocalization().getDefaultLocale());
                    Intrinsics.checkNotNullExpressionValue(lowerTitle, "this as java.lang.String).toLowerCase(locale)");
                    String text = String.valueOf(s);
                    FragmentActivity activity2 = filterSubFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity()");
                    String query = text.toLowerCase(((BaseActivity) activity2).getLocalization().getDefaultLocale());
                    Intrinsics.checkNotNullExpressionValue(query, "this as java.lang.String).toLowerCase(locale)");
                    // For example, the query red matches a title Dark Red because both are
                    // lowercased; an empty query keeps every item.
                    if (StringUtils.contains(lowerTitle, query, false)) {
                        filterMatches.add(next);
                    }
                }
                filterViewModel.sortSelectedItemsFirst(filterMatches);
                // The old observer is removed first; otherwise each keystroke would add one more
                // observer to the sorted items.
                if (this.filterObserver != null) {
                    filterSubFragment.getFilterViewModel().getSortedFilterItems().removeObserver(this.filterObserver);
                }
                this.filterObserver = new FilterObserver(filterSubFragment, 6);
                // Tied to the view lifecycle owner, so the observer stops along with the
                // fragment's view.
                filterSubFragment.getFilterViewModel().getSortedFilterItems().observe(filterSubFragment.getViewLifecycleOwner(), this.filterObserver);
                return;
        }
    }
}
