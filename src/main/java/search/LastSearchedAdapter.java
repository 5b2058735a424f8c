/*
 * Shows recent searches in a RecyclerView, backed by a static list that all adapter instances
 * share, so clearing or filling it anywhere affects every instance. Each entry's
 * LastSearchedItemType value is its view type. HEADER entries inflate the clear-header layout and
 * get a ClearSearchClickListener of kind 1; all other entries inflate the item layout and get the
 * click handler passed to the constructor. Changes to the list reach the screen only after
 * notifyDataSetChanged.
 */
package search;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ClearSearchedItemBinding2;
import app.databinding.SearchedItemBinding;

import com.belrator.android.model.search.LastSearchedItem;
import com.belrator.android.model.search.LastSearchedItemType;
import com.belrator.android.model.search.SearchedItemClickListener;

import java.util.ArrayList;

import ro.belrator.global.R;

import kotlin.jvm.internal.Intrinsics;

public final class LastSearchedAdapter extends RecyclerView.Adapter {
    /**
     * Holds LastSearchedItem entries. getItemViewType and onBindViewHolder cast each element to
     * that type, so any other object placed here fails when its row is typed or bound.
     */
    public static final ArrayList lastSearchedList = new ArrayList();

    public LastSearchedAdapter(LastSearchedItemClickHandler lastSearchedItemClickHandler) {
        this.listener = lastSearchedItemClickHandler;
        // With stable ids off, RecyclerView cannot match rows across notifyDataSetChanged and
        // rebinds every visible row.
        setHasStableIds(false);
    }

    public final SearchedItemClickListener listener;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LastSearchedViewHolder lastSearchedViewHolder = (LastSearchedViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(lastSearchedViewHolder, "holder");
        Object entry = lastSearchedList.get(position);
        Intrinsics.checkNotNullExpressionValue(entry, "lastSearchedList[position]");
        LastSearchedItem lastSearchedItem = (LastSearchedItem) entry;
        // The holder's view type, set when onCreateViewHolder built it, decides which binding is
        // used; the holder's other binding field is null.
        int itemViewType = lastSearchedViewHolder.getItemViewType();
        LastSearchedAdapter lastSearchedAdapter = lastSearchedViewHolder.adapter;
        if (itemViewType == LastSearchedItemType.HEADER.getValue()) {
            ViewDataBinding viewDataBinding = lastSearchedViewHolder.headerBinding;
            if (viewDataBinding != null) {
                // These are data-binding variable ids. The header row receives the item and a
                // kind-1 clear listener that acts on this holder's adapter.
                viewDataBinding.setVariable(16, lastSearchedItem);
                viewDataBinding.setVariable(11, new ClearSearchClickListener(1, lastSearchedAdapter));
                return;
            }
            return;
        }
        ViewDataBinding viewDataBinding2 = lastSearchedViewHolder.itemBinding;
        if (viewDataBinding2 != null) {
            viewDataBinding2.setVariable(16, lastSearchedItem);
            // Item rows share the one listener given to the adapter's constructor.
            viewDataBinding2.setVariable(70, lastSearchedAdapter.listener);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // Example: an entry whose type value equals HEADER.getValue() gets a holder with a
        // ClearSearchedItemBinding2; every other value gets one with a SearchedItemBinding.
        if (viewType == LastSearchedItemType.HEADER.getValue()) {
            ViewDataBinding inflate = DataBindingUtil.inflate(from, R.layout.last_search_header_itemv2, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, R.layo\u2026er_itemv2, parent, false)");
            return new LastSearchedViewHolder(this, (ClearSearchedItemBinding2) inflate);
        }
        ViewDataBinding inflate2 = DataBindingUtil.inflate(from, R.layout.item_last_search, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(inflater, R.layo\u2026st_search, parent, false)");
        return new LastSearchedViewHolder(this, (SearchedItemBinding) inflate2);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return lastSearchedList.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        return ((LastSearchedItem) lastSearchedList.get(position)).getType().getValue();
    }
}
