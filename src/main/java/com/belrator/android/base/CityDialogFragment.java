/*
 * Shows a bottom-anchored, full-width dialog that lists the cities from the fragment arguments and
 * filters them with a search box. The full list is kept in cities, while filteredCities is what
 * the adapter shows; SearchTextWatcher type 0 rebuilds filteredCities on each text change, and
 * CitySelectionHandler type 0 reports a tapped city to listener and then dismisses. Clicking the
 * empty text also dismisses.
 */
package com.belrator.android.base;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.adapter.MultiTypeAdapter;
import app.databinding.FilterSearchBinding;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import selection.CitySelectionListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import ro.belrator.global.R;

public final class CityDialogFragment extends AppCompatDialogFragment {

    public static final int UNSET_VALUE = 0;

    /**
     * Full unfiltered list; empty until onViewCreated reads the arguments, so a search before then
     * finds nothing.
     */
    public List cities = EmptyList.INSTANCE;

    /**
     * Shared with the adapter, so it is only mutated in place and then notified.
     */
    public final ArrayList filteredCities = new ArrayList();

    /**
     * Handler type 0 forwards a tapped city to listener and then dismisses the dialog.
     */
    public final MultiTypeAdapter adapter = new MultiTypeAdapter(this.filteredCities, new CitySelectionHandler(this, 0));

    public final LinkedHashMap viewCache = new LinkedHashMap();

    public FilterSearchBinding binding;

    /**
     * Set from outside; when it is null, a selection only dismisses the dialog.
     */
    public CitySelectionListener listener;

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, R.layout.city_dialog_fragment, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, R.layo\u2026agment, container, false)");
        FilterSearchBinding filterSearchBinding = (FilterSearchBinding) inflate;
        this.binding = filterSearchBinding;
        Dialog dialog = getDialog();
        Window window = null;
        if (dialog != null) {
            window = dialog.getWindow();
        }
        if (window != null) {
            // Transparent, so only the layout's own background is drawn.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        return filterSearchBinding.getRoot();
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = null;
        if (dialog != null) {
            window = dialog.getWindow();
        }
        if (window == null) {
            return;
        }
        // Full width, with the height wrapping the content.
        window.setLayout(-1, -2);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        MultiTypeAdapter multiTypeAdapter;
        Serializable serializable = null;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        Window window = null;
        if (dialog != null) {
            window = dialog.getWindow();
        }
        if (window != null) {
            // Anchors the dialog to the bottom of the screen.
            window.setGravity(Gravity.BOTTOM);
        }
        FilterSearchBinding filterSearchBinding = this.binding;
        if (filterSearchBinding != null) {
            // The adapter is attached even when no city list arrives, which leaves an empty list
            // on screen.
            filterSearchBinding.recyclerView.setAdapter(this.adapter);
            Bundle arguments = getArguments();
            if (arguments != null) {
                serializable = arguments.getSerializable("CITY_DIALOG_CITY_LIST");
            }
            // A missing bundle, a missing key or a value of another type all leave the list empty.
            if (!(serializable instanceof CityListHolder)) {
                serializable = null;
            }
            CityListHolder cityListHolder = (CityListHolder) serializable;
            if (cityListHolder != null) {
                List cities = cityListHolder.cities;
                if (cities != null) {
                    this.cities = cities;
                    // The filtered list starts as a full copy, the same result an empty query
                    // would give.
                    this.filteredCities.clear();
                    this.filteredCities.addAll(cities);
                    multiTypeAdapter = this.adapter;
                    multiTypeAdapter.notifyDataSetChanged();
                }
            }
            FilterSearchBinding filterSearchBinding2 = this.binding;
            if (filterSearchBinding2 != null) {
                // Each text change filters filteredCities again by name prefix.
                filterSearchBinding2.searchEdit.addTextChangedListener(new SearchTextWatcher(this, 0));
                FilterSearchBinding filterSearchBinding3 = this.binding;
                if (filterSearchBinding3 != null) {
                    filterSearchBinding3.emptyText.setOnClickListener(v -> dismiss());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Reached only if onCreateView has not assigned the binding.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
