/*
 * Binds a shipping dialog card that has no data variables: it maps the image, the close button and
 * the shipping list by id and hands only the list to the base. invalidateAll sets the dirty flag,
 * and executeBindings clears it, having no views to update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ro.belrator.global.R;

public final class ShippingDialogBinding extends RecyclerListBinding {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 1 to 3 of the four-slot mapBindings array; slot 0 is the root
        // CardView.
        sViewsWithIds.put(R.id.dialogImage, 1);
        sViewsWithIds.put(R.id.orderStatusClose, 2);
        sViewsWithIds.put(R.id.recyclerShippings, 3);
    }

    public ShippingDialogBinding(View view, DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds));
    }

    private ShippingDialogBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (RecyclerView) bindings[3]);
        ((CardView) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Any id is accepted and ignored, because the layout has no variables.
        return true;
    }
}
