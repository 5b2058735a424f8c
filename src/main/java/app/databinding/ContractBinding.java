/*
 * Binds a layout of four identified views that carries no variables. The static table maps view
 * ids to binding slots, the constructor resolves those slots once and schedules a first pass, and
 * the dirty-flag methods only track whether a pass is pending, since executeBindings writes to no
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ro.belrator.global.R;

public final class ContractBinding extends ViewBindingBase
{

    // views
    public  static final SparseIntArray viewIdMap;

    // variables
    public long dirtyFlags = -1;

    static
    {
        // Slots 1 to 4 are assigned here and slot 0 is the root layout, which is why mapBindings
        // below is asked for 5 slots.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.contractToolBar, 1);
        viewIdMap.put(R.id.contractToolbarTitle, 2);
        viewIdMap.put(R.id.exitContractButton, 3);
        viewIdMap.put(R.id.contractWebViewSpan, 4);
    }

    //root
    public ContractBinding(View root, DataBindingComponent bindingComponent)
    {
        super(root, bindingComponent);
        Object[] views = ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap);
        ((ConstraintLayout) views[0]).setTag(null);
        // This runs after mapBindings has read the original tags and the root's tag has been
        // cleared, and it links the root view back to this binding.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll()
    {
        synchronized(this)
        {
            // Any non-zero value marks a pass as pending; bit 1 is the only bit this binding uses.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            if(dirtyFlags != 0)
            {
                return true;
            } }
        return false;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }


    public boolean setVariable(int variableId, Object variable)
    {
        boolean variableSet = true;
        // Every variable id is reported as set, although nothing is stored.
        return variableSet;
    }

    public void executeBindings()
    {
        synchronized(this)
        {
            // Clearing the flags is the whole pass, so hasPendingBindings returns false
            // afterwards.
            this.dirtyFlags = 0;
        }
    }
}
