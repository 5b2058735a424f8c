/*
 * Receives an int when an order status item is chosen; implemented by OrderStatusItemCallback and
 * held in LastOrderStatusDialogFragment.listener.
 */
package app.sms.register;

public interface OrderStatusListener {
    void onItemClick(int i);
}
