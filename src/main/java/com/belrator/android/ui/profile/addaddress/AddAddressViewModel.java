/*
 * Holds the add-address form state. The three repositories and the preferences helper come in
 * through the constructor, and the same StoreApiRepository is also passed to BaseAddressViewModel.
 * LiveData fields carry the city, district and neighbourhood lookups, the save result, form error
 * and state, loading, address rules, and one error slot per form field. A single AddressRequest
 * lives as long as the model.
 */
package com.belrator.android.ui.profile.addaddress;

import androidx.lifecycle.MutableLiveData;

import app.solvavo.StoreApiRepository;

import app.home.data.HomeRemoteSource;

import com.belrator.android.network.data.PreferencesHelper;
import com.belrator.android.network.request.AddressRequest;
import com.belrator.android.ui.profile.baseaddress.BaseAddressViewModel;

public final class AddAddressViewModel extends BaseAddressViewModel {
    public final StoreApiRepository addressRepository2;
    public final HomeRemoteSource userRepository;
    public final PreferencesHelper preferences;
    public final MutableLiveData cityResult;
    public final MutableLiveData districtResult;
    public final MutableLiveData neighbourhoodResult;
    public final MutableLiveData saveResult;
    public final MutableLiveData formError;
    public final MutableLiveData formState;
    public final MutableLiveData[] fieldErrors;
    public final AddressRequest addressRequest;
    public final MutableLiveData loading;
    public final MutableLiveData addressRules;

    public AddAddressViewModel(StoreApiRepository addressRepository2, HomeRemoteSource userRepository, PreferencesHelper preferencesHelper) {
        // StoreApiRepository is accepted where BaseAddressViewModel expects an ApiServiceHolder,
        // so addressRepository and addressRepository2 hold the same object.
        super(addressRepository2);
        this.addressRepository2 = addressRepository2;
        this.userRepository = userRepository;
        this.preferences = preferencesHelper;
        // Exactly 12 field-error slots are created and each is filled, so indices 0 to 11 are
        // never null. Any other index throws ArrayIndexOutOfBoundsException.
        MutableLiveData[] arr = new MutableLiveData[12];
        for (int i = 0; i < 12; ++i) {
            arr[i] = new MutableLiveData();
        }
        this.fieldErrors = arr;
        this.addressRequest = new AddressRequest();
        this.cityResult = new MutableLiveData();
        this.districtResult = new MutableLiveData();
        this.neighbourhoodResult = new MutableLiveData();
        this.saveResult = new MutableLiveData();
        this.formError = new MutableLiveData();
        this.formState = new MutableLiveData();
        this.loading = new MutableLiveData();
        this.addressRules = new MutableLiveData();
    }
}
