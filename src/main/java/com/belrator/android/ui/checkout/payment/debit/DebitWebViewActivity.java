/*
 * Reads the redirect, fail redirect and debit form URLs from the intent and passes them as
 * arguments to a DebitWebFragment placed in the container. onCreate must fill the three fields
 * before it calls init, because init copies them into the fragment's bundle. A URL missing from
 * the intent stays an empty string rather than null.
 */
package com.belrator.android.ui.checkout.payment.debit;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ro.belrator.global.R;

import app.backpress.BackPressHandler;

import payment.BaseHiltActivity;
import payment.DebitWebFragment;

/**
 * Debit Type Payment screen.
 */
public final class DebitWebViewActivity extends BaseHiltActivity {

    public String redirectUrl = "";

    public String failRedirectUrl = "";

    public String debitFormUrl = "";

    public final BackPressHandler backCallback = new BackPressHandler(this, 1);


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debit_web_view);

        if (getIntent().getStringExtra("REDIRECT_URL") != null) {
            redirectUrl = String.valueOf(getIntent().getStringExtra("REDIRECT_URL"));
        }

        if (getIntent().getStringExtra("DEBIT_FORM_URL") != null) {
            debitFormUrl = String.valueOf(getIntent().getStringExtra("DEBIT_FORM_URL"));
        }

        if (getIntent().getStringExtra("FAIL_REDIRECT_URL") != null) {
            failRedirectUrl = String.valueOf(getIntent().getStringExtra("FAIL_REDIRECT_URL"));
        }

        init();
    }

    /**
     * Registers back handling and adds the debit web fragment when the container holds none yet.
     */
    public final void init() {
        // The callback is bound to this activity's lifecycle, so it is removed when the activity
        // is destroyed.
        this.getOnBackPressedDispatcher().addCallback(this, backCallback);

        Bundle bundle = new Bundle();

        FragmentManager fm = this.getSupportFragmentManager();
        // After a configuration change the fragment manager restores the earlier fragment, so
        // adding another would stack a second one. The back callback has already been registered
        // above when this early return is taken.
        if (fm.findFragmentById(R.id.debit_webview_container) != null) {
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment fragment = new DebitWebFragment();

        bundle.putString("REDIRECT_URL", redirectUrl);
        bundle.putString("DEBIT_FORM_URL", debitFormUrl);
        bundle.putString("FAIL_REDIRECT_URL", failRedirectUrl);
        fragment.setArguments(bundle);
        // The four animations cover enter, exit, pop enter and pop exit, so the fragment slides in
        // on add and reverses when popped.
        transaction.setCustomAnimations(R.anim.slide_in_from_up, R.anim.slide_out_to_down,
                R.anim.slide_in_from_down, R.anim.slide_out_to_up);
        transaction.add(R.id.debit_webview_container, fragment);
        transaction.commit();
    }



}
