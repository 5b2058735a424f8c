/*
 * Loads an order's detail and cancels an order, by id or by number and e-mail, by launching
 * coroutines in the view model's scope. The coroutines work on this view model, and the detail is
 * kept in orderDetail while three event channels report errors, success and navigation. It also
 * builds a single address string from an Address's parts.
 */
package com.belrator.android.ui.profile.orderdetail;

import androidx.lifecycle.MutableLiveData;

import util.ViewUtils;

import com.belrator.android.base.BaseViewModel;
import com.belrator.android.network.model.address.Address;

import app.basket.actions.CheckoutApiRepository;

import app.core2.FlaggedLiveData;

import app.orderdetail.CancelOrderByIdLoaderKt;
import app.orderdetail.CancelOrderByNumberLoaderKt;
import app.orderdetail.OrderDetailLoader;

import androidx.lifecycle.ViewModelKt;

import coroutines.CoroutineLauncher;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class OrderDetailViewModel extends BaseViewModel {

    /**
     * The order detail slot that loading and both cancel paths replace.
     */
    public final MutableLiveData orderDetail;

    /**
     * Created at construction, like the success and navigation channels, so the screen can observe
     * all three before any request runs.
     */
    public final FlaggedLiveData errorEvent;

    public final FlaggedLiveData successEvent;

    public final FlaggedLiveData navigateEvent;

    public final CheckoutApiRepository repository;

    public static final int DEFAULT_FLAG = 0;

    public OrderDetailViewModel(CheckoutApiRepository repository) {
        super();
        this.orderDetail = new MutableLiveData<>();

        this.errorEvent = new FlaggedLiveData();

        this.successEvent = new FlaggedLiveData();

        this.navigateEvent = new FlaggedLiveData();

        this.repository = repository;
    }

    /** Loads the order's detail into orderDetail. */
    public final void loadOrderDetail(int orderId) {
        // Runs in viewModelScope, so the load is cancelled when the view model is cleared; the
        // loader gets this view model to deliver its result.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, new OrderDetailLoader(this, orderId, null), 3);
    }

    /** Cancels a signed-in user's order by its id; the cancelled order replaces orderDetail. */
    public final void loadCancelOrderById(int orderId) {
        // The lambda ignores the scope and hands only the continuation to the cancel function,
        // which also gets this view model.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null,
                (Function2) (scope, continuation) -> CancelOrderByIdLoaderKt.CancelOrderByIdLoader(this, orderId, (Continuation) continuation), 3);
    }

    /** Cancels a guest's order by its number and e-mail; the cancelled order replaces orderDetail. */
    public final void loadCancelOrderByNumber(String orderNumber, String orderEmail) {
        // Same launch as cancel by id, but the order is identified by its number and e-mail
        // instead of a numeric id.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null,
                (Function2) (scope, continuation) -> CancelOrderByNumberLoaderKt.CancelOrderByNumberLoader(this, orderNumber, orderEmail, (Continuation) continuation), 3);
    }

    /**
     * Each call's result feeds the next, starting from an empty string, so the order of these
     * lines sets the order of the parts: address, neighborhood, flat, floor, house, street, postal
     * code, county, city, district, region.
     */
    public static final String formatAddress(Address address) {
        String output = "";
        output = ViewUtils.append(output, address.getAddress());
        output = ViewUtils.append(output, address.getNeighborhoodName());
        output = ViewUtils.append(output, address.getFlat());
        output = ViewUtils.append(output, address.getFloor());
        output = ViewUtils.append(output, address.getHouse());
        output = ViewUtils.append(output, address.getStreetName());
        output = ViewUtils.append(output, address.getPostalCode());
        output = ViewUtils.append(output, address.getCountyName());
        output = ViewUtils.append(output, address.getCityName());
        output = ViewUtils.append(output, address.getDistrictName());
        return ViewUtils.append(output, address.getRegionName());
    }
}
