/*
 * Binds a layout holding one RecyclerView under a root ConstraintLayout. The recycler is found by
 * id at slot 1 and handed to the base binding, and the root sits at slot 0. There are no bound
 * expressions, so executeBindings only resets the dirty flags, and setVariable recognises only id
 * 31.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.belrator.android.ui.combine.ShopToLookFragment;

import ro.belrator.global.R;

public final class ShopToLookBindingImpl extends RecyclerBindingBase {

    /**
     * Only the recycler is looked up by id; the root is the only view matched by its tag.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerShopToLook, 1);
    }

    public ShopToLookBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Two slots: the root and the recycler.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ShopToLookBindingImpl(View root, DataBindingComponent bindingComponent, Object[] mapBindings) {
        super(bindingComponent, root, (RecyclerView) mapBindings[1]);
        ConstraintLayout constraintLayout = (ConstraintLayout) mapBindings[0];
        constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 2, so hasPendingBindings reports true until the next executeBindings clears
            // it.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Returns false for ids other than 31, so callers see such a variable as unknown here.
        if (31 != i) {
            return false;
        }
        ShopToLookFragment fragment = (ShopToLookFragment) obj;
        return true;
    }
}
