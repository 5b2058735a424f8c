/*
 * Binds a list of Store items to the item_store layout, one row per element, and passes each row
 * its Store, its position and the shared click callback through data binding. The list and the
 * callback are held by reference and can be replaced through the setters.
 */
package com.belrator.android.ui.map.adapter;

import androidx.databinding.ViewDataBinding;

import app.core2.BindingViewHolder;
import app.binding.SingleLayoutAdapter;

import app.callbacks.StoreClickCallback;

import com.belrator.android.network.model.store.Store;

import app.databinding.StoreDetailBinding;

import java.util.ArrayList;
import java.util.List;

import ro.belrator.global.R;

public final class AdapterStore extends SingleLayoutAdapter {
    /**
     * Read directly on every count and bind; setStoreList only swaps the reference and makes no
     * notify call.
     */
    private ArrayList<Store> storeList;
    private StoreClickCallback iStore;

    public AdapterStore(ArrayList<Store> storeList, StoreClickCallback iStore) {
        super(R.layout.item_store);
        this.storeList = storeList;
        this.iStore = iStore;
    }

    @Override
    public final int getItemCount() {
        return this.storeList.size();
    }

    @Override
    public final void bindItem(BindingViewHolder holder, int position, List<Object> payloads) {
        // Every row's binding is cast to StoreDetailBinding, and position must be inside storeList
        // because get(position) throws otherwise.
        ViewDataBinding binding = holder.binding;
        ((StoreDetailBinding) binding).setStore(this.storeList.get(position));
        ((StoreDetailBinding) binding).setPosition(position);
        ((StoreDetailBinding) binding).setViewModel(this.iStore);
    }

    public final StoreClickCallback getIStore() {
        return this.iStore;
    }

    public final void setIStore(StoreClickCallback iStore) {
        this.iStore = iStore;
    }

    public final ArrayList<Store> getStoreList() {
        return this.storeList;
    }

    public final void setStoreList(ArrayList<Store> storeList) {
        this.storeList = storeList;
    }
}
