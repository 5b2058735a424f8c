package com.belrator.android.ui.home.fastdeliverydisaster;

import android.os.Parcelable;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import app.ui.callback.BaseComboBoxItem;
import kotlin.Pair;

import com.belrator.android.base.BaseShoppingViewModel;

import app.solvavo.StoreApiRepository;

public final class FastDeliveryDisasterViewModel extends BaseShoppingViewModel {
    public final MutableLiveData<List<BaseComboBoxItem>> disasterData;
    public final MutableLiveData<List<BaseComboBoxItem>> disasterEvent;
    /** first: the box (BaseComboBox.FIRST_ID city, SECOND_ID county, THIRD_ID neighbourhood); second: its message. */
    public final MutableLiveData<Pair<Integer, String>> messageText;
    /** Cities picked on this screen, handed back to the parent when shopping starts. */
    public final ArrayList<Parcelable> citiesIds = new ArrayList<>();
    /** Whether the parent may be left with back; read into the result, then set. */
    public boolean _canBackPress;
    public final StoreApiRepository repository;

    /**
     * Both arguments are handed to the base class, but only the second is also kept here as
     * repository.
     */
    public FastDeliveryDisasterViewModel(StoreApiRepository shoppingRepository, StoreApiRepository repository) {
        super(shoppingRepository, repository);
        this.repository = repository;
        this.disasterData = new MutableLiveData<>();
        this.disasterEvent = new MutableLiveData<>();
        // messageText starts as an empty string, while disasterData and disasterEvent start with
        // no value.
        this.messageText = new MutableLiveData<>();
    }
}
