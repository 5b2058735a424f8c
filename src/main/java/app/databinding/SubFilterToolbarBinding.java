/*
 * Binds a sub-filter toolbar layout. Eight slots are resolved, but only the bold text in slot 1 is
 * handed to BoldTextBinding, and the first binding pass upper-cases that text. No variables are
 * accepted, so the pass does view work again only after invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.textview.BaseTextViewBold;

import ro.belrator.global.R;
import util.ViewUtils;

public final class SubFilterToolbarBinding extends BoldTextBinding  {

    /**
     * IDs start at 2 because slot 1, the bold text, is found by its tag, and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar_top, 2);
        sViewsWithIds.put(R.id.toolbarBack, 3);
        sViewsWithIds.put(R.id.toolbarTitle, 4);
        sViewsWithIds.put(R.id.productListSearchButton, 5);
        sViewsWithIds.put(R.id.recyclerSubFilter, 6);
        sViewsWithIds.put(R.id.subFilterButtonLayout, 7);
    }

    /**
     * All bits are set at first, and the constructor's invalidateAll narrows the flag to 0x1.
     */
    public long mDirtyFlags = -1L;

    public SubFilterToolbarBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private SubFilterToolbarBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 2 to 7 are resolved by ID but not kept.
        super(bindingComponent, root,
            (BaseTextViewBold) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the tag used to find the text, now that the lookup is done.
        this.boldText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
         // No variable is declared, and any id is ignored and reported as set.
         return true;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then resetting inside the lock means an invalidateAll that lands while views
            // are updated is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
        // Reached only when invalidateAll's bit 0x1 was pending, since nothing else in this class
        // sets that bit.
        ViewUtils.setTextUpperCase(this.boldText);
        }
    }
}
