package com.belrator.android.ui.profile.orderdetail;

import androidx.lifecycle.MutableLiveData;

import util.ViewUtils;

import com.belrator.android.base.BaseViewModel;
import com.belrator.android.network.model.address.Address;

import app.basket.actions.CheckoutApiRepository;

import app.core2.FlaggedLiveData;

public final class OrderDetailViewModel extends BaseViewModel {

    public final MutableLiveData orderDetail;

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

    /**
     * Joins the address parts in a fixed order: address line, neighborhood, flat, floor, house,
     * street, postal code, county, city, district, region. Reordering these calls changes the
     * displayed text. The address must not be null, or the first getter call throws.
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
