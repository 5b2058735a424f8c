/*
 * Binds a layout whose only mapped view is its root FrameLayout and that has no variables or bound
 * expressions. executeBindings therefore only clears the dirty flag. The remaining overrides keep
 * the base class's rebind protocol consistent.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class FrameBindingImpl extends SimpleLayoutBinding {

    public long mDirtyFlags = -1L;

    public FrameBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // One slot and no id table, so only the root at index 0 is collected.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 1, null, null));
    }

    private FrameBindingImpl(View root, DataBindingComponent bindingComponent, Object[] mapBindings) {
        super(bindingComponent, root);
        FrameLayout frameLayout = (FrameLayout) mapBindings[0];
        frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // There is nothing to apply, so a pending rebind just resets the flags, and
        // hasPendingBindings then reports no pending work.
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
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }
}
