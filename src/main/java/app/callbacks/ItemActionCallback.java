package app.callbacks;

import dialogs.ActionItem;

/**
 * Callback interface for accepting or rejecting items.
 */
public interface ItemActionCallback {
    /**
     * Receives the item that was accepted; onRejected receives the rejected one.
     */
    void onAccepted(ActionItem item);
    void onRejected(ActionItem item);
}
