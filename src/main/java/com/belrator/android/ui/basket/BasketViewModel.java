/*
 * Holds the basket screen's state and actions. Each public load or delete starts a task coroutine
 * in viewModelScope, hands it this view model, and returns before the work finishes. The task then
 * reports back through the events, liveData, navigationEvents and messageEvents streams and the
 * title and text fields. Work still running is cancelled with viewModelScope when the view model
 * is cleared.
 */
package com.belrator.android.ui.basket;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.util.BundleFactory;

import app.basket.actions.BasketLoadTask;
import app.basket.actions.CartMessagesTask;
import app.basket.actions.CartRefreshTask;
import app.basket.actions.CheckoutApiRepository;
import app.basket.actions.CustomerDetailTask;
import app.core2.FlaggedLiveData;

import com.belrator.android.base.BaseViewModel;
import com.belrator.android.network.data.PreferencesHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import coroutines.CoroutineLauncher;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class BasketViewModel extends BaseViewModel {

    public final CheckoutApiRepository repository;

    public final FlaggedLiveData events = new FlaggedLiveData();

    /**
     * liveData is a plain MutableLiveData, so a new observer gets its latest value at once.
     */
    public final MutableLiveData liveData = new MutableLiveData<>();

    public final FlaggedLiveData navigationEvents = new FlaggedLiveData();

    public final FlaggedLiveData messageEvents = new FlaggedLiveData();

    public final ObservableField titleField = new ObservableField<>();

    public final ObservableField textField = new ObservableField<>();

    public final PreferencesHelper preferencesHelper;
    public Integer selectedCount;
    /**
     * maxCount starts at 0, while selectedCount and quantityChange start null until something sets
     * them.
     */
    public Integer maxCount = 0;
    public Integer quantityChange;
    public List items;

    /**
     * Builds one string with a newline after every line, so ["a", "b"] gives "a\nb\n" and an empty
     * list gives an empty string. Each element must be a String or the cast throws.
     */
    public final void joinListToField(List lines, ObservableField observableField) {
        Iterator lineIterator = lines.iterator();
        String joined = "";
        while (lineIterator.hasNext()) {
            joined = joined + (String) lineIterator.next() + "\n";
        }
        observableField.set(joined);
    }

    public BasketViewModel(CheckoutApiRepository checkoutApiRepository, PreferencesHelper preferencesHelper) {
        Intrinsics.checkNotNullParameter(preferencesHelper, "preferencesHelper");
        this.repository = checkoutApiRepository;
        this.preferencesHelper = preferencesHelper;
        new ArrayList<>();
    }

    /** The basket with its cargo and campaign messages (CartMessagesTask). */
    public final void loadCartMessages() {
        // Each call launches a new coroutine, so repeated calls run side by side rather than
        // replacing one another.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null,
                (Function2) (scope, continuation) -> new CartMessagesTask(new Ref.ObjectRef(), this).run((Continuation) continuation), 3);
    }

    /** Applies the given coupon codes to the basket; an empty list clears them (BasketLoadTask). */
    public final void loadCampaignCode(ArrayList<String> codes) {
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null,
                (Function2) (scope, continuation) -> new BasketLoadTask(this, codes).run((Continuation) continuation), 3);
    }

    /** Removes one cart item and shows the basket that is left (CartRefreshTask). */
    public final void deleteShoppingCartItem(int shoppingCartItemId) {
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null,
                (Function2) (scope, continuation) -> new CartRefreshTask(new Ref.ObjectRef(), this, shoppingCartItemId).run((Continuation) continuation), 3);
    }

    /** Fetches the customer; navigationEvents then carries the customer to the checkout step (CustomerDetailTask). */
    public final void loadCustomerDetails() {
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null,
                (Function2) (scope, continuation) -> new CustomerDetailTask(this).run((Continuation) continuation), 3);
    }
}
