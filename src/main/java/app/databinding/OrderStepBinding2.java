/*
 * Shows one order step: a bold label built from the step number and a regular text taken from the
 * step. Each setter stores its value, sets a dirty bit under a lock and requests a rebind.
 * executeBindings takes and clears the bits and updates each text only when its inputs changed.
 * Bit 1 is the step index, bit 2 the step, and bit 4 a full rebind, so masks 5 and 6 pair each
 * input with the full-rebind bit.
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
import com.belrator.android.network.entity.OrderStep;

import ro.belrator.global.R;

public final class OrderStepBinding2 extends OrderStepBinding {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The image is mapped to slot 3 by id; slots 1 and 2 hold the bold and regular texts, and
        // slot 0 holds the root.
        sViewsWithIds.put(R.id.orderStepImageView, 3);
    }

    public OrderStepBinding2(View view, DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds));
    }

    private OrderStepBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (AppCompatImageView) bindings[3], (BaseTextViewRegular) bindings[2], (BaseTextViewBold) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.textView.setTag(null);
        this.boldTextView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void setOrderStep(OrderStep orderStep) {
        this.mOrderStep = orderStep;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void setStepIndex(int i) {
        this.mStepIndex = i;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int i = this.mStepIndex;
        OrderStep orderStep = this.mOrderStep;
        String str = null;

        if ((j & 5) != 0) {
            // Example: index 3 gives "3" followed by the fixed suffix; the label is built only
            // when bit 1 or 4 is set, and otherwise it stays null and is not applied.
            str = i + ".Ad\u0131m";
        }

        if ((j & 6) != 0) {
            String text = null;
            // A null step clears the regular text.
            if (orderStep != null) {
                text = orderStep.getText();
            }

            TextViewBindingAdapter.setText(this.textView, text);
        }

        if ((j & 5) != 0) {
            TextViewBindingAdapter.setText(this.boldTextView, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (76 == i) {
            // obj must be a non-null Integer, because it is unboxed.
            setStepIndex((Integer) obj);
            return true;
        }
        if (16 == i) {
            setOrderStep((OrderStep) obj);
            return true;
        }
        return false;
    }
}
