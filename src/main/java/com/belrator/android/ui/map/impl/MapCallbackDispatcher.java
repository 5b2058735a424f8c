/*
 * Routes Google Maps, activity-result and tab-layout callbacks to one target object, which each
 * method casts to the type it needs. The three map callbacks forward straight to static
 * GoogleMapImpl helpers. onActivityResult picks a branch by kind, each written for one fragment
 * type and one result type, and onConfigureTab titles order tabs. If the target or kind does not
 * fit the callback the dispatcher is registered for, the cast throws ClassCastException.
 */
package com.belrator.android.ui.map.impl;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;

import barcode.BarcodeRunnable;

import app.callbacks.MapClickCallback;
import app.callbacks.MapLoadedCallback;
import app.callbacks.MarkerClickCallback;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.belrator.android.base.BaseFragment;
import com.belrator.android.base.view.edittext.BaseEditTextRegular;
import com.belrator.android.ui.HomeActivity;
import com.belrator.android.ui.productlist.ProductListV2Fragment;
import com.belrator.android.ui.profile.deleteaccount.DeleteAccountFragment;
import com.belrator.android.ui.profile.order.OrderFragment;
import com.belrator.android.ui.search.SearchFragment;
import com.belrator.android.ui.search.SearchViewModel;
import com.belrator.android.ui.search.barcodesearch.BarcodeSearchFragment;
import com.belrator.android.ui.splash.SplashViewModel;

import app.common.AppUtils;

import app.databinding.CategoryFragmentBinding;
import app.databinding.DeleteAccountBinding;

import java.util.Map;

import ro.belrator.global.R;

import search.SearchFragment2;

import app.splash.SplashFragment;

/**
 * Forwards map, activity result and tab callbacks to the target; the activity
 * result handling is chosen by kind.
 */
public final class MapCallbackDispatcher implements
        GoogleMap.OnMapLoadedCallback,
        GoogleMap.OnMarkerClickListener,
        GoogleMap.OnMapClickListener,
        ActivityResultCallback,
        TabLayoutMediator.TabConfigurationStrategy {
    public final Object target;
    /**
     * Only onActivityResult reads this; the map and tab callbacks rely on the target's type alone.
     */
    public final int kind;

    public MapCallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onMapLoaded() {
        GoogleMapImpl.notifyMapLoaded((MapLoadedCallback) target);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The helper's boolean is handed back to the Maps API, which uses it to decide whether the
        // click was consumed and its default marker behaviour skipped.
        return GoogleMapImpl.handleMarkerClick((MarkerClickCallback) target, marker);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        GoogleMapImpl.handleMapClick((MapClickCallback) target, latLng);
    }

    @Override
    public void onActivityResult(Object result) {
        // result is an ActivityResult for kinds 3, 4, 6 and 7, a Boolean for kind 8, and a Map of
        // permission grants for every other kind.
        switch(kind) {

            // ProductListV2Fragment
            case 3: {
                ProductListV2Fragment fragment = (ProductListV2Fragment) target;
                ActivityResult activityResult = (ActivityResult) result;
                // Result code 1 returns to home only when the host activity is a HomeActivity; any
                // other code or host does nothing.
                if (activityResult.getResultCode() == 1) {
                    FragmentActivity activity = fragment.requireActivity();
                    if (activity instanceof HomeActivity) {
                        ((HomeActivity) activity).returnToHome();
                    }
                }
                break;
            }

            // DeleteAccountFragment
            case 4: {
                BaseFragment fragment = (DeleteAccountFragment) target;
                ActivityResult activityResult = (ActivityResult) result;
                // -1 is Activity.RESULT_OK, and only then is the password-renewal message shown in
                // the slide-down view.
                if (activityResult.getResultCode() == -1) {
                    ((DeleteAccountBinding) fragment.getBinding()).slideDownMessageView.show(
                            AppUtils.getLocalizedStringFromFragment(fragment, R.string.passwordRenewMail), 2);
                }
                break;
            }

            // SearchFragment
            case 6: {
                SearchFragment fragment = (SearchFragment) target;
                ActivityResult activityResult = (ActivityResult) result;
                if (activityResult.getResultCode() == -1) {
                    // query stays null when the result has no intent or no extras, and that null
                    // is still written to the field and passed on to the search.
                    String query = null;
                    Intent data = activityResult.getData();
                    if (data != null) {
                        BaseBundle extras = data.getExtras();
                        if (extras != null) {
                            query = extras.getString("SPEECH_QUERY");
                        }
                    }
                    ((BaseEditTextRegular) fragment.requireView().findViewById(R.id.etSearch)).setText(query);
                    // The selection at query.length() puts the cursor after the text, so "shoes"
                    // leaves it at 5; this step is skipped for null, which has no length.
                    if (query != null) {
                        ((BaseEditTextRegular) fragment.requireView().findViewById(R.id.etSearch)).setSelection(query.length());
                    }
                    SearchViewModel viewModel = fragment.getSearchViewModel();
                    // Set before searchQuery runs, so the voice marker is already on the view
                    // model when the search starts.
                    viewModel.searchMethod = "Voice";
                    fragment.searchQuery(query);
                }
                break;
            }

            // SearchFragment2
            case 7: {
                SearchFragment2 fragment = (SearchFragment2) target;
                ActivityResult activityResult = (ActivityResult) result;
                if (activityResult.getResultCode() == -1) {
                    // Same steps as kind 6, but the text goes into the binding's searchInput and
                    // the search runs through runSearch.
                    String query = null;
                    Intent data = activityResult.getData();
                    if (data != null) {
                        BaseBundle extras = data.getExtras();
                        if (extras != null) {
                            query = extras.getString("SPEECH_QUERY");
                        }
                    }
                    ((CategoryFragmentBinding) fragment.getBinding()).searchInput.setText(query);
                    if (query != null) {
                        ((CategoryFragmentBinding) fragment.getBinding()).searchInput.setSelection(query.length());
                    }
                    SearchViewModel viewModel = fragment.getSearchViewModel();
                    viewModel.searchMethod = "Voice";
                    fragment.runSearch(query);
                }
                break;
            }

            // BarcodeSearchFragment
            case 8: {
                BarcodeSearchFragment fragment = (BarcodeSearchFragment) target;
                Boolean isGranted = (Boolean) result;
                // When granted, the barcode action is posted on the fragment's handler after
                // delayMillis; otherwise a short toast says the camera permission is needed.
                if (isGranted) {
                    fragment.handler.postDelayed(new BarcodeRunnable(fragment, 2), fragment.delayMillis);
                } else {
                    Toast.makeText(fragment.getContext(),
                            AppUtils.getLocalizedStringFromFragment(fragment, R.string.camPermissionRequiredForBarcodeSearch),
                            Toast.LENGTH_SHORT).show();
                }
                break;
            }

            // SplashFragment
            default: {
                SplashFragment fragment = (SplashFragment) target;
                Map map = (Map) result;
                // true when every requested permission was granted
                boolean allGranted = true;
                // An empty map leaves allGranted true. For {A: true, B: false}, the loop stops at
                // B and the code comes from SplashViewModel.getCountryCode instead of location.
                for (Object entry : map.entrySet()) {
                    if (!((Boolean) ((Map.Entry) entry).getValue())) {
                        allGranted = false;
                        break;
                    }
                }
                String value;
                if (allGranted) {
                    value = fragment.detectCountryFromLocation();
                } else {
                    Context context = fragment.requireContext();
                    value = SplashViewModel.getCountryCode(context);
                }
                // Both paths assign the country code before the countries are fetched.
                fragment.setCountryCode(value);
                fragment.getSplashViewModel().fetchCountries();
                break;
            }
        }
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        OrderFragment fragment = (OrderFragment) target;
        // Position 0 gets the orders title and every other position gets the returns title.
        tab.setText(position == 0
                ? AppUtils.getLocalizedStringFromFragment(fragment, R.string.myOrders)
                : AppUtils.getLocalizedStringFromFragment(fragment, R.string.myReturns));
    }
}
