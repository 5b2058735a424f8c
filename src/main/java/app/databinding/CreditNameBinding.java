/*
 * Binds a layout of a scroll view holding a name field and a button, and exposes only those views.
 * It declares no variables, so executeBindings updates no view and a rebind just clears the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.button.BaseButton;

import ro.belrator.global.R;

public final class CreditNameBinding extends ActionBinding2  {

    /**
     * Maps the edit text and button ids to binding slots 1 and 2. Slot 0 is the root scroll view,
     * which needs no id entry.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edtNameCredit, 1);
        sViewsWithIds.put(R.id.button, 2);
    }

    public CreditNameBinding(View root, DataBindingComponent bindingComponent) {
        // Three slots are used: the root, the edit text and the button.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CreditNameBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 2 (button) is passed before slot 1 (edit text) to match the superclass
        // constructor's parameter order.
        super(bindingComponent, root
            , (BaseButton) bindings[2]
            , (AppCompatEditText) bindings[1]
            );
        ((NestedScrollView) bindings[0]).setTag(null);
        // The root gets its binding tag only after the superclass has stored the views.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This single bit only tells hasPendingBindings that a pass is due;
                // executeBindings clears it and does nothing else.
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
    public final boolean setVariable(int variableId, Object variable)  {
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

    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
