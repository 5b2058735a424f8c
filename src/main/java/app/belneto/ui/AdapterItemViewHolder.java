/*
 * Wraps one generated binding out of six possible layouts in a RecyclerView view holder. Each
 * constructor passes that binding's root view to the superclass as itemView, stores the owning
 * adapter, and sets only the binding field of its own type. So exactly one of the six binding
 * fields is non-null per instance, and the other five stay null.
 */
package app.belneto.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractProductItemBinding2;
import app.databinding.BaseProductCardBinding;
import app.databinding.BelneToHeaderBinding2;
import app.databinding.ItemFavoriteBinding;
import app.databinding.ItemWithDiscountOnlyBinding;
import app.databinding.ItemWithPercentDiscountBasketBinding;

public final class AdapterItemViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = 0;

    /**
     * Set by every constructor and never reassigned afterwards.
     */
    public final BelneToAdapter adapter;
    /**
     * Only the field whose type matches the constructor used is set. Code that reads a binding
     * must use the field that fits the layout it inflated, or it gets null.
     */
    public ItemFavoriteBinding firstBinding;
    public ItemWithDiscountOnlyBinding secondBinding;
    public AbstractProductItemBinding2 thirdBinding;
    public BaseProductCardBinding fourthBinding;
    public ItemWithPercentDiscountBasketBinding fifthBinding;
    public BelneToHeaderBinding2 sixthBinding;

    public AdapterItemViewHolder(BelneToAdapter adapter, ItemFavoriteBinding binding) {
        // The binding's root becomes itemView, so the row on screen is exactly the inflated layout
        // of this binding.
        super(binding.getRoot());
        this.adapter = adapter;
        this.firstBinding = binding;
    }

    public AdapterItemViewHolder(BelneToAdapter adapter, ItemWithDiscountOnlyBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.secondBinding = binding;
    }

    public AdapterItemViewHolder(BelneToAdapter adapter, AbstractProductItemBinding2 binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.thirdBinding = binding;
    }

    public AdapterItemViewHolder(BelneToAdapter adapter, BaseProductCardBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.fourthBinding = binding;
    }

    public AdapterItemViewHolder(BelneToAdapter adapter, ItemWithPercentDiscountBasketBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.fifthBinding = binding;
    }

    public AdapterItemViewHolder(BelneToAdapter adapter, BelneToHeaderBinding2 binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.sixthBinding = binding;
    }
}
