/*
 * Takes a StoreActionCallback and forwards both ConfirmDialog buttons to it, passing the same
 * dialog along.
 */
package com.belrator.android.base;

import app.callbacks.DialogActionCallback;
import dialog.ConfirmDialog;

/** Dismisses the dialog before handing the action to the wrapped callback. */
public final class DismissingCallback implements DialogActionCallback {

    public final DialogActionCallback callback;

    public DismissingCallback(StoreActionCallback storeActionCallback) {
        this.callback = storeActionCallback;
    }

    @Override // app.callbacks.DialogActionCallback
    public final void positiveClick(ConfirmDialog dialog) {
        // Dismissal comes first, so the store is selected or the screen is left only once the
        // dialog is already closing.
        dialog.dismiss();
        this.callback.positiveClick(dialog);
    }

    @Override // app.callbacks.DialogActionCallback
    public final void negativeClick(ConfirmDialog dialog) {
        dialog.dismiss();
        this.callback.negativeClick(dialog);
    }
}
