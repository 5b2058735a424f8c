/*
 * Loads the customer's saved addresses into the typed addresses LiveData, with addressMessage as a
 * second output. loadAddresses starts loadAddressesCoroutine in viewModelScope and passes this
 * model so the coroutine can reach the repository and the LiveData.
 */
package com.belrator.android.ui.profile.addresslist;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import java.util.List;

import addresslist.LoadAddressesCoroutineKt;

import app.activity.ApiServiceHolder;

import app.checkout.CheckoutViewModel2;

import com.belrator.android.network.model.address.Address;

import coroutines.CoroutineLauncher;

import kotlin.coroutines.Continuation;

public class AddressListViewModel extends CheckoutViewModel2 {
    public final ApiServiceHolder repository;
    public final MutableLiveData<List<Address>> addresses = new MutableLiveData<>();
    public final MutableLiveData addressMessage = new MutableLiveData();

    public AddressListViewModel(ApiServiceHolder apiServiceHolder) {
        super();
        this.repository = apiServiceHolder;
    }

    /** Fetches the customer's saved addresses into addresses. */
    public final void loadAddresses() {
        // Nothing guards against repeated calls: each one starts its own coroutine, and all are
        // cancelled together when the model is cleared.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null,
                (scope, continuation) -> LoadAddressesCoroutineKt.loadAddressesCoroutine(this, (Continuation) continuation), 3);
    }
}
