/*
 * Row holder for ProductAdapter's search rows. It keeps either the clear-header binding or the
 * searched-item binding from its constructor and leaves the other null, so code reading it has to
 * check which binding is set.
 */
package search;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SearchClearBinding;
import app.databinding.SearchedItemBinding;
import app.product.ProductAdapter;

public final class SearchItemViewHolder extends RecyclerView.ViewHolder {
    public final ProductAdapter adapter;
    public SearchClearBinding headerBinding;
    public SearchedItemBinding itemBinding;

    /**
     * Header constructor: itemBinding stays null, and the holder keeps its owning adapter.
     */
    public SearchItemViewHolder(ProductAdapter productAdapter, SearchClearBinding searchClearBinding) {
        super(searchClearBinding.getRoot());
        this.adapter = productAdapter;
        this.headerBinding = searchClearBinding;
    }

    public SearchItemViewHolder(ProductAdapter productAdapter, SearchedItemBinding searchedItemBinding) {
        super(searchedItemBinding.getRoot());
        this.adapter = productAdapter;
        this.itemBinding = searchedItemBinding;
    }
}
