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

/**
 * Click handler for the county dialog, by type: 0 closes it, 1 selects all shown counties, 2
 * clears them, any other value confirms.
 */
public final class CountyDialogClickHandler implements View.OnClickListener {

    public final int type;

    public final CountyDialogFragment fragment;

    public CountyDialogClickHandler(CountyDialogFragment countyDialogFragment, int type) {
        this.type = type;
        this.fragment = countyDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        String string;
        int type = this.type;
        CountyDialogFragment countyDialogFragment = this.fragment;
        switch (type) {
            case 0: {
                int unsetValue = CountyDialogFragment.UNSET_VALUE;
                Intrinsics.checkNotNullParameter(countyDialogFragment, "this$0");
                countyDialogFragment.dismiss();
                return;
            }
            case 1: {
                int unsetValue = CountyDialogFragment.UNSET_VALUE;
                Intrinsics.checkNotNullParameter(countyDialogFragment, "this$0");
                // Only the filtered items in view change; counties hidden by the search keep their
                // state.
                Iterator it2 = countyDialogFragment.adapterItems.iterator();
                while (it2.hasNext()) {
                    ((County) it2.next()).setSelected(Boolean.TRUE);
                }
                countyDialogFragment.adapter.notifyDataSetChanged();
                countyDialogFragment.updateSelectionVisibility();
                countyDialogFragment.updateButtonBackground();
                return;
            }
            case 2: {
                int unsetValue = CountyDialogFragment.UNSET_VALUE;
                Intrinsics.checkNotNullParameter(countyDialogFragment, "this$0");
                Iterator it3 = countyDialogFragment.adapterItems.iterator();
                while (it3.hasNext()) {
                    ((County) it3.next()).setSelected(Boolean.FALSE);
                }
                countyDialogFragment.adapter.notifyDataSetChanged();
                countyDialogFragment.updateSelectionVisibility();
                countyDialogFragment.updateButtonBackground();
                return;
            }
            default: {
                int unsetValue = CountyDialogFragment.UNSET_VALUE;
                Intrinsics.checkNotNullParameter(countyDialogFragment, "this$0");
                // Confirming reads the selection from the full counties list, not the filtered
                // view.
                Iterable iterable = (Iterable) countyDialogFragment.counties;
                ArrayList arrayList = new ArrayList();
                Iterator it4 = iterable.iterator();
                while (it4.hasNext()) {
                    Object next = it4.next();
                    if (Intrinsics.areEqual(((County) next).getSelected(), Boolean.TRUE)) {
                        arrayList.add(next);
                    }
                }
                // Summary text: none, all, or the selected county names
                if (arrayList.isEmpty()) {
                    string = AppUtils.getLocalizedStringFromFragment(countyDialogFragment, R.string.selectCounty);
                } else if (arrayList.size() == countyDialogFragment.counties.size()) {
                    string = AppUtils.getLocalizedStringFromFragment(countyDialogFragment, R.string.chooseAllCounties);
                } else {
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                    Iterator it5 = arrayList.iterator();
                    while (it5.hasNext()) {
                        arrayList2.add(((County) it5.next()).getName());
                    }
                    string = CollectionsKt.joinToString(arrayList2, ", ", "", "", -1, "...", null);
                }
                SearchStoreDialogCallback searchStoreDialogCallback = countyDialogFragment.countySelectListener;
                // With no callback the selection is dropped, but the dialog still dismisses.
                if (searchStoreDialogCallback != null) {
                    SearchStoreFragment fragment = searchStoreDialogCallback.fragment;
                    fragment.getClass();
                    fragment.displayItems = arrayList;
                    ((SearchStoreBinding) fragment.getBinding()).secondaryText.setText(string);
                }
                countyDialogFragment.dismiss();
                return;
            }
        }
    }
}
