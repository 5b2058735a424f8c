/*
 * Keeps a return line's selection in step with its check box. Each change writes the checked state
 * to the view model's returnItems entry at the captured position.
 */
package app.orderreturn.listener;

import android.widget.CompoundButton;

import app.core2.BindingViewHolder;
import app.orderreturn.ReturnReasonAdapter;

import com.belrator.android.network.model.order.ReturnItem;
import com.belrator.android.ui.profile.orderreturn.OrderReturnViewModel;

/**
 * The check box of one line of the return form: a checked line is one the customer returns.
 */
public final class BasketRemoveClickListener implements CompoundButton.OnCheckedChangeListener {
    public final ReturnReasonAdapter adapter;
    public final int position;
    public final BindingViewHolder holder;

    public BasketRemoveClickListener(ReturnReasonAdapter adapter, int position, BindingViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // The position is fixed when the listener is made. A row rebound to another item needs a
        // new listener, or it marks the wrong line.
        OrderReturnViewModel viewModel = (OrderReturnViewModel) adapter.viewModel;
        ((ReturnItem) viewModel.returnItems.get(position)).setSelected(checked);
    }
}
