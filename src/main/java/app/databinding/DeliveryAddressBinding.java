/*
 * Binds a delivery-address layout whose only data-driven view is one text label. Construction maps
 * 39 view slots, passes the checkbox and the label to the parent binding, and queues a first pass.
 * A dirty-flag word guarded by the binding's monitor records pending work: invalidateAll sets bit
 * 0x2 and onChangeAddress sets bit 0x1. executeBindings takes a snapshot of the word and clears
 * it, then writes the localized estimated-delivery title when bit 0x2 is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belrator.android.network.model.address.Address;

import ro.belrator.global.R;

public final class DeliveryAddressBinding extends CheckBoxTextBinding  {

    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the bindings array. Slot 0 (the root) and slot 1 (the text
     * view) are missing here because they are found by their binding tags instead. For example,
     * checkboxDifferentShippingAddress lands in slot 25, which the private constructor casts and
     * hands to the parent.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.constraintDeliveryAddress, 2);
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.slideDownMessageView, 4);
        sViewsWithIds.put(R.id.ivBack, 5);
        sViewsWithIds.put(R.id.textView2, 6);
        sViewsWithIds.put(R.id.deliveryAddressTitle, 7);
        sViewsWithIds.put(R.id.shippingAddressConstraintLayout, 8);
        sViewsWithIds.put(R.id.baseTextViewSemiBold3, 9);
        sViewsWithIds.put(R.id.deliveryAddressTitleImage, 10);
        sViewsWithIds.put(R.id.shippingCompanyText, 11);
        sViewsWithIds.put(R.id.estimatedShippingDateTitleRelativeLayout, 12);
        sViewsWithIds.put(R.id.shippingEstimatedTimeImageView, 13);
        sViewsWithIds.put(R.id.shippingEstimatedTimeText2, 14);
        sViewsWithIds.put(R.id.deliveryAddressContent, 15);
        sViewsWithIds.put(R.id.cargoDeliveryTitle, 16);
        sViewsWithIds.put(R.id.deliveryAddressRecyclerView, 17);
        sViewsWithIds.put(R.id.newAddressLayoutWithData, 18);
        sViewsWithIds.put(R.id.newAddressImageWithData, 19);
        sViewsWithIds.put(R.id.newAddressTextWithData, 20);
        sViewsWithIds.put(R.id.newAddressLayoutWithoutData, 21);
        sViewsWithIds.put(R.id.newAddressImage, 22);
        sViewsWithIds.put(R.id.newAddressText, 23);
        sViewsWithIds.put(R.id.rlCheckboxDifferentShippingAddress, 24);
        sViewsWithIds.put(R.id.checkboxDifferentShippingAddress, 25);
        sViewsWithIds.put(R.id.checkboxShippingInvoiceEmail, 26);
        sViewsWithIds.put(R.id.billingAddressTitle, 27);
        sViewsWithIds.put(R.id.recyclerBillingAddress, 28);
        sViewsWithIds.put(R.id.addedBillingAddressCardView, 29);
        sViewsWithIds.put(R.id.imageAddress, 30);
        sViewsWithIds.put(R.id.nameSurnameTextView, 31);
        sViewsWithIds.put(R.id.addressTextView, 32);
        sViewsWithIds.put(R.id.editAddressImageView, 33);
        sViewsWithIds.put(R.id.deleteAddressImageView, 34);
        sViewsWithIds.put(R.id.newBillingAddressLayoutWithData, 35);
        sViewsWithIds.put(R.id.newBillingAddressImageWithData, 36);
        sViewsWithIds.put(R.id.newBillingAddressTextWithData, 37);
        sViewsWithIds.put(R.id.btnSaveSale, 38);
    }
    /**
     * Starts at -1, with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public DeliveryAddressBinding(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
        // 39 is one more than the highest mapped slot (38, btnSaveSale), so every slot has room in
        // the returned array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private DeliveryAddressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (com.belrator.android.base.view.checkbox.BaseAppCompatCheckBoxRegular) bindings[25]
                , (com.belrator.android.base.view.textview.BaseTextView) bindings[1]
                );
        ((RelativeLayout) bindings[0]).setTag(null);
        // Clearing the tags left by the layout keeps them from being read as binding markers
        // again. setRootTag then attaches this binding to the root view so it can be looked up
        // from that view.
        this.textView.setTag(null);
        setRootTag(root);
        // Queues the first executeBindings pass, so the title is filled in without any variable
        // being set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending 0x1 bit is replaced by 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a lone 0x1 raised by onChangeAddress.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing the word under the same lock means a flag raised on
            // another thread during the view writes is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Formats the localized estimatedDeliveryTitle string into the colon_android template
            // through the view's own resources, so the label follows the current locale.
            String estimatedDeliveryTitle = this.textView.getResources().getString(R.string.colon_android,this.textView.getResources().getString(R.string.estimatedDeliveryTitle));
            TextViewBindingAdapter.setText(this.textView, estimatedDeliveryTitle);
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            Address address = (Address) variable;
        }
        else {
            // Any id other than 4 returns false, telling the caller that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the observed address, so its change notifications are routed to
                // onChangeAddress.
                return onChangeAddress((com.belrator.android.network.model.address.Address) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddress(com.belrator.android.network.model.address.Address Address, int fieldId) {
        // Only field id 0, the whole-object change notification, raises bit 0x1 and returns true.
        // Notifications for single properties return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
