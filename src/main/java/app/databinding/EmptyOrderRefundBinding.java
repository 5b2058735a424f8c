/*
 * Binds an empty-state layout made of a Lottie animation, a message text and a RecyclerView, none
 * of which has a binding expression. The three child views are found by id and passed to the
 * superclass. executeBindings updates no view and only clears the single bit that invalidateAll
 * sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;

import ro.belrator.global.R;

public final class EmptyOrderRefundBinding extends AnimatedListBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.lavEmptyOrderImage, 1);
        sViewsWithIds.put(R.id.tvNoOrderReturn, 2);
        sViewsWithIds.put(R.id.rvOrderRefund, 3);
    }
    // dirty flag
    public long dirtyFlags = -1L;

    public EmptyOrderRefundBinding(View view, DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds));
    }

    /**
     * bindings[0] is the root ConstraintLayout; it is cast only to clear its tag and is not
     * stored.
     */
    private EmptyOrderRefundBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view
            ,(LottieAnimationView) bindings[1]
            ,(RecyclerView) bindings[3]
            ,(BaseTextViewSemiBold) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so a pass consists only of clearing the pending bit that
        // hasPendingBindings reports.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No observable is ever registered, so there is never a field change to handle.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
