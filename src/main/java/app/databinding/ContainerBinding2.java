/*
 * Concrete binding for a layout whose only mapped view is the root ConstraintLayout, and which
 * carries no variables. Binding therefore reduces to dirty-flag bookkeeping. The constructor maps
 * the root, clears its tag, marks the binding dirty and requests a rebind. executeBindings then
 * only resets the flag.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ContainerBinding2 extends SimpleLayoutBinding {

    // variables
    public long mDirtyFlags = -1L;
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every change notification returns false.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    public ContainerBinding2(View root, DataBindingComponent bindingComponent) {
        // mapBindings gets a one-slot array and no include or id tables, so it fills only index 0,
        // the root.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ContainerBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {

        super(bindingComponent, root
            );

        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the initial -1L with the single bit 0x1, so hasPendingBindings reports true
        // until the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
            synchronized(this) {
                    if (mDirtyFlags != 0) {
                        return true;
                    }
                }
            return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
