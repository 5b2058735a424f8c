/*
 * Binds a layout whose root is a ConstraintLayout holding one RecyclerView, and accepts a
 * BelneToFragment variable. The RecyclerView is found through sViewsWithIds and passed up to
 * ListContainerBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrator.android.ui.combine.BelneToFragment;

import ro.belrator.global.R;

/**
 * Holds the root and recyclerBelneTo. No variable reaches any view, so a binding pass only
 * clears the flags.
 */
public final class BelneToBinding extends ListContainerBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The RecyclerView has an id but no binding tag, so it is found by id into slot 1; slot 0
        // is the root.
        sparseIntArray.put(R.id.recyclerBelneTo, 1);
    }

    public BelneToBinding(View view, DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, sViewsWithIds));
    }

    private BelneToBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view, (RecyclerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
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
            // Bit 2 is the only flag this class uses; this call in the constructor replaces the -1
            // start value.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Returns true for id 31 without storing the fragment; any other id returns false.
        if (31 != i) {
            return false;
        }
        BelneToFragment fragment = (BelneToFragment) obj;
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        // Nothing is observed, so no field change can mark this binding dirty.
        return false;
    }
}
