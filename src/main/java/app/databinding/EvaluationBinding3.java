/*
 * Binds a layout that has close, update and delete views and no data variables, so it only maps
 * views and keeps a dirty flag. invalidateAll sets the flag, and executeBindings clears it, having
 * nothing else to update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ro.belrator.global.R;

public final class EvaluationBinding3 extends MultiViewBinding {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        // These views are reached only through their ids and land in the given mapBindings slots;
        // slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeEvaluation, 1);
        sViewsWithIds.put(R.id.updateEvaluation, 2);
        sViewsWithIds.put(R.id.deleteEvaluation, 3);
    }

    public EvaluationBinding3(View view, DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds));
    }

    private EvaluationBinding3(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 1 is the close image, slot 3 the delete layout and slot 2 the update layout, in the
        // order the base constructor takes them.
        super(dataBindingComponent, view, (ImageView) bindings[1], (LinearLayout) bindings[3], (LinearLayout) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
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
        // Every id is accepted and ignored, since the layout declares no variables.
        return true;
    }
}
