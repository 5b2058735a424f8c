package app.callbacks;

import dialog.ConfirmDialog;

/**
 * The refund amount screen's information dialogs (kind 0: choose a bank account, 1: how the EFT
 * refund works); each button only closes the dialog.
 */
public final class DialogCallback implements DialogActionCallback {
    public final int kind;

    public DialogCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void positiveClick(ConfirmDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void negativeClick(ConfirmDialog dialog) {
        dialog.dismiss();
    }
}
