/*
 * Binds one order-return object to three text views of an already-inflated layout: the order date,
 * the order number and the return status message. The public constructor looks up the views,
 * clears their tags and marks everything dirty. setVariable stores a new object and sets a dirty
 * bit. executeBindings later takes and clears the bits under the instance lock and writes the
 * texts. Bit 0x1 means the object changed and bit 0x2 means a full refresh, and either bit
 * triggers the same update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;

import ro.belrator.global.R;

public final class OrderReturnDetailBinding extends OrderReturnBinding {
    /**
     * Maps layout view ids to slots 4 to 20 of the array filled by mapBindings. Slots 0 to 3 are
     * read directly by index in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so the binding reports pending work even before the constructor's
     * invalidateAll runs.
     */
    public long dirtyFlags = -1L;


    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 4);
        sViewsWithIds.put(R.id.ivBack, 5);
        sViewsWithIds.put(R.id.view2, 6);
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.view3, 8);
        sViewsWithIds.put(R.id.viewStatusBar, 9);
        sViewsWithIds.put(R.id.view1, 10);
        sViewsWithIds.put(R.id.view, 11);
        sViewsWithIds.put(R.id.textOrderNo, 12);
        sViewsWithIds.put(R.id.textOrderDate, 13);
        sViewsWithIds.put(R.id.constraintLayout, 14);
        sViewsWithIds.put(R.id.tvTitle, 15);
        sViewsWithIds.put(R.id.rvProduct, 16);
        sViewsWithIds.put(R.id.clPaymentInfo, 17);
        sViewsWithIds.put(R.id.orderReturnDateilPaymentInfo, 18);
        sViewsWithIds.put(R.id.baseTextViewRegular5, 19);
        sViewsWithIds.put(R.id.btnCancel, 20);
    }

    public OrderReturnDetailBinding(View root, DataBindingComponent bindingComponent) {
        // Asks mapBindings for 21 slots, one for each index from 0 to 20 used in this class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private OrderReturnDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (BaseTextViewBold) bindings[3], (BaseTextViewBold) bindings[2],
                (BaseTextViewSemiBold) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.boldSubtitle.setTag(null);
        this.boldTitle.setTag(null);
        this.semiBoldText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are replaced by the single full-refresh
                // bit, which the 0x3 mask in executeBindings still covers.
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
        // Only variable id 16 is accepted. Its value is cast to OrderReturn, so an object of
        // another type throws ClassCastException here.
        if (16 == variableId) {
            this.orderReturn = (com.belrator.android.network.model.order.OrderReturn) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
        }
        else {
            // Returning false tells the caller that this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter that runs during this pass
        // sets its bit again and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String orderReturnReturnStatusMessage = null;
        java.lang.String orderReturnOrderNumber = null;
        com.belrator.android.network.model.order.OrderReturn orderReturn = this.orderReturn;
        java.lang.String orderReturnOrderDate = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null object leaves all three strings null, so each view gets null text. For
                // example, setVariable(16, null) sets bit 0x1, the 0x3 mask matches, the getter
                // calls are skipped and all three texts are cleared.
                if (orderReturn != null) {
                    // read orderReturn.getReturnStatusMessage()
                    orderReturnReturnStatusMessage = orderReturn.getReturnStatusMessage();
                    // read orderReturn.getOrderNumber()
                    orderReturnOrderNumber = orderReturn.getOrderNumber();
                    // read orderReturn.getOrderDate()
                    orderReturnOrderDate = orderReturn.getOrderDate();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boldSubtitle, orderReturnOrderDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boldTitle, orderReturnOrderNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.semiBoldText, orderReturnReturnStatusMessage);
        }
    }

}
