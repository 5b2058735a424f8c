/*
 * Answers a store confirmation dialog for a BaseShoppingFragment: confirming selects the given
 * store, and declining leaves the screen.
 */
package com.belrator.android.base;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;

import app.callbacks.DialogActionCallback;
import dialog.ConfirmDialog;

import com.belrator.android.network.model.warehouse.Store;

public final class StoreActionCallback implements DialogActionCallback {

    public final BaseShoppingFragment fragment;

    public final Store store;

    public StoreActionCallback(BaseShoppingFragment baseShoppingFragment, Store store) {
        this.fragment = baseShoppingFragment;
        this.store = store;
    }

    @Override // app.callbacks.DialogActionCallback
    public final void positiveClick(ConfirmDialog dialog) {
        // The store is selected with an empty string as the second argument.
        this.fragment.selectStore(this.store, "");
    }

    @Override // app.callbacks.DialogActionCallback
    public final void negativeClick(ConfirmDialog dialog) {
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            // Back is pressed before the result is set to RESULT_CANCELED; without an attached
            // activity nothing happens.
            activity.onBackPressed();
            activity.setResult(Activity.RESULT_CANCELED);
        }
    }
}
