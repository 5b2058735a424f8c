package app.callbacks;

import dialog.ConfirmDialog;

/**
 * Callback interface for handling confirmation dialog button events.
 */
public interface DialogActionCallback {
    /**
     * Called when the positive button of the dialog is clicked.
     *
     * @param dialog The ConfirmDialog that triggered the callback
     */
    void positiveClick(ConfirmDialog dialog);
    
    /**
     * Called when the negative button of the dialog is clicked.
     *
     * @param dialog The ConfirmDialog that triggered the callback
     */
    void negativeClick(ConfirmDialog dialog);
}
