/*
 * Shows a county picker dialog pinned to the bottom of the screen, at full width and with a
 * transparent window background. onViewCreated takes a CountyListHolder from the arguments and
 * copies its list into counties and into adapterItems, which the MultiTypeAdapter displays. It
 * then refreshes two indicators: updateSelectionVisibility scans adapterItems, and
 * updateButtonBackground scans counties. The search field, the four buttons and the adapter's item
 * clicks each get a handler built from this fragment and an action index. The binding is set in
 * onCreateView, so getBinding is only usable after that.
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

import com.belrator.android.network.model.address.County;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import ro.belrator.global.R;

import app.adapter.MultiTypeAdapter;
import app.databinding.CountyDialogBinding;
import ui.searchstore.SearchStoreDialogCallback;

public final class CountyDialogFragment extends AppCompatDialogFragment {
    /**
     * Starts as an empty list, so updateButtonBackground has something to scan even when no holder
     * arrives. A holder's list is assigned here directly, not copied.
     */
    public List counties;
    public SearchStoreDialogCallback countySelectListener;
    /**
     * Handed to the adapter in the constructor, and refilled in place with clear and addAll rather
     * than replaced.
     */
    public final ArrayList adapterItems;
    public final MultiTypeAdapter adapter;
    public static final int UNSET_VALUE;
    public CountyDialogBinding binding;
    public final LinkedHashMap cachedViews;

    public final CountyDialogBinding getBinding() {
        return this.binding;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.county_dialog_fragment, container, false);
        this.binding = (CountyDialogBinding) inflated;

        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Colour 0 is fully transparent, so only the inflated layout's own background
                // shows.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }

        return this.getBinding().getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.cachedViews.clear();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the dialog spans the full width and
                // is only as tall as its content.
                window.setLayout(-1, -2);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // This pins the dialog to the bottom edge.
                window.setGravity(Gravity.BOTTOM);
            }
        }

        this.getBinding().recyclerCounty.setAdapter(this.adapter);
        Bundle arguments = this.getArguments();
        Serializable serializable;
        if (arguments != null) {
            serializable = arguments.getSerializable("COUNTY_DIALOG_CITY_LIST");
        } else {
            serializable = null;
        }

        // Missing arguments, a missing key or a value of another type all give null, which leaves
        // both lists empty.
        CountyListHolder holder = serializable instanceof CountyListHolder ? (CountyListHolder) serializable : null;
        if (holder != null) {
            List holderCounties = holder.counties;
            if (holderCounties != null) {
                this.counties = holderCounties;
                this.adapterItems.clear();
                this.adapterItems.addAll(holderCounties);
                this.adapter.notifyDataSetChanged();
                // adapterItems is filled before this call because updateSelectionVisibility reads
                // that list.
                this.updateSelectionVisibility();
                this.updateButtonBackground();
            }
        }

        // The index tells each shared handler class which job to do: 0 close, 1 select all, 2
        // remove selections, 3 complete the selection.
        this.getBinding().searchEditText.addTextChangedListener(new SearchTextWatcher(this, 1));
        this.getBinding().closeDialogButton.setOnClickListener(new CountyDialogClickHandler(this, 0));
        this.getBinding().selectAllLayout.setOnClickListener(new CountyDialogClickHandler(this, 1));
        this.getBinding().removeSelectionsButton.setOnClickListener(new CountyDialogClickHandler(this, 2));
        this.getBinding().completeTheSelectionButton.setOnClickListener(new CountyDialogClickHandler(this, 3));
    }

    // Shows the clear button only while at least one county is selected.
    public final void updateSelectionVisibility() {
        // getSelected may be null, which counts as unselected. For example, [false, null, true]
        // finds the third item and shows the button.
        County selectedCounty = null;
        for (Object item : this.adapterItems) {
            if (Boolean.TRUE.equals(((County) item).getSelected())) {
                selectedCounty = (County) item;
                break;
            }
        }

        if (selectedCounty != null) {
            this.getBinding().removeSelectionsButton.setVisibility(View.VISIBLE);
        } else {
            this.getBinding().removeSelectionsButton.setVisibility(View.GONE);
        }
    }

    // Uses the bordered background when every county is selected.
    public final void updateButtonBackground() {
        // Counts the selected entries of the full list rather than the adapter's list. For
        // example, with 3 counties and 2 selected, 2 ≠ 3 gives plain grey.
        ArrayList selectedCounties = new ArrayList();
        for (Object item : this.counties) {
            if (Boolean.TRUE.equals(((County) item).getSelected())) {
                selectedCounties.add(item);
            }
        }

        // An empty county list gives 0 == 0 and therefore the bordered background.
        if (selectedCounties.size() == this.counties.size()) {
            this.getBinding().selectAllLayout.setBackgroundResource(R.drawable.bg_button_grey_with_border);
        } else {
            this.getBinding().selectAllLayout.setBackgroundResource(R.drawable.bg_button_grey);
        }
    }

    public CountyDialogFragment() {
        this.counties = Collections.emptyList();
        this.adapterItems = new ArrayList();
        // The adapter reports item clicks through action 0 of the county click handler.
        this.adapter = new MultiTypeAdapter(this.adapterItems, new CountyClickHandler(this, 0));
        this.cachedViews = new LinkedHashMap();
    }

    static {
        UNSET_VALUE = 0;
    }
}
