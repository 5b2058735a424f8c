/*
 * Handles clicks for two controls of NeedBuyToCommentDialogFragment, choosing its behaviour from
 * the action passed in. Action 0 only dismisses. Any other value runs the dialog's onConfirm, if
 * one is set, and then dismisses.
 */
package com.belrator.android.base;

import android.view.View;

public final class NeedBuyDialogClickListener implements View.OnClickListener {
    public final int action;
    public final NeedBuyToCommentDialogFragment dialog;

    @Override
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                return;
            // Any nonzero action takes this path, not just 1.
            default:
                // The callback is read at click time, so one assigned after the listeners are
                // attached is still used.
                kotlin.jvm.functions.Function0 onConfirm = this.dialog.onConfirm;
                if (onConfirm != null) {
                    onConfirm.invoke();
                }

                this.dialog.dismiss();
                return;
        }
    }

    public NeedBuyDialogClickListener(NeedBuyToCommentDialogFragment dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }
}
