/*
 * Binds one payment-info object to three text views: the payment method key, the amount and the
 * credit-card info. The constructor finds six views, hands two of them to the base binding, keeps
 * two more as its own fields, clears their tags and forces a first full refresh. setPaymentInfo
 * stores the object and sets dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes
 * and clears those bits under the lock and writes the three texts whenever either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;

import ro.belrator.global.R;

public final class PaymentInfoBinding2 extends PaymentInfoBinding {
    /**
     * Maps the two layout ids to slots 4 and 5. Slots 0 to 3 are read directly by index in the
     * private constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so pending work is reported before the constructor's
     * invalidateAll replaces the bits with 0x2.
     */
    public long dirtyFlags = -1L;
    public final BaseTextViewRegular mboundView1;
    public final BaseTextViewBold mboundView2;


    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.paymentInfoLayout, 4);
        sViewsWithIds.put(R.id.paymentInfoImage, 5);
    }

    public PaymentInfoBinding2(View root, DataBindingComponent bindingComponent) {
        // Asks for six slots, covering indices 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private PaymentInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is the view mapped from the paymentInfoImage id. It is handed to the base binding
        // together with the text view in slot 3.
        super(bindingComponent, root, (BaseTextViewBold) bindings[3], (AppCompatImageView) bindings[5]);
        // Slots 1 and 2 are kept here because executeBindings writes the method key and the amount
        // into them.
        this.mboundView1 = (BaseTextViewRegular) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (BaseTextViewBold) bindings[2];
        this.mboundView2.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with the full-refresh bit, which the 0x3 mask still
                // catches.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 16 is routed through setPaymentInfo, so both paths set the same dirty bit.
        // Any other id returns false.
        if (16 == variableId) {
            setPaymentInfo((com.belrator.android.network.model.order.PaymentInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setPaymentInfo(com.belrator.android.network.model.order.PaymentInfo PaymentInfo) {
        this.paymentInfo = PaymentInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and reset under the lock, so a setter that runs mid-pass schedules a
        // new pass instead of being swallowed.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String paymentInfoAmount = null;
        com.belrator.android.network.model.order.PaymentInfo paymentInfo = this.paymentInfo;
        java.lang.String paymentInfoMethodKey = null;
        java.lang.String paymentInfoCreditCardInfo = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null object all three strings stay null and each view is set to null
                // text.
                if (paymentInfo != null) {
                    // read paymentInfo.getAmount()
                    paymentInfoAmount = paymentInfo.getAmount();
                    // read paymentInfo.getMethodKey()
                    paymentInfoMethodKey = paymentInfo.getMethodKey();
                    // read paymentInfo.getCreditCardInfo()
                    paymentInfoCreditCardInfo = paymentInfo.getCreditCardInfo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The method key goes to slot 1, the amount to slot 2 and the credit-card info to the
            // base binding's title view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, paymentInfoMethodKey);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, paymentInfoAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, paymentInfoCreditCardInfo);
        }
    }

}
