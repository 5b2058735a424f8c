package app.orderreturn.listener;

import android.view.View;
import android.widget.AdapterView;

import app.core2.BindingViewHolder;
import app.databinding.ReturnItemFormBinding;
import app.orderreturn.ReturnReasonAdapter;

import com.belrator.android.network.model.order.ReturnItem;
import com.belrator.android.network.model.order.ReturnReason;
import com.belrator.android.ui.profile.orderreturn.OrderReturnViewModel;

import java.util.List;

/**
 * The two pickers of one line of the return form (kind 0 and 1): a picked quantity (a number)
 * becomes the line's quantity, a picked reason (a name) the line's reason id and shows the line's
 * reason text field for the "other" reason; the pick is written into the line's field.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final ReturnReasonAdapter adapter;
    public final int position;
    public final BindingViewHolder holder;
    public final int kind;

    public SpinnerSelectionListener(ReturnReasonAdapter adapter, int position, BindingViewHolder holder, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int index, long id) {
        // As the app's other lists: only a pick after a person opened the list counts (SISpinner
        // tags it then), not the first selection that a list reports once it gets its adapter.
        if (parent.getTag() == null) {
            return;
        }
        parent.setTag(null);
        OrderReturnViewModel viewModel = (OrderReturnViewModel) adapter.viewModel;
        ReturnItem item = (ReturnItem) viewModel.returnItems.get(position);
        ReturnItemFormBinding binding = (ReturnItemFormBinding) holder.binding;
        Object picked = parent.getItemAtPosition(index);
        if (picked instanceof Integer) {
            item.setQuantity((Integer) picked);
            binding.quantityInput.setText(String.valueOf(picked));
        } else {
            String reasonId = ((ReturnReason) ((List) adapter.reasons).get(index)).getReturnReasonId();
            item.setReasonId(reasonId == null ? 0 : Integer.parseInt(reasonId));
            binding.noteInput.setText(String.valueOf(picked));
            // Reason 4 ("other") asks for the customer's own words, which the form's check reads.
            binding.descriptionInput.setVisibility(item.getReasonId() == 4 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
