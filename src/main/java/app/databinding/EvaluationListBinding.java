/*
 * Binds an evaluation list screen whose root layout holds an included header layout and a
 * published-evaluation recycler. The binding has no variables of its own. It keeps one dirty bit
 * for full invalidation and one for changes that the header binding reports. It hands execution,
 * pending checks, invalidation and the lifecycle owner on to that header.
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

public final class EvaluationListBinding extends ProductListBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        // The capacity 3 matches the three mapped views: the root at slot 0, the included header
        // at 1 and the recycler at 2.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        sIncludes = includedLayouts;
        // The include sits under the root view (index 0), and its binding is stored in slot 1 of
        // the mapped array.
        includedLayouts.setIncludes(0, new String[]{"my_evaluation_not_product"}, new int[]{1}, new int[]{R.layout.my_evaluation_not_product});
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        sparseArray.put(R.id.publishedEvaluationRecycler, 2);
    }

    public EvaluationListBinding(View view, DataBindingComponent bindingComponent) {
        // mapBindings fills a three-slot array from the view tree, using the include and ID tables
        // built in the static block.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private EvaluationListBinding(DataBindingComponent bindingComponent, View view, Object[] args) {
        // Slot 1 holds the header binding built for the include and slot 2 the recycler found by
        // its ID.
        super(bindingComponent, view, (ContainerBinding) args[1], (RecyclerView) args[2]);
        // Setting -1 marks every bit dirty, but invalidateAll at the end of the constructor
        // replaces it with 2.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) args[0]).setTag(null);
        // Links the included header binding to this one, so the two are handled together as parent
        // and child.
        setContainedBinding(this.headerView);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // With no variables here, executing only clears the flags and then runs any bindings
        // pending in the header.
        ViewDataBinding.executeBindingsOn(this.headerView);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending inside the header counts as pending for this binding too.
        if (this.headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the invalidate-all bit; bit 1 is reserved for header changes recorded in
            // onFieldChange.
            this.mDirtyFlags = 2L;
        }
        this.headerView.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        boolean changed = false;
        // Local field 0 is the header binding; only its fieldId 0 notifications set bit 1, and
        // anything else returns false.
        if (localFieldId != 0) {
            return false;
        }
        ContainerBinding binding = (ContainerBinding) obj;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable ID is reported as handled, and the value is not stored anywhere.
        return true;
    }
}
