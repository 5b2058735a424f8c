/*
 * Binds one refund plan row. The plan's amount goes into the bold text view, and its method
 * description, passed with a colon through BundleFactory.concat, goes into the regular text view.
 * Setting a plan sets dirty bit 1, and invalidateAll sets bit 2; both then request a rebind.
 * executeBindings snapshots and clears the bits under the object lock and rewrites both texts
 * whenever either bit is set. Only variable id 16 is accepted through setVariable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.network.model.order.RefundPlan;

import app.util.BundleFactory;
import ro.belrator.global.R;

public final class ItemRefundPlanBinding extends RefundPlanBinding {
    /**
     * Maps the image view's id to slot 3 of the bindings array so mapBindings finds it by id.
     * Slots 0 to 2 hold the root, the description text view and the amount text view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final BaseTextViewBold amountText;
    /**
     * Bit 1 marks a new refund plan and bit 2 marks full invalidation. executeBindings reads and
     * resets the value under the object lock.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.refundTypeImageView, 3);
    }

    public ItemRefundPlanBinding(View view, DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds));
    }

    // Receives the layout's views resolved once by mapBindings.
    private ItemRefundPlanBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[3], (BaseTextViewRegular) bindings[1]);
        // Starts with every bit set, but the invalidateAll call a few lines below replaces this
        // with 2 before any pass runs.
        this.mDirtyFlags = -1L;
        this.amountText = (BaseTextViewBold) bindings[2];
        this.amountText.setTag(null);
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void setRefundPlan(RefundPlan refundPlan) {
        this.mRefundPlan = refundPlan;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        String concat = null;
        String amount;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing inside the same lock as the read means a setRefundPlan running concurrently
            // leaves its bit 1 for the next pass instead of losing it.
            this.mDirtyFlags = 0L;
        }
        RefundPlan refundPlan = this.mRefundPlan;
        // Example: after setRefundPlan the dirty value is 1, and after invalidateAll it is 2.
        // Either value ANDed with 3 is non-zero, so both texts are rewritten from the current
        // plan.
        long changedFlags = dirtyFlags & 3;
        if (changedFlags != 0) {
            if (refundPlan != null) {
                concat = refundPlan.getRefundPlanMethodDescription();
                amount = refundPlan.getAmount();
            } else {
                // With a null plan the description stays null but still goes through
                // BundleFactory.concat, and the amount view receives null.
                amount = null;
            }
            concat = BundleFactory.concat(concat, ":");
        } else {
            concat = null;
            amount = null;
        }
        if (changedFlags != 0) {
            TextViewBindingAdapter.setText(this.amountText, amount);
            TextViewBindingAdapter.setText(this.textView, concat);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding tracks no observable fields, so field change notifications never trigger a
        // rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        if (16 != variableId) {
            return false;
        }
        setRefundPlan((RefundPlan) variable);
        return true;
    }
}
