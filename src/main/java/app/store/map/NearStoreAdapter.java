/*
 * Shows nearby stores in a list using the item_near_store layout, binding each row to its store,
 * the shared click callback and its position.
 */
package app.store.map;

import androidx.databinding.ViewDataBinding;

import app.callbacks.StoreClickCallback;

import com.belrator.android.network.model.store.Store;

import java.util.ArrayList;
import java.util.List;

import ro.belrator.global.R;

import app.binding.SingleLayoutAdapter;
import app.core2.BindingViewHolder;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.StoreHeaderBinding;

public final class NearStoreAdapter extends SingleLayoutAdapter {

    /**
     * Stored by reference, not copied, and read by both getItemCount and bindItem, so callers must
     * notify the adapter after changing it.
     */
    public final ArrayList stores;
    public final StoreClickCallback storeListener;

    public NearStoreAdapter(ArrayList stores, StoreClickCallback storeListener) {
        super(R.layout.item_near_store);
        // Only the list is checked; the callback may be null and is handed to every row unchanged.
        Intrinsics.checkNotNullParameter(stores,"storeList");
        this.stores = stores;
        this.storeListener= storeListener;
    }

    @Override
    public final void bindItem(BindingViewHolder holder, int position, List payloads) {
      Intrinsics.checkNotNullParameter(holder,"holder");
      Intrinsics.checkNotNullParameter(payloads,"payloads");
        // The binding must be a StoreHeaderBinding or the casts below throw.
        ViewDataBinding binding = holder.binding;
        ((StoreHeaderBinding)binding).setStore((Store)this.stores.get(position));
        ((StoreHeaderBinding)binding).setViewModel(this.storeListener);
        ((StoreHeaderBinding)binding).setPosition(position);
    }

    @Override
    public final int getItemCount() {
        return this.stores.size();
    }
}
