package com.belrator.android.base;

import androidx.lifecycle.MutableLiveData;

import app.activity.ApiServiceHolder;
import com.belrator.android.LcwApplication;
import com.belrator.android.network.entity.GetConfigEntity;
import app.solvavo.StoreApiRepository;
import com.belrator.android.ui.profile.baseaddress.BaseAddressViewModel;

/**
 * Address view model extended with the shopping repository and two LiveData streams, one for error
 * pop-ups and one for loading state.
 */
public class BaseShoppingViewModel extends BaseAddressViewModel {

    public final StoreApiRepository shoppingRepository;

    public final MutableLiveData errorPopUp;
    public final MutableLiveData loadingState;

    /** Whether urgent (disaster) delivery mode is on, for the delivery-mode screens. */
    public final MutableLiveData<Boolean> liveData = new MutableLiveData<>();

    /**
     * Construct {@link BaseShoppingViewModel}
     *
     * @param shoppingRepository {@link StoreApiRepository}
     * @param holder {@link ApiServiceHolder}
     */
    public BaseShoppingViewModel(StoreApiRepository shoppingRepository, ApiServiceHolder holder) {
        super(holder);
        this.shoppingRepository = shoppingRepository;
        // Both streams start empty, and observers receive nothing until a value is posted.
        this.errorPopUp = new MutableLiveData<>();
        this.loadingState = new MutableLiveData<>();
    }

    /** Posts the urgent mode of the app's config; null while no config has been read. */
    public final void fetchUrgentMessageEnabledStatus() {
        GetConfigEntity config = LcwApplication.configEntity;
        liveData.postValue(config != null ? config.getUrgentMode() : null);
    }
}
