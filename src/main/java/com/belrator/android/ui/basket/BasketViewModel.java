package com.belrator.android.ui.basket;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import app.util.BundleFactory;

import app.basket.actions.CheckoutApiRepository;
import app.core2.FlaggedLiveData;

import com.belrator.android.base.BaseViewModel;
import com.belrator.android.network.data.PreferencesHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BasketViewModel extends BaseViewModel {

    public final CheckoutApiRepository repository;

    public final FlaggedLiveData events = new FlaggedLiveData();

    public final MutableLiveData liveData = new MutableLiveData<>();

    public final FlaggedLiveData navigationEvents = new FlaggedLiveData();

    public final FlaggedLiveData messageEvents = new FlaggedLiveData();

    public final ObservableField titleField = new ObservableField<>();

    public final ObservableField textField = new ObservableField<>();

    public final PreferencesHelper preferencesHelper;
    public Integer selectedCount;
    public Integer maxCount = 0;
    public List items;

    /**
     * Each element is passed through BundleFactory.concat with a newline added after it, so the
     * last element also ends in a newline. An empty list sets the field to the empty string. A
     * non-String element throws ClassCastException.
     */
    public static final void joinListToField(BasketViewModel basketViewModel, ArrayList list, ObservableField observableField) {
        Iterator it = list.iterator();
        String str = "";
        while (it.hasNext()) {
            str = BundleFactory.concat(str, (String) it.next()) + "\n";
        }
        observableField.set(str);
    }

    public BasketViewModel(CheckoutApiRepository checkoutApiRepository, PreferencesHelper preferencesHelper) {
        // Only preferencesHelper is checked for null. The repository is stored as given.
        Intrinsics.checkNotNullParameter(preferencesHelper, "preferencesHelper");
        this.repository = checkoutApiRepository;
        this.preferencesHelper = preferencesHelper;
        new ArrayList<>();
    }

}
