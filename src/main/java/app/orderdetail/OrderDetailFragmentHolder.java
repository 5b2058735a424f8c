/*
 * Holds a single OrderDetailFragment reference in a final field that is set once at construction.
 */
package app.orderdetail;

import com.belrator.android.ui.profile.orderdetail.OrderDetailFragment;

public final class OrderDetailFragmentHolder {
    public final OrderDetailFragment fragment;

    public OrderDetailFragmentHolder(OrderDetailFragment orderDetailFragment) {
        this.fragment = orderDetailFragment;
    }
}
