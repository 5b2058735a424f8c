/*
 * Fills one order-shipping row from a LastOrderStatusValue. Three text views receive the status
 * time, shipment number and shipping-list status description, and a fourth gets a formatted label.
 * setOrderStatus raises bit 0x1 and invalidateAll sets bit 0x2. executeBindings refreshes the
 * three data texts when either bit is set, but writes the label only on a 0x2 pass. The status
 * object is not observed, so changes inside it appear only after setOrderStatus is called again.
 */
package app.databinding;

import app.media.MediaUtils;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import util.ViewUtils;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.network.entity.LastOrderStatusValue;

import ro.belrator.global.R;

public final class OrderShippingBinding extends OrderStatusBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Seven ids fill slots 5 to 11 for views with no bound expressions; slots 0 to 4 are the
        // root and the tagged text views, twelve slots in all.
        VIEW_IDS.put(R.id.item_shipping_status, 5);
        VIEW_IDS.put(R.id.linearLayoutShippingNumber, 6);
        VIEW_IDS.put(R.id.linearLayoutShippingDate, 7);
        VIEW_IDS.put(R.id.itemOrderDateTitle, 8);
        VIEW_IDS.put(R.id.shippingStatusButtonBorder, 9);
        VIEW_IDS.put(R.id.arrow_image, 10);
        VIEW_IDS.put(R.id.ButtonShippingStatus, 11);
    }

    /**
     * Bits: 0x1 order status set, 0x2 full invalidation; -1 keeps everything pending until the
     * constructor narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public OrderShippingBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, VIEW_IDS));
    }

    private OrderShippingBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 4, 2, 3, 1 and 9 go to the base binding, which owns statusText, dateText,
        // priceText and amountText used below.
        super(bindingComponent, view, (BaseTextViewRegular) bindings[4], (BaseTextViewRegular) bindings[2], (BaseTextViewRegular) bindings[3], (BaseTextViewSemiBold) bindings[1], (ConstraintLayout) bindings[9]);
        final BaseTextViewRegular ButtonShippingStatus = ((BaseTextViewRegular) bindings[11]);
        final AppCompatImageView arrowImage = ((AppCompatImageView) bindings[10]);
        final BaseTextViewRegular itemOrderDateTitle = ((BaseTextViewRegular) bindings[8]);
        final ConstraintLayout itemShippingStatus = ((ConstraintLayout) bindings[5]);
        final LinearLayout linearLayoutShippingDate = ((LinearLayout) bindings[7]);
        final LinearLayout linearLayoutShippingNumber = ((LinearLayout) bindings[6]);
        statusText.setTag(null);
        dateText.setTag(null);
        priceText.setTag(null);
        amountText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void setOrderStatus(LastOrderStatusValue orderStatus) {
        this.orderStatus = orderStatus;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 16 is also the id that setVariable accepts for this setter.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderStatusStatusTimeJavaLangString = null;
        java.lang.String orderStatusShipmentNoJavaLangString = null;
        com.belrator.android.network.entity.LastOrderStatusValue orderStatus = this.orderStatus;
        java.lang.String orderStatusShippingListStatusDescriptionJavaLangString = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if (((dirtyFlags & 0x3L) != 0)) {
                // A null status leaves all three strings null, which clears the three texts.
                if (orderStatus != null) {
                    // read orderStatus.orderStatusTime
                    orderStatusStatusTimeJavaLangString = orderStatus.getOrderStatusTime();
                    // read orderStatus.shipmentNo
                    orderStatusShipmentNoJavaLangString = orderStatus.getShipmentNo();
                    // read orderStatus.shippingListStatusDescription
                    orderStatusShippingListStatusDescriptionJavaLangString = orderStatus.getShippingListStatusDescription();
                }
            }


        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Pairing as the code does it: statusText shows the status time, priceText the
            // shipment number and amountText the status description.
            TextViewBindingAdapter.setText(this.statusText, orderStatusStatusTimeJavaLangString);
            TextViewBindingAdapter.setText(this.priceText, orderStatusShipmentNoJavaLangString);
            TextViewBindingAdapter.setText(this.amountText, orderStatusShippingListStatusDescriptionJavaLangString);
        }
        // Only invalidateAll sets 0x2, so this label is written on the first bind and after each
        // invalidateAll, never on setOrderStatus alone.
        if ((dirtyFlags & 0x2L) != 0) {
            MediaUtils.setFormattedText(this.dateText, "wordWithColon", "shippingNumber", null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 also falls inside the 0x3 mask, so a full invalidation rewrites both the data
            // texts and the label.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so changes inside the status object are never reported
        // here.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            setOrderStatus((com.belrator.android.network.entity.LastOrderStatusValue) variable);
        } else {
            // Any id other than 16 is rejected with false.
            variableSet = false;
        }
        return variableSet;
    }
}
