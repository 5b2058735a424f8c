/*
 * Binds ShopToLookHeaderListItem entries into list_item_for_shop_to_look_header rows, each getting
 * its item and a shared callback, with stable ids taken from the item ids.
 */
package app.home.banners;

import androidx.databinding.ViewDataBinding;

import com.belrator.android.network.model.combine.ShopToLookHeaderListItem;
import com.belrator.android.network.model.combine.ShopToLookHeaderListItemInterface;

import java.util.ArrayList;
import java.util.List;

import app.core2.BindingViewHolder;
import app.binding.SingleLayoutAdapter;

import ro.belrator.global.R;

import logging.ShopToLookClickListener;

import app.databinding.ShopToLookHeaderBinding;

/**
 * Data Binding adapter for the shop-to-look header list.
 */
public final class ShopToLookHeaderAdapter extends SingleLayoutAdapter {

    public ArrayList items;
    public ShopToLookHeaderListItemInterface callback;


    public ShopToLookHeaderAdapter() {
        super(R.layout.list_item_for_shop_to_look_header);
    setHasStableIds(true);
    }

    /**
     * The ShopToLookClickListener is stored in a ShopToLookHeaderListItemInterface field, which
     * compiles only because the listener type is assignable to that interface.
     */
    public ShopToLookHeaderAdapter(ArrayList items, ShopToLookClickListener callback) {
        this();
        this.items=items;
        this.callback=callback;

    }

    @Override
    public final void bindItem(BindingViewHolder holder, int position, List payloads){
        // Grab the header item and bind it to the ViewHolder
        ViewDataBinding binding = holder.binding;
        ShopToLookHeaderListItem post = (ShopToLookHeaderListItem) items.get(position);
        ((ShopToLookHeaderBinding) binding).setHeaderItem(post);

        ((ShopToLookHeaderBinding) binding).setHeaderItemInterface(callback);
    }

    @Override
    public final long getItemId(int position) {
        // Stable ids are on, so this id must stay unique and unchanged for an item across updates
        // for RecyclerView to keep views and animations matched.
        return ((ShopToLookHeaderListItem) items.get(position)).getId();

    }

    @Override
    public final int getItemCount() {
        return items.size();

    }
}
