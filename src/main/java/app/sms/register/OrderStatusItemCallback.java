/*
 * Relays an item choice from the adapter to LastOrderStatusDialogFragment. It dismisses the dialog
 * first and then passes the same int to the fragment's listener, if one is set.
 */
package app.sms.register;

public final class OrderStatusItemCallback implements OrderStatusListener {
    public final LastOrderStatusDialogFragment fragment;

    @Override
    public final void onItemClick(int i) {
        LastOrderStatusDialogFragment fragment = this.fragment;
        fragment.dismiss();
        OrderStatusListener listener = fragment.listener;
        if (listener != null) {
            listener.onItemClick(i);
        }
    }

    public OrderStatusItemCallback(LastOrderStatusDialogFragment lastOrderStatusDialogFragment) {
        this.fragment = lastOrderStatusDialogFragment;
    }
}
