/*
 * Drives the checkout screen. Each public action starts a job coroutine in viewModelScope, passes
 * this view model as an argument, and returns at once. The jobs report through the MutableLiveData
 * and FlaggedLiveData fields, which the constructor creates once and which are final, so observers
 * can subscribe to them before any job runs. isAddressValid is static and checks one address field
 * against a country's rule list without needing an instance.
 */
package com.belrator.android.ui.checkout;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import util.ViewUtils;

import app.basket.actions.CheckoutApiRepository;
import app.checkout.CheckoutViewModel2;
import app.core2.FlaggedLiveData;

import checkout.FetchAddressesByIds;
import checkout.FetchCustomerAddresses;
import checkout.FetchDeliveryOptions;
import checkout.LoadPaymentMethodsJob;
import checkout.LoadShippingCompanyOptionsJob;
import checkout.LoadOrderSummaryCoroutineKt;
import checkout.SetDeliveryMethodAction;
import checkout.SubmitOrderContractJob;

import com.belrator.android.network.data.PreferencesHelper;
import com.belrator.android.network.entity.CountryAddressRuleValidation;
import com.belrator.android.network.model.deliveryoption.DeliveryMethodData;
import com.belrator.android.network.model.payment.PaymentMethod;
import com.belrator.android.network.request.OrderContractRequest;
import com.belrator.android.network.request.ShippingCompanyOptionsRequest;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import coroutines.CoroutineLauncher;

public final class CheckoutViewModel extends CheckoutViewModel2 {
    public static final int INITIAL_VALUE = 0;

    /**
     * Public, mutable and starts null; nothing in this class sets it.
     */
    public OrderContractRequest orderContractRequest;

    public final CheckoutApiRepository repository;

    public final PreferencesHelper preferencesHelper;

    public final MutableLiveData paymentMethodLiveData;

    public final MutableLiveData deliveryLiveData;

    public final MutableLiveData couponLiveData;

    public final MutableLiveData errorLiveData;

    public final MutableLiveData loadingLiveData;

    public final MutableLiveData addressLiveData;

    public final MutableLiveData cardLiveData;

    public final MutableLiveData basketLiveData;

    public final MutableLiveData totalLiveData;

    public final MutableLiveData shippingLiveData;

    public final MutableLiveData statusLiveData;

    public final MutableLiveData deliveryMethodsLiveData;

    public final MutableLiveData installmentLiveData;

    /**
     * Events go through FlaggedLiveData, while screen state goes through MutableLiveData, which
     * keeps its latest value for new observers.
     */
    public final FlaggedLiveData navigationEvent;

    public final FlaggedLiveData messageEvent;

    public final FlaggedLiveData progressEvent;

    public final FlaggedLiveData redirectEvent;

    public final FlaggedLiveData successEvent;

    public final FlaggedLiveData failureEvent;

    /**
     * Only preferencesHelper is null-checked; a null repository is stored as given.
     */
    public CheckoutViewModel(CheckoutApiRepository checkoutApiRepository, PreferencesHelper preferencesHelper) {
        Intrinsics.checkNotNullParameter(preferencesHelper, "preferencesHelper");
        this.repository = checkoutApiRepository;
        this.preferencesHelper = preferencesHelper;
        paymentMethodLiveData = new MutableLiveData<>();
        deliveryLiveData = new MutableLiveData<>();
        couponLiveData = new MutableLiveData<>();
        errorLiveData = new MutableLiveData<>();
        loadingLiveData = new MutableLiveData<>();
        installmentLiveData = new MutableLiveData<>();
        new MutableLiveData<>();
        MutableLiveData[] datas = new MutableLiveData[12];
        for (int i = 0; i < 12; i++) {
            datas[i] = new MutableLiveData<>();
        }
        new FlaggedLiveData();
        new MutableLiveData<>();
        addressLiveData = new MutableLiveData<>();
        cardLiveData = new MutableLiveData<>();
        basketLiveData = new MutableLiveData<>();
        totalLiveData = new MutableLiveData<>();
        shippingLiveData = new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        statusLiveData = new MutableLiveData<>();
        new MutableLiveData<>();
        deliveryMethodsLiveData = new MutableLiveData<>();
        navigationEvent = new FlaggedLiveData();
        messageEvent = new FlaggedLiveData();
        progressEvent = new FlaggedLiveData();
        redirectEvent = new FlaggedLiveData();
        new FlaggedLiveData();
        successEvent = new FlaggedLiveData();
        failureEvent = new FlaggedLiveData();
    }

    // Rule types: 1 = required, 3 = minimum length, 2 = maximum length, 4 = checked with ViewUtils.matchesRegex.
    public static boolean isAddressValid(String value, List rules) {
        // Rules are checked in list order and the first failing rule returns false. A null or
        // empty list, or one holding only rule types other than 1 to 4, gives true.
        if (rules != null) {
            for (CountryAddressRuleValidation countryAddressRuleValidation : (List<CountryAddressRuleValidation>) rules) {
                Integer validationTypeId = countryAddressRuleValidation.getAddressRuleValidationTypeId();
                if (validationTypeId != null && validationTypeId.intValue() == 1) {
                    // A null or zero-length value fails the required rule.
                    if (value == null || value.length() == 0) {
                        return false;
                    }
                } else if (validationTypeId != null && validationTypeId.intValue() == 3) {
                    // Rule types 2, 3 and 4 fail outright when the rule has no condition, whatever
                    // the value.
                    if (countryAddressRuleValidation.getCondition() == null) {
                        return false;
                    }
                    // A null value passes the length and pattern rules and its condition is never
                    // parsed. Otherwise the condition is parsed as a decimal int, so a non-numeric
                    // one throws NumberFormatException; for example, "ab" with condition "3" gives
                    // 2 < 3 and returns false.
                    if (value != null && value.length() < Integer.parseInt(countryAddressRuleValidation.getCondition())) {
                        return false;
                    }
                } else if (validationTypeId != null && validationTypeId.intValue() == 2) {
                    if (countryAddressRuleValidation.getCondition() == null) {
                        return false;
                    }
                    // Maximum length: "abcd" with condition "3" gives 4 > 3 and returns false,
                    // while "abc" passes.
                    if (value != null && value.length() > Integer.parseInt(countryAddressRuleValidation.getCondition())) {
                        return false;
                    }
                } else if (validationTypeId != null && validationTypeId.intValue() == 4) {
                    if (countryAddressRuleValidation.getCondition() == null) {
                        return false;
                    }
                    // The condition is the pattern given to ViewUtils.matchesRegex, and a false
                    // result fails the rule.
                    if (value != null && !ViewUtils.matchesRegex(value, countryAddressRuleValidation.getCondition())) {
                        return false;
                    }
                }
            }
        }
        return true;
    }


    public final void applyPaymentType(String paymentType, ArrayList cupons) {
        Intrinsics.checkNotNullParameter(cupons, "cupons");
        // Starts the summary job in viewModelScope and returns at once. A null paymentType is
        // passed on unchecked, but cupons must not be null.
        LoadOrderSummaryCoroutineKt.loadOrderSummaryCoroutine(this, cupons, paymentType);
    }

    /**
     * binNumber and version must not be null; the payment method, wallet flag and cupons go to
     * SubmitOrderContractJob unchecked, along with a fixed 0 argument.
     */
    public final void setPaymentMethod2(PaymentMethod paymentMethod, boolean useWallet, String binNumber, ArrayList cupons, String version) {
        Intrinsics.checkNotNullParameter(binNumber, "binNumber");
        Intrinsics.checkNotNullParameter(version, "version");
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, (scope, continuation) -> new SubmitOrderContractJob(this, useWallet, cupons, paymentMethod, 0, binNumber, version).execute((Continuation) continuation), 3);
    }

    public final void selectDeliveryOption(DeliveryMethodData deliveryOption) {
        Intrinsics.checkNotNullParameter(deliveryOption, "deliveryOption");
        // Unlike the lambdas in the other actions, SetDeliveryMethodAction itself is passed as the
        // coroutine body, with null as its last constructor argument.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, new SetDeliveryMethodAction(this, deliveryOption, null), 3);
    }

    public final void selectAddress(int addressId) {
        // addressId is passed to FetchCustomerAddresses as given, with no range check here.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, (scope, continuation) -> new FetchCustomerAddresses(this, addressId).invoke((Continuation) continuation), 3);
    }

    public final void fetchDeliveryOptions(Integer shippingCompanyId) {
        // shippingCompanyId may be null and is passed through unchanged.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, (scope, continuation) -> new FetchDeliveryOptions(this, shippingCompanyId).invoke((Continuation) continuation), 3);
    }

    /** Addresses near a store for fast delivery: city, county, page size and neighbourhood. */
    public final void fetchFastDeliveryAddresses(Integer cityId, Integer countyId, int pageSize, int neighborhoodId) {
        // In FetchAddressesByIds the argument order differs: cityId and countyId come before this
        // view model, then pageSize and neighborhoodId.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, (scope, continuation) -> new FetchAddressesByIds(cityId, countyId, this, pageSize, neighborhoodId).invoke((Continuation) continuation), 3);
    }

    public final void fetchShippingCompanyOptions(ShippingCompanyOptionsRequest request) {
        // request is passed to the job without a null check.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, (scope, continuation) -> new LoadShippingCompanyOptionsJob(this, request).execute((Continuation) continuation), 3);
    }

    public final void fetchPaymentMethods(ArrayList coupons) {
        // coupons may be null here, unlike applyPaymentType, which rejects a null list.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, (scope, continuation) -> new LoadPaymentMethodsJob(this, coupons).execute((Continuation) continuation), 3);
    }
}
