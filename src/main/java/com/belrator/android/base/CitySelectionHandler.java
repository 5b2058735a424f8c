/*
 * Routes a city selection according to type: 0 for a CityDialogFragment, 1 for a
 * SearchStoreFragment and any other value for a MultiTypeAdapter. target must have the class that
 * matches type, since each branch casts it without checking.
 */
package com.belrator.android.base;

import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import app.adapter.MultiTypeAdapter;
import app.databinding.SearchStoreBinding;

import com.belrator.android.network.model.address.City;
import com.belrator.android.ui.searchstore.SearchStoreFragment;
import com.belrator.android.ui.searchstore.SearchStoreViewModel;

import coroutines.CoroutineLauncher;
import kotlin.jvm.internal.Intrinsics;
import selection.CitySelectionListener;
import ui.searchstore.SearchStoreCoroutine;

public final class CitySelectionHandler implements CitySelectionListener {

    /**
     * Fixed at construction; chooses which branch of onCitySelected runs and how target is cast.
     */
    public final int type;

    public CitySelectionHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public final Object target;

    @Override // selection.CitySelectionListener
    public final void onCitySelected(City selectedCity) {
        int intValue;
        switch (this.type) {
            case 0:
                // The dialog forwards the city to its listener, if it has one, and dismisses
                // afterwards in either case.
                Intrinsics.checkNotNullParameter(selectedCity, "selectedCity");
                CityDialogFragment cityDialogFragment = (CityDialogFragment) this.target;
                CitySelectionListener citySelectionListener = cityDialogFragment.listener;
                if (citySelectionListener != null) {
                    ((CitySelectionHandler) citySelectionListener).onCitySelected(selectedCity);
                }
                cityDialogFragment.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(selectedCity, "selectedCity");
                SearchStoreFragment searchStoreFragment = (SearchStoreFragment) this.target;
                // Shows the city name in a short toast, then takes the city id, using 0 when the
                // id is null.
                Toast.makeText(searchStoreFragment.getContext(), selectedCity.getName(), Toast.LENGTH_SHORT).show();
                Integer cityId = selectedCity.getCityId();
                if (cityId != null) {
                    intValue = cityId.intValue();
                } else {
                    intValue = 0;
                }
                // After the id is stored, the city name fills the primary text and the secondary
                // text is cleared, so a county summary from an earlier city does not stay on
                // screen.
                searchStoreFragment.selectedIndex = intValue;
                ((SearchStoreBinding) searchStoreFragment.getBinding()).regularText.setFocusable(true);
                ((SearchStoreBinding) searchStoreFragment.getBinding()).regularText.setText(selectedCity.getName());
                ((SearchStoreBinding) searchStoreFragment.getBinding()).secondaryText.setText("");
                SearchStoreViewModel searchStoreViewModel = searchStoreFragment.getSearchStoreViewModel();
                Integer num = searchStoreFragment.selectedIndex;
                searchStoreViewModel.getClass();
                // Starts a coroutine in the view model's scope with the selected city id, so the
                // work is cancelled along with the view model.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(searchStoreViewModel), null, new SearchStoreCoroutine(searchStoreViewModel, num, null), 3);
                return;
            default:
                // Inside an adapter, the tap is passed on to the adapter's own listener.
                Intrinsics.checkNotNullParameter(selectedCity, "selectedCity");
                ((CitySelectionHandler) (CitySelectionListener) ((MultiTypeAdapter) this.target).listener).onCitySelected(selectedCity);
                return;
        }
    }
}
