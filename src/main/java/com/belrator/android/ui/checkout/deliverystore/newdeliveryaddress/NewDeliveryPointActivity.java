/*
 * Sets the new delivery store address layout as this activity's content, after the
 * HiltBaseActivity base class has run its own creation steps.
 */
package com.belrator.android.ui.checkout.deliverystore.newdeliveryaddress;

import android.os.Bundle;

import app.checkout.deliverypoint.HiltBaseActivity;

import ro.belrator.global.R;

public final class NewDeliveryPointActivity extends HiltBaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_delivery_store_address);
    }
}
