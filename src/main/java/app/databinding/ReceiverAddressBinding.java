/*
 * Binds a form layout with no binding expressions: its fourteen id-only views are located by
 * mapBindings, and the single variable it accepts, id 3, changes no state. Dirty flags are set
 * only by invalidateAll and cleared by executeBindings, so hasPendingBindings reports true just
 * between those two calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.network.request.AddressRequest;

import ro.belrator.global.R;

public final class ReceiverAddressBinding extends SimpleLayoutBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 14 hold the id-only views and slot 0 is the root, giving the 15 slots
        // requested from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_top, 1);
        sViewsWithIds.put(R.id.toolbarTitle, 2);
        sViewsWithIds.put(R.id.closeButton, 3);
        sViewsWithIds.put(R.id.cardViewPersonToReceive, 4);
        sViewsWithIds.put(R.id.imageAddress, 5);
        sViewsWithIds.put(R.id.textStoreTitle, 6);
        sViewsWithIds.put(R.id.clPrent, 7);
        sViewsWithIds.put(R.id.tvNamePersonToReceive, 8);
        sViewsWithIds.put(R.id.errortextNamePersonToReceive, 9);
        sViewsWithIds.put(R.id.etNamePersonToReceive, 10);
        sViewsWithIds.put(R.id.tvPhonePersonToReceive, 11);
        sViewsWithIds.put(R.id.errortextPhonePersonToReceive, 12);
        sViewsWithIds.put(R.id.etPhonePersonToReceive, 13);
        sViewsWithIds.put(R.id.btnSavePersonToReceive, 14);
    }

    public ReceiverAddressBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private ReceiverAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag value this class ever sets.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (3 == variableId) {
            // the address request is accepted but not bound to any view
            AddressRequest viewModel = (AddressRequest) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No objects are registered for observation, so no field change can require a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole bind pass, since no view takes a bound value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
