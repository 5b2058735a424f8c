/*
 * Row holder for LastSearchedAdapter that keeps whichever binding its constructor received. The
 * other binding field stays null, and that is how onBindViewHolder tells header rows from item
 * rows.
 */
package search;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ClearSearchedItemBinding2;
import app.databinding.SearchedItemBinding;

public final class LastSearchedViewHolder extends RecyclerView.ViewHolder {
    /**
     * Kept so header rows can build a clear listener that empties this adapter's list.
     */
    public final LastSearchedAdapter adapter;
    public ClearSearchedItemBinding2 headerBinding;
    public SearchedItemBinding itemBinding;

    public LastSearchedViewHolder(LastSearchedAdapter lastSearchedAdapter, ClearSearchedItemBinding2 clearSearchedItemBinding2) {
        super(clearSearchedItemBinding2.getRoot());
        this.adapter = lastSearchedAdapter;
        this.headerBinding = clearSearchedItemBinding2;
    }

    public LastSearchedViewHolder(LastSearchedAdapter lastSearchedAdapter, SearchedItemBinding searchedItemBinding) {
        super(searchedItemBinding.getRoot());
        this.adapter = lastSearchedAdapter;
        this.itemBinding = searchedItemBinding;
    }
}
