/*
 * Binds a payment-method row. setVariable with id 16 stores a PaymentMethod, sets bit 0x1 and
 * schedules a rebind, and executeBindings then writes the method's title into the title view. Bit
 * 0x2 is the invalidate-all bit that the constructor sets, so the first pass also writes the
 * title, which is null if no method has been set yet. Only this one view depends on data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.network.model.payment.PaymentMethod;

import ro.belrator.global.R;

public final class PaymentTypeBinding extends PaymentMethodBinding {

    /**
     * Only slots 2–10 are listed here. Slot 0 (the root) and slot 1 (the title) are not in the
     * table, yet the constructor reads both from the 11-slot array that mapBindings returns.
     */
    public static final SparseIntArray VIEW_ID_INDICES;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_INDICES = sparseIntArray;
        sparseIntArray.put(R.id.paymentTypeTitle, 2);
        VIEW_ID_INDICES.put(R.id.clPaymentTitle, 3);
        VIEW_ID_INDICES.put(R.id.baseTextViewSemiBold4, 4);
        VIEW_ID_INDICES.put(R.id.typeTextLayout, 5);
        VIEW_ID_INDICES.put(R.id.deliveryTypeIcon, 6);
        VIEW_ID_INDICES.put(R.id.paymentTypeContent, 7);
        VIEW_ID_INDICES.put(R.id.titleDeliveryOptions, 8);
        VIEW_ID_INDICES.put(R.id.recyclerPaymentType, 9);
        VIEW_ID_INDICES.put(R.id.deliveryStoreNotCash, 10);
    }
    public long mDirtyFlags = -1L;

    public PaymentTypeBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, VIEW_ID_INDICES));
    }

    private PaymentTypeBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (BaseTextViewRegular) bindings[1], (ConstraintLayout) bindings[0]);
        title.setTag(null);
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setVariable that arrives during
        // this pass sets new bits and is picked up by the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentMethod paymentMethod = this.paymentMethod;
        java.lang.String paymentMethodStringVal = null;

        // Mask 3 covers the paymentMethod bit 0x1 and the invalidate-all bit 0x2. For example,
        // after setVariable the flags are 0x1, and 0x1 & 3 = 1, so the title is read.
        if ((dirtyFlags & 3) != 0) {
            // With no method, the string stays null and null is passed to setText below.
            if (paymentMethod != null) {
                paymentMethodStringVal = paymentMethod.getTitle();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.title, paymentMethodStringVal);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Replaces all flags with 0x2, the one bit the executeBindings masks use for a
                // full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 16 is the payment method. Any other id changes nothing and returns false.
        if (16 == variableId) {
            this.paymentMethod = (PaymentMethod) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
