package com.belrator.android.base;

import app.callbacks.ItemActionCallback;
import dialogs.ActionDialog;

/** Dismisses the dialog before handing the action to the wrapped callback. */
public final class DismissingCallback implements ItemActionCallback {

    public final ItemActionCallback callback;

    /**
     * Accepts only a StoreActionCallback, though it is stored as the general interface.
     */
    public DismissingCallback(StoreActionCallback storeActionCallback) {
        this.callback = storeActionCallback;
    }

    @Override // app.callbacks.ItemActionCallback
    public final void onAccepted(ActionDialog dialog) {
        // Dismisses first, so the wrapped callback always runs with the dialog already closed.
        dialog.dismiss();
        this.callback.onAccepted(dialog);
    }

    @Override // app.callbacks.ItemActionCallback
    public final void onRejected(ActionDialog dialog) {
        dialog.dismiss();
        this.callback.onRejected(dialog);
    }
}
