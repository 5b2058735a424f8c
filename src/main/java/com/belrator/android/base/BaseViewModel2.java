/*
 * Extends the checkout view model with one public, untyped MutableLiveData for observers.
 */
package com.belrator.android.base;

import androidx.lifecycle.MutableLiveData;

import app.checkout.CheckoutViewModel2;

public class BaseViewModel2 extends CheckoutViewModel2 {
    public final MutableLiveData liveData = new MutableLiveData();
}
