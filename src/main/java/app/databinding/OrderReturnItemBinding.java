/*
 * Binds one order return card. The order number, refund amount, status message, order date and
 * return number from an OrderReturn fill five text views, and a fixed formatted label fills a
 * sixth. setOrderReturn sets dirty bit 1 and invalidateAll sets bit 2; executeBindings takes and
 * clears the bits under the object lock and picks which views to write from them. The data texts
 * are written when either bit is set, but the label only when bit 2 is set. As a result, replacing
 * the return never rewrites the label.
 */
package app.databinding;

import app.media.MediaUtils;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewMedium;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.network.model.order.OrderReturn;

import ro.belrator.global.R;

public final class OrderReturnItemBinding extends OrderReturnBinding3 {
    /**
     * Five views are found by id and go to slots 7 to 11. Slots 0 to 6 hold the card root and six
     * text views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.textReturnNo, 7);
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.ivOrderStatus, 9);
        sViewsWithIds.put(R.id.btnCancel, 10);
        sViewsWithIds.put(R.id.viewOrderStatus, 11);
    }

    public OrderReturnItemBinding(View view, DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, null, sViewsWithIds));
    }

    // Receives the layout's views resolved once by mapBindings.
    private OrderReturnItemBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // Slot 10, the view registered under btnCancel, goes to the base class as its
        // medium-weight text view. Slots 1 to 6 fill the six text fields.
        super(dataBindingComponent, view, (BaseTextViewMedium) bindings[10], (BaseTextViewRegular) bindings[3], (BaseTextViewBold) bindings[4], (BaseTextViewBold) bindings[5], (BaseTextViewBold) bindings[6], (BaseTextViewRegular) bindings[1], (BaseTextViewBold) bindings[2]);
        this.mDirtyFlags = -1L;
        ((CardView) bindings[0]).setTag(null);
        this.regularText.setTag(null);
        this.boldText.setTag(null);
        this.boldText2.setTag(null);
        this.boldText3.setTag(null);
        this.regularText2.setTag(null);
        this.boldText4.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void setOrderReturn(OrderReturn orderReturn) {
        this.mOrderReturn = orderReturn;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        String orderDate;
        String refundAmount;
        String returnStatusMessage;
        String returnNumberText;
        String orderNumberText;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        OrderReturn orderReturn = this.mOrderReturn;
        // Bit 1 or bit 2 refreshes the data texts. Example: a fresh setOrderReturn leaves dirty
        // value 1, and 1 & 3 = 1, so the five texts are set. The bit-2 check below fails, so the
        // label is left alone.
        long changedFlags = dirtyFlags & 3;
        if (changedFlags != 0) {
            String returnNumber;
            String orderNumber;
            if (orderReturn != null) {
                orderDate = orderReturn.getOrderDate();
                refundAmount = orderReturn.getRefundAmount();
                returnNumber = orderReturn.getReturnNumber();
                returnStatusMessage = orderReturn.getReturnStatusMessage();
                orderNumber = orderReturn.getOrderNumber();
            } else {
                orderNumber = null;
                orderDate = null;
                refundAmount = null;
                returnNumber = null;
                returnStatusMessage = null;
            }
            // String.valueOf turns a null return or order number into the text "null" rather than
            // leaving the view empty.
            returnNumberText = String.valueOf(returnNumber);
            orderNumberText = String.valueOf(orderNumber);
        } else {
            orderNumberText = null;
            orderDate = null;
            refundAmount = null;
            returnNumberText = null;
            returnStatusMessage = null;
        }
        // Only invalidateAll sets bit 2, so this constant label is written on the first pass and
        // after later invalidations, never on a plain data change.
        if ((dirtyFlags & 2) != 0) {
            MediaUtils.setFormattedText(this.regularText, "wordWithColon", "orderNumber", null);
        }
        if (changedFlags != 0) {
            TextViewBindingAdapter.setText(this.boldText, orderNumberText);
            TextViewBindingAdapter.setText(this.boldText2, refundAmount);
            TextViewBindingAdapter.setText(this.boldText3, returnStatusMessage);
            TextViewBindingAdapter.setText(this.regularText2, orderDate);
            TextViewBindingAdapter.setText(this.boldText4, returnNumberText);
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
            // This assigns rather than ORs, so it drops a pending bit 1. The next pass still
            // rewrites every data text, because mask 3 also covers bit 2.
            this.mDirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 16 is accepted. The cast throws if the value is not an OrderReturn, and
        // null passes through as an empty return.
        if (16 != variableId) {
            return false;
        }
        setOrderReturn((OrderReturn) variable);
        return true;
    }
}
