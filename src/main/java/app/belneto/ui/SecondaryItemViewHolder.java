/*
 * Holds one of six generated bindings for rows of a second adapter. Each overloaded constructor
 * gives the binding's root view to the superclass, keeps the adapter reference, and assigns only
 * the field of the matching binding type. Each instance therefore carries one usable binding, and
 * its other five binding fields are null.
 */
package app.belneto.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractProductItemBinding;
import app.databinding.BaseProductBinding;
import app.databinding.BelneToHeaderBinding;
import app.databinding.ProductCardBindingBase;
import app.databinding.ProductBinding;
import app.databinding.ProductCardBindingBase2;

public final class SecondaryItemViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = 0;

    /**
     * Assigned once in every constructor and final.
     */
    public final BelneToAdapter2 adapter;
    /**
     * Non-null only when the ProductBinding constructor was used. The same one-field-per-instance
     * rule holds for the five fields below.
     */
    public ProductBinding firstBinding;
    public BaseProductBinding secondBinding;
    public ProductCardBindingBase2 thirdBinding;
    public AbstractProductItemBinding fourthBinding;
    public ProductCardBindingBase fifthBinding;
    public BelneToHeaderBinding sixthBinding;

    public SecondaryItemViewHolder(BelneToAdapter2 adapter, ProductBinding binding) {
        // The holder's itemView is the binding root, so binding and holder always describe the
        // same view.
        super(binding.getRoot());
        this.adapter = adapter;
        this.firstBinding = binding;
    }

    public SecondaryItemViewHolder(BelneToAdapter2 adapter, BaseProductBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.secondBinding = binding;
    }

    public SecondaryItemViewHolder(BelneToAdapter2 adapter, ProductCardBindingBase2 binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.thirdBinding = binding;
    }

    public SecondaryItemViewHolder(BelneToAdapter2 adapter, AbstractProductItemBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.fourthBinding = binding;
    }

    public SecondaryItemViewHolder(BelneToAdapter2 adapter, ProductCardBindingBase binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.fifthBinding = binding;
    }

    public SecondaryItemViewHolder(BelneToAdapter2 adapter, BelneToHeaderBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.sixthBinding = binding;
    }
}
