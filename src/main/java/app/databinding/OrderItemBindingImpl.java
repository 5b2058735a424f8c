/*
 * Shows one order in a card. setOrder stores the order and marks bit 1, invalidateAll marks bit 2,
 * and executeBindings reads the flags once and updates only what they cover. The order's number,
 * grand total, status message and date go into four text views on either bit. The static
 * "orderNumber" label is applied only after invalidateAll. setVariable routes id 16 to setOrder
 * and refuses every other id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.network.model.order.Order;

import app.media.MediaUtils;
import ro.belrator.global.R;

public final class OrderItemBindingImpl extends OrderItemBinding {

    /**
     * Slots for untagged views, looked up by layout id; slots 1 to 5 come from binding tags, and
     * those views have their tags cleared in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the order changed and bit 2 means a full rebind is needed. It starts at -1, but
     * the constructor's invalidateAll sets it to 2.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.ivOrderStatus, 7);
        sViewsWithIds.put(R.id.imageView4, 8);
        sViewsWithIds.put(R.id.viewOrderStatus, 9);
    }

    public OrderItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private OrderItemBindingImpl(View root, DataBindingComponent bindingComponent, Object[] mapBindings) {
        super(bindingComponent, root, (ImageView) mapBindings[7], (BaseTextViewRegular) mapBindings[2],
                (BaseTextViewBold) mapBindings[3], (BaseTextViewBold) mapBindings[4],
                (BaseTextViewBold) mapBindings[5], (BaseTextViewRegular) mapBindings[1], (View) mapBindings[9]);
        // Views without a bound field are only checked for their type.
        ImageView imageView4 = (ImageView) mapBindings[8];
        View separator = (View) mapBindings[6];
        ((CardView) mapBindings[0]).setTag(null);
        this.secondRegularText.setTag(null);
        this.boldText.setTag(null);
        this.secondBoldText.setTag(null);
        this.thirdBoldText.setTag(null);
        this.regularText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setOrder(@Nullable Order order) {
        this.order = order;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Tells property listeners that variable 16 changed before the rebind is queued.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String statusMessage;
        String orderNumberValue;
        String orderDate;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Order order = this.order;
        // Mask 3 is non-zero for either bit, so both a new order and a full invalidation refresh
        // the four values.
        long changedMask = 3 & dirtyFlags;
        String priceValue = null;
        String totalValue = null;
        if (changedMask != 0) {
            String orderNumber;
            if (order != null) {
                orderDate = order.getOrderDate();
                String grandTotal = order.getGrandTotal();
                statusMessage = order.getOrderStatusMessage();
                orderNumber = order.getOrderNumber();
                totalValue = grandTotal;
            } else {
                orderNumber = null;
                orderDate = null;
                statusMessage = null;
            }
            // String.valueOf turns a missing number into the text "null". For example, a null
            // order makes boldText show null, while the other three views receive a null string.
            String numberText = String.valueOf(orderNumber);
            priceValue = totalValue;
            orderNumberValue = numberText;
        } else {
            orderDate = null;
            orderNumberValue = null;
            statusMessage = null;
        }
        // The label depends on no variable, so it runs only on bit 2; calling setOrder alone
        // (flags 1) skips it.
        if ((dirtyFlags & 2) != 0) {
            String labelKey = "orderNumber";
            MediaUtils.setFormattedText(this.secondRegularText, "wordWithColon", labelKey, null);
        }
        // TextViewBindingAdapter.setText leaves a view alone when its text is unchanged, so
        // passing the same values again does not reset the views.
        if (changedMask != 0) {
            TextViewBindingAdapter.setText(this.boldText, orderNumberValue);
            TextViewBindingAdapter.setText(this.secondBoldText, priceValue);
            TextViewBindingAdapter.setText(this.thirdBoldText, statusMessage);
            TextViewBindingAdapter.setText(this.regularText, orderDate);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Any id other than 16 returns false, so the caller knows this binding has no such
        // variable.
        if (16 != i) {
            return false;
        }
        setOrder((Order) obj);
        return true;
    }
}
