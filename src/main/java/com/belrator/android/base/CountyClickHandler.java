/*
 * Handles a county tap for either a CountyDialogFragment (type 0) or a MultiTypeAdapter (any other
 * type). The adapter branch toggles the county's selected flag, redraws, and passes the county on
 * to its own listener, cast to CountyClickHandler; a type-0 handler there then refreshes the
 * dialog's selection view and button.
 */
package com.belrator.android.base;

import app.adapter.MultiTypeAdapter;

import com.belrator.android.network.model.address.County;

import kotlin.jvm.internal.Intrinsics;
import address.AddressCallback;

public final class CountyClickHandler implements AddressCallback {

    public final int type;

    public CountyClickHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public final Object target;

    @Override // selection.AddressCallback
    public final void onCountySelected(County selectedCounty) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(selectedCounty, "selectedCounty");
                CountyDialogFragment countyDialogFragment = (CountyDialogFragment) this.target;
                int unsetValue = CountyDialogFragment.UNSET_VALUE;
                // Only the dialog's views are refreshed from the current flags; the county
                // argument is not read.
                countyDialogFragment.updateSelectionVisibility();
                countyDialogFragment.updateButtonBackground();
                return;
            default:
                Intrinsics.checkNotNullParameter(selectedCounty, "selectedCounty");
                Boolean selected = selectedCounty.getSelected();
                // Flips TRUE and FALSE; a null flag stays null, so a county with no flag can never
                // be selected by tapping.
                selectedCounty.setSelected(selected != null ? Boolean.valueOf(!selected.booleanValue()) : null);
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) this.target;
                multiTypeAdapter.notifyDataSetChanged();
                ((CountyClickHandler) (AddressCallback) multiTypeAdapter.listener).onCountySelected(selectedCounty);
                return;
        }
    }
}
