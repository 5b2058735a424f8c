/*
 * Binds an order simulation screen that embeds an included order summary layout with its own
 * binding. The static tables tell mapBindings where the include and the id-only views go. The
 * constructor then links the child binding so that its pending work, lifecycle owner and
 * invalidation follow this one. executeBindings has no expressions of its own: it clears
 * dirtyFlags and runs the child's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.belrator.android.network.model.order.SimulationOrder;

import ro.belrator.global.R;

public final class SimulationOrderBinding extends BaseSectionBinding{

    /**
     * Sized to the 6 binding slots that mapBindings fills.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);

    static {
        // The include sits inside the view at slot 1; its binding is stored at slot 2 and inflated
        // from item_order_summary.
        includedLayouts.setIncludes(1,
            new String[] {"item_order_summary"},
            new int[] {2},
            new int[] {R.layout.item_order_summary});
    }
    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.linearLayout, 3);
                viewIndexMap.put(R.id.ivBack, 4);
                viewIndexMap.put(R.id.rvProduct, 5);
            }
    public long dirtyFlags = -1L;

    public SimulationOrderBinding(View root, DataBindingComponent bindingComponent) {
        // Slots 0 to 5 hold the root, the constraint layout, the included binding, then the three
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIndexMap));
    }

    private SimulationOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[4], (ConstraintLayout) bindings[1], (ProductPriceBaseBinding) bindings[2], (RecyclerView) bindings[5]);
        // a view bound only by id is still type-checked
        LinearLayout linearLayout = (LinearLayout) bindings[3];

                    ((ConstraintLayout) bindings[0]).setTag(null);
                    this.constraintLayout.setTag(null);
                    // Registers the included binding as a child of this one, so its rebind
                    // requests run through the parent.
                    setContainedBinding(productPriceBinding);
                    setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // Runs the child's pending bindings right after this binding's flags are cleared.
        ViewDataBinding.executeBindingsOn(productPriceBinding);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0 is handled; a whole-object change (fieldId 0) on it marks 0x1, and other
        // field ids return false.
        if (localFieldId != 0) {
            return false;
        }
        ProductPriceBaseBinding changedSummary = (ProductPriceBaseBinding) object;
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout uses the same lifecycle owner as this one.
        productPriceBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
        // Id 16 is accepted after a cast to SimulationOrder, so a value of another type throws
        // ClassCastException; nothing is stored.
        if (16 == variableId) {
            SimulationOrder order = (SimulationOrder) variable;
            variableSet = true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, even when this binding's own flags are
        // clear.
        if (productPriceBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Invalidates the child too, so a full refresh reaches the included summary views.
                dirtyFlags = 0x4L;
        }
        productPriceBinding.invalidateAll();
        requestRebind();
    }
}
