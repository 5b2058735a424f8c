package app.callbacks;

import com.belrator.android.network.model.order.OrderReturn;

/**
 * The returns list screen: the list's cancel text hands it the return to cancel.
 */
public interface BindingFragmentContract {
    void onCancelClick(OrderReturn orderReturn);
}
