/*
 * Wraps a layout of one included header binding and a recycler view, with no variables of its own.
 * Its work is delegation: invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * forward to the header binding, and a whole-object change from the header sets bit 0x1 so a
 * rebind is requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import ro.belrator.global.R;

public final class WaitingEvaluationBinding extends RecyclerHeaderBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root in slot 0 includes the header layout into slot 1, and the recycler
        // is found by id in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"awaiting_not_evaluation"}, new int[] {1}, new int[] {R.layout.awaiting_not_evaluation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.waitingEvaluaitonRecycler, 2);
    }

    public WaitingEvaluationBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WaitingEvaluationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
        , (ContainerButtonBinding) bindings[1]
        , (RecyclerView) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers the header as local field 0 so its changes come back through onFieldChange
        // case 0.
        setContainedBinding(this.headerView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit; executeBindings tests no bits, so any nonzero
                // value just means a pass is pending.
                mDirtyFlags = 0x2L;
        }
        headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                ContainerButtonBinding headerBinding = (ContainerButtonBinding) object;
                // Only field id 0, the whole-object notification, counts; other ids return false
                // and trigger no rebind.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the header runs; the header keeps its own dirty state, so
            // its pending work still executes.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(headerView);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerView
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
