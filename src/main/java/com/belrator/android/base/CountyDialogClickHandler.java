/*
 * Handles four buttons of CountyDialogFragment, chosen by type: 0 closes, 1 selects every shown
 * county, 2 clears every shown county, and any other value confirms. Confirming builds a summary
 * from the full counties list, hands the selected counties and that summary to the search-store
 * fragment through countySelectListener, then closes.
 */
package com.belrator.android.base;

import android.view.View;

import app.common.AppUtils;
import app.databinding.SearchStoreBinding;

import com.belrator.android.network.model.address.County;
import com.belrator.android.ui.searchstore.SearchStoreFragment;

import java.util.ArrayList;
import java.util.Iterator;

import ro.belrator.global.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import ui.searchstore.SearchStoreDialogCallback;

public final class CountyDialogClickHandler implements View.OnClickListener {

    /**
     * Chooses the button behavior in onClick.
     */
    public final int type;

    public final CountyDialogFragment fragment;

    public CountyDialogClickHandler(CountyDialogFragment countyDialogFragment, int type) {
        this.type = type;
        this.fragment = countyDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        String summary;
        int type = this.type;
        CountyDialogFragment countyDialogFragment = this.fragment;
        switch (type) {
            case 0: {
                int unsetValue = CountyDialogFragment.UNSET_VALUE;
                Intrinsics.checkNotNullParameter(countyDialogFragment, "this$0");
                // Closes without reporting anything and leaves the county flags as they are.
                countyDialogFragment.dismiss();
                return;
            }
            case 1: {
                int unsetValue = CountyDialogFragment.UNSET_VALUE;
                Intrinsics.checkNotNullParameter(countyDialogFragment, "this$0");
                // Only adapterItems, the counties currently shown and possibly filtered, are
                // marked; counties that are hidden keep their flags.
                Iterator shownIterator = countyDialogFragment.adapterItems.iterator();
                while (shownIterator.hasNext()) {
                    ((County) shownIterator.next()).setSelected(Boolean.TRUE);
                }
                // Redraws the list, then updates the selection views and the button to match the
                // new flags.
                countyDialogFragment.adapter.notifyDataSetChanged();
                countyDialogFragment.updateSelectionVisibility();
                countyDialogFragment.updateButtonBackground();
                return;
            }
            // Counterpart of select-all: every shown county is set to FALSE.
            case 2: {
                int unsetValue = CountyDialogFragment.UNSET_VALUE;
                Intrinsics.checkNotNullParameter(countyDialogFragment, "this$0");
                Iterator shownIterator = countyDialogFragment.adapterItems.iterator();
                while (shownIterator.hasNext()) {
                    ((County) shownIterator.next()).setSelected(Boolean.FALSE);
                }
                countyDialogFragment.adapter.notifyDataSetChanged();
                countyDialogFragment.updateSelectionVisibility();
                countyDialogFragment.updateButtonBackground();
                return;
            }
            default: {
                int unsetValue = CountyDialogFragment.UNSET_VALUE;
                Intrinsics.checkNotNullParameter(countyDialogFragment, "this$0");
                // Reads the full counties list, not the filtered one, and counts only flags that
                // are exactly TRUE.
                Iterable iterable = (Iterable) countyDialogFragment.counties;
                ArrayList selectedCounties = new ArrayList();
                Iterator countyIterator = iterable.iterator();
                while (countyIterator.hasNext()) {
                    Object next = countyIterator.next();
                    if (Intrinsics.areEqual(((County) next).getSelected(), Boolean.TRUE)) {
                        selectedCounties.add(next);
                    }
                }
                // Summary text: none, all, or the selected county names
                if (selectedCounties.isEmpty()) {
                    // For example, nothing selected gives the selectCounty prompt, 40 of 40
                    // selected gives the chooseAllCounties text, and 2 of 40 gives their names.
                    summary = AppUtils.getLocalizedStringFromFragment(countyDialogFragment, R.string.selectCounty);
                } else if (selectedCounties.size() == countyDialogFragment.counties.size()) {
                    summary = AppUtils.getLocalizedStringFromFragment(countyDialogFragment, R.string.chooseAllCounties);
                } else {
                    ArrayList selectedNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedCounties, 10));
                    Iterator selectedIterator = selectedCounties.iterator();
                    while (selectedIterator.hasNext()) {
                        selectedNames.add(((County) selectedIterator.next()).getName());
                    }
                    // Joined with a comma and a space and no prefix or suffix; limit -1 means no
                    // truncation, so the ellipsis is never added, and names A and B become "A, B".
                    summary = CollectionsKt.joinToString(selectedNames, ", ", "", "", -1, "...", null);
                }
                // Without a listener the selection is not reported, but the dialog still closes.
                SearchStoreDialogCallback searchStoreDialogCallback = countyDialogFragment.countySelectListener;
                if (searchStoreDialogCallback != null) {
                    SearchStoreFragment fragment = searchStoreDialogCallback.fragment;
                    fragment.getClass();
                    // The fragment receives the selected county objects themselves, and its
                    // secondary text shows the summary.
                    fragment.displayItems = selectedCounties;
                    ((SearchStoreBinding) fragment.getBinding()).secondaryText.setText(summary);
                }
                countyDialogFragment.dismiss();
                return;
            }
        }
    }
}
