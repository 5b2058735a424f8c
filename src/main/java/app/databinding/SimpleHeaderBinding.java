/*
 * Binds a header that is a single RelativeLayout, which is passed straight to
 * RelativeLayoutBinding as its container. With no variables or listeners, a binding pass only
 * clears the dirty flag set by invalidateAll.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SimpleHeaderBinding extends RelativeLayoutBinding {

    public long mDirtyFlags = -1L;

    public SimpleHeaderBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // A one-slot array is mapped, and its element 0, the root itself, becomes the container,
        // so no ID map is needed.
        super(bindingComponent, root,
            (RelativeLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
        );
        // Clears the tag that mapBindings used to find the view, now that the lookup is done.
        this.container.setTag(null);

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
         // No variable exists, and every id is reported as handled.
         return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
