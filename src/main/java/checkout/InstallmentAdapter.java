/*
 * Shows installment options from an AsyncListDiffer's current list in a single layout. Tapping an
 * option's value text clears the selected flag on every option, marks the tapped one, redraws the
 * whole list and passes the option to selectedOption if one is set.
 */
package checkout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.AsyncListDiffer;

import app.core2.BindingViewHolder;
import app.binding.SingleLayoutAdapter;
import app.databinding.OptionsBinding;

import com.belrator.android.network.entity.Options;

import java.util.List;

import ro.belrator.global.R;

public final class InstallmentAdapter extends SingleLayoutAdapter {
    public static final int DEFAULT_ITEM_TYPE = 0;
    public final AsyncListDiffer<Options> differ;
    public InstallmentSelectionListener selectedOption;

    public InstallmentAdapter() {
        super(R.layout.card_installment_item);
        OptionsDiffCallback optionsDiffCallback = new OptionsDiffCallback(0);
        this.differ = new AsyncListDiffer<>(this, optionsDiffCallback);
    }

    /**
     * Reads the differ's current list on every call, so the row count and row contents always come
     * from the same list.
     */
    public final List<Options> getCurrentOptions() {
        List<Options> currentList = this.differ.getCurrentList();
        return currentList;
    }

    public final void clearSelection() {
        // Changes the Options objects in place; no new list is submitted to the differ.
        int size = getCurrentOptions().size();
        for (int i = 0; i < size; i++) {
            getCurrentOptions().get(i).setSelected(false);
        }
    }

    @Override
    public final void bindItem(BindingViewHolder holder, int position, List payloads) {
        ViewDataBinding binding = holder.binding;
        ((OptionsBinding) binding).setOptions(getCurrentOptions().get(position));
        ((OptionsBinding) binding).valueText.setOnClickListener(view -> {
            // Uses the position captured when the row was bound, so the option at that index is
            // the one looked up at tap time.
            Options option = getCurrentOptions().get(position);
            clearSelection();
            option.setSelected(true);
            // A full redraw is used because the previously selected row changes as well as the
            // tapped one.
            notifyDataSetChanged();
            if (selectedOption != null) {
                selectedOption.onInstallmentSelected(option);
            }
        });
    }

    @Override
    public final int getItemCount() {
        return getCurrentOptions().size();
    }
}
