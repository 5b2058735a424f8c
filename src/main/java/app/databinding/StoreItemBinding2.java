/*
 * Binds one store row. Four text views show the store's address, name, distance and phone, and a
 * click on the root layout reports the store and its position to a StoreClickCallback. The store
 * is observed through registration slot 0, so its own change notifications mark it dirty just as
 * setStore does. Position and callback only set dirty bits that no view update tests; the click
 * handler reads their current fields when a click happens. executeBindings attaches the click
 * listener on full invalidation and refreshes the text on a store change or full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.callbacks.StoreClickCallback;

import click.ClickHandler;
import click.ClickListener;

import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.network.model.store.Store;

import ro.belrator.global.R;

public final class StoreItemBinding2 extends StoreDetailBinding implements ClickHandler {

    /**
     * The only ID-mapped view, the image, goes to slot 5, after the five tagged views.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 1 is the store, 2 the position, 4 the callback and 8 invalidate-all.
     */
    public long mDirtyFlags;

    public final ConstraintLayout rootLayout;

    public final ClickListener clickListener;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        sparseArray.put(R.id.imageView3, 5);
    }

    public StoreItemBinding2(View view, DataBindingComponent bindingComponent) {
        // Six slots hold the five tagged views (0 to 4) and the image at 5.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private StoreItemBinding2(DataBindingComponent bindingComponent, View view, Object[] args) {
        super(bindingComponent, view, (BaseTextViewRegular) args[3], (BaseTextViewSemiBold) args[1], (BaseTextViewRegular) args[2], (BaseTextViewRegular) args[4]);
        ImageView imageView3 = (ImageView) args[5];
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) args[0];
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.subtitleView.setTag(null);
        this.priceView.setTag(null);
        this.discountView.setTag(null);
        setRootTag(view);
        // The listener must exist before invalidateAll, because the first bind attaches it. Source
        // ID 1 is passed back to the handler, which does not read it.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override // callback.ClickHandler
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Fields are read at click time, so a click uses whatever store, position and callback
        // were set last; with no callback the click does nothing.
        int position = this.position;
        StoreClickCallback viewModel = this.viewModel;
        Store store = this.store;
        if (viewModel != null) {
            viewModel.clickStore(store, position);
        }
    }

    @Override // StoreItemBaseBinding
    public final void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override // StoreItemBaseBinding
    public final void setStore(Store store) {
        // Registering slot 0 moves observation to the new store, so its property changes reach
        // onFieldChange.
        updateRegistration(0, store);
        this.store = store;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override // StoreItemBaseBinding
    public final void setViewModel(StoreClickCallback storeClickCallback) {
        this.viewModel = storeClickCallback;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        String distance;
        String storePhone;
        String storeName;
        String address;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Store store = this.store;
        // Mask 9 is the store bit 1 plus invalidate-all 8.
        long dirtyFlags2 = dirtyFlags & 9;
        // If the flags are dirty but the store is null, the text values stay null and all four
        // views are cleared.
        if (dirtyFlags2 != 0 && store != null) {
            distance = store.getDistance();
            storePhone = store.getStorePhone();
            storeName = store.getStoreName();
            address = store.getAddress();
        } else {
            distance = null;
            address = null;
            storePhone = null;
            storeName = null;
        }
        // The listener is set only on full invalidation, and it can stay attached because position
        // and callback are read from fields.
        if ((dirtyFlags & 8) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if (dirtyFlags2 != 0) {
            // Values go to views by the code's own pairing: nameView gets the address,
            // subtitleView the name, priceView the distance and discountView the phone.
            TextViewBindingAdapter.setText(this.nameView, address);
            TextViewBindingAdapter.setText(this.subtitleView, storeName);
            TextViewBindingAdapter.setText(this.priceView, distance);
            TextViewBindingAdapter.setText(this.discountView, storePhone);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns 8, so any pending bits are replaced, yet the text still refreshes
            // because mask 9 includes 8.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        Store store = (Store) obj;
        // Only fieldId 0 from the store marks it dirty. Returning true tells ViewDataBinding that
        // a rebind is needed, and other property IDs return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        if (60 == variableId) {
            // The Integer is unboxed, so a null position throws NullPointerException.
            setPosition((Integer) variable);
        } else if (8 == variableId) {
            setViewModel((StoreClickCallback) variable);
        } else if (16 != variableId) {
            return false;
        } else {
            setStore((Store) variable);
        }
        return true;
    }
}
