/*
 * Binds the empty-basket dialog layout, which declares no variables. The constructor maps the
 * inflated views into a three-slot array, clears the container's tag and schedules a first rebind.
 * executeBindings only clears the dirty flags, so the description and button keep what the layout
 * defines.
 */
package app.databinding;

import android.view.View;

import ro.belrator.global.R;

public final class EmptyBasketDialogBindingImpl extends app.databinding.ContainerBinding  {

    /**
     * Views with an id but no binding expression. The values 1 and 2 are their slots in the array
     * that mapBindings fills; slot 0 is the container.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialogDescription, 1);
        sViewsWithIds.put(R.id.startShoppingButton, 2);
    }

    public EmptyBasketDialogBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private EmptyBasketDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[0]
            );
        // initialize
        this.container.setTag(null);
        setRootTag(root);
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
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any variableId, even though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
