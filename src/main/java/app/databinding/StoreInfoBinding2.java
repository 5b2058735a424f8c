/*
 * Shows a store's address, name, quantity line and phone in four texts. setStore registers the
 * store as an observable, stores it, sets bit 1 and requests a rebind. Later changes inside the
 * store reach onFieldChange, which sets the same bit. executeBindings takes and clears the bits
 * under a lock and rewrites all four texts when bit 1 or the full-rebind bit 2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.network.model.store.Store;

import ro.belrator.global.R;

public final class StoreInfoBinding2 extends StoreBinding {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // goToHelp fills slot 5 by id but is not passed to the base; slots 1 to 4 hold the texts
        // and slot 0 the root.
        sViewsWithIds.put(R.id.goToHelp, 5);
    }

    public StoreInfoBinding2(View view, DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, sViewsWithIds));
    }

    private StoreInfoBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (BaseTextViewRegular) bindings[3], (BaseTextViewSemiBold) bindings[1], (BaseTextViewRegular) bindings[2], (BaseTextViewRegular) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void setStore(Store store) {
        // Registering under local id 0 ties this store to onFieldChange calls with i equal to 0.
        updateRegistration(0, store);
        this.store = store;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        String storeName;
        String storePhone;
        String address;
        int quantity;
        long j;
        String storeName2;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Store store = this.store;

        if ((j & 3) != 0) {
            // A null store leaves the address, name and phone null and shows quantity 0.
            if (store != null) {
                storePhone = store.getStorePhone();
                quantity = store.getQuantity();
                storeName = store.getStoreName();
                address = store.getAddress();
            } else {
                storePhone = null;
                storeName = null;
                address = null;
                quantity = 0;
            }
            // Example: quantity 5 gives "(", then the quantity string resource read through
            // thirdText's resources, then " 5)".
            String valueOf = String.valueOf(quantity);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("(");
            stringBuilder.append(this.thirdText.getResources().getString(R.string.quantity));
            stringBuilder.append(" ");
            stringBuilder.append(valueOf);
            stringBuilder.append(")");
            storeName2 = stringBuilder.toString();
        } else {
            // Without bit 1 or 2, nothing is computed and the texts keep their current values.
            storePhone = null;
            storeName = null;
            address = null;
            storeName2 = null;
        }

        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.firstText, address);
            TextViewBindingAdapter.setText(this.secondText, storeName);
            TextViewBindingAdapter.setText(this.thirdText, storeName2);
            TextViewBindingAdapter.setText(this.fourthText, storePhone);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        // Only a change reported with field id 0 on the store marks it dirty; returning true lets
        // the base schedule a rebind.
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Store is the only variable, so any other id returns false.
        if (16 == i) {
            setStore((Store) obj);
            return true;
        }
        return false;
    }
}
