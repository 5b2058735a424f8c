/*
 * Empties a search list when its clear button is pressed: the kind picks which adapter's backing
 * list is cleared, and that adapter is then redrawn.
 */
package search;

import androidx.recyclerview.widget.RecyclerView;

import app.product.ProductAdapter;

import com.belrator.android.model.search.ClearSearchedItemClickListener;

public final class ClearSearchClickListener implements ClearSearchedItemClickListener {
    public final RecyclerView.Adapter adapter;
    public final int kind;

    public ClearSearchClickListener(int kind, RecyclerView.Adapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override // com.belrator.android.model.search.ClearSearchedItemClickListener
    public final void cleanButtonClicked() {
        int kind = this.kind;
        RecyclerView.Adapter adapter = this.adapter;
        // Kind 0 expects a ProductAdapter and clears only its own items. Any other kind expects a
        // LastSearchedAdapter and clears the static list that every instance of it shares. A
        // mismatched adapter fails at the cast with ClassCastException.
        switch (kind) {
            case 0:
                ProductAdapter productAdapter = (ProductAdapter) adapter;
                productAdapter.items.clear();
                productAdapter.notifyDataSetChanged();
                return;
            default:
                LastSearchedAdapter lastSearchedAdapter = (LastSearchedAdapter) adapter;
                lastSearchedAdapter.getClass();
                LastSearchedAdapter.lastSearchedList.clear();
                lastSearchedAdapter.notifyDataSetChanged();
                return;
        }
    }
}
