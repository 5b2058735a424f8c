/*
 * RecyclerView holder whose item view is the binding's root view; it keeps the binding so
 * subclasses can update it.
 */
package app.core2;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BindingViewHolder
extends RecyclerView.ViewHolder {

	@SuppressWarnings("WeakerAccess")
	public final ViewDataBinding binding;

	public BindingViewHolder(ViewDataBinding binding) {
		super(binding.getRoot());
		this.binding = binding;
	}
}
