/*
 * Binds a ShoppingCartItem to a split-order row, passing 25 views taken from a 28-slot bindings
 * array to BasketItemBindingBase. When bit 0x1 (from setItem) or bit 0x2 (from invalidateAll) is
 * set, executeBindings reads the item's title, quantity, price, out-of-stock text and icon, and
 * writes them into their views. Three label texts do not depend on the item, so they are filled
 * through MediaUtils.setFormattedText only on the invalidate-all pass. The dirty bits are taken
 * and cleared under the object lock before any view is touched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.media.MediaUtils;

public final class SplitOrderItemBinding extends BasketItemBindingBase {
    /**
     * Every bit is set until the constructor's invalidateAll narrows the value to 2.
     */
    public long dirtyFlagsField = -1L;

    public SplitOrderItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Slots 9 to 27 are placed by id through viewIndexMap. The private constructor then picks
        // 25 of the 28 slots for the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, viewIndexMap));
    }

    private SplitOrderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (com.belrator.android.base.view.textview.BaseTextViewBold) bindings[20],
                (com.belrator.android.base.view.textview.BaseTextViewRegular) bindings[6],
                (com.belrator.android.base.view.textview.BaseTextViewBold) bindings[21],
                (com.belrator.android.base.view.textview.BaseTextViewRegular) bindings[7],
                (com.belrator.android.base.view.button.BaseAppCompatButton) bindings[25],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[24],
                (com.belrator.android.base.view.textview.BaseTextViewRegular) bindings[10],
                (com.belrator.android.base.view.textview.BaseTextViewBold) bindings[3],
                (com.belrator.android.base.view.textview.BaseTextViewMedium) bindings[15],
                (androidx.appcompat.widget.AppCompatImageView) bindings[1],
                (com.belrator.android.base.view.textview.BaseTextViewBold) bindings[4],
                (com.belrator.android.base.view.textview.BaseTextViewBold) bindings[14],
                (com.belrator.android.base.view.textview.BaseTextViewBold) bindings[12],
                (com.belrator.android.base.view.textview.BaseTextViewMedium) bindings[2],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[9],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[16],
                (com.belrator.android.base.view.button.BaseAppCompatButton) bindings[26],
                (com.belrator.android.base.view.textview.BaseTextViewBold) bindings[8],
                (com.belrator.android.base.view.textview.BaseTextViewBold) bindings[19],
                (com.belrator.android.base.view.textview.BaseTextViewRegular) bindings[5],
                (com.belrator.android.base.view.textview.BaseTextViewBold) bindings[18],
                (androidx.appcompat.widget.AppCompatImageView) bindings[22],
                (com.belrator.android.base.view.textview.BaseTextView) bindings[23],
                (androidx.recyclerview.widget.RecyclerView) bindings[27]
        );

        // The nine views that receive bound values lose their tags once mapBindings has found
        // them.
        this.cargoInfoText.setTag(null);
        this.cashPaymentText.setTag(null);
        this.quantityText.setTag(null);
        this.iconView.setTag(null);
        this.priceText.setTag(null);
        this.titleText.setTag(null);
        this.statusText.setTag(null);
        this.productOutOfStockView.setTag(null);
        this.deliveryNumberText.setTag(null);
        setRootTag(root);
        // Makes the first pass write both the fixed labels and whatever item is set at that point.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 2 is the invalidate bit. It alone triggers the three formatted labels, and with
                // 0x1 it forms the item mask 0x3.
                dirtyFlagsField = 2  ;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlagsField != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 16 is accepted. Any other id returns false and changes nothing.
        if (16 == variableId) {
            setItem((com.belrator.android.network.model.basket.ShoppingCartItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(@Nullable com.belrator.android.network.model.basket.ShoppingCartItem Item) {
        // Unlike setAddress in the address row, this calls no updateRegistration, so changes
        // inside the item go unseen; only a new setItem call redraws the row.
        this.item = Item;
        synchronized(this) {
            dirtyFlagsField |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = dirtyFlagsField;
            dirtyFlagsField = 0;
        }
        int itemQuantity = 0;
        java.lang.String itemTitle = null;
        java.lang.String itemProductOutOfStockText = null;
        java.lang.String itemIcon = null;
        com.belrator.android.network.model.basket.ShoppingCartItem item = this.item;
        java.lang.String itemPriceStr = null;
        java.lang.String stringValueOfItemTitle = null;
        java.lang.String stringValueOfItemQuantity = null;

        // A null item leaves quantity 0 and the strings null. String.valueOf then yields "0" for
        // the quantity, and for a null title it yields the four-letter text null rather than an
        // empty label.
        if ((dirtyFlags & 0x3L) != 0) {
        if (item != null) {
            // read item.title
            itemTitle = item.getTitle();
            // read item.productOutOfStockText
            itemProductOutOfStockText = item.getProductOutOfStockText();
            // read item.quantity
            itemQuantity = item.getQuantity();
            // read item.priceStr
            itemPriceStr = item.getPriceStr();
            // read item.icon
            itemIcon = item.getIcon();
        }


                // read String.valueOf(item.title)
                stringValueOfItemTitle = java.lang.String.valueOf(itemTitle);


                // read String.valueOf(item.quantity)
                stringValueOfItemQuantity = java.lang.String.valueOf(itemQuantity);
        }
        if ((dirtyFlags & 0x2L) != 0) {
                // The keys passed here are fixed strings, so these labels need no item and are
                // written only when the invalidate bit is set.
                MediaUtils.setFormattedText(this.cargoInfoText, "wordWithColon", "cargoInfo", null);
                MediaUtils.setFormattedText(this.cashPaymentText, "wordWithColon", "cashPaymentAtAddress", null);
                MediaUtils.setFormattedText(this.deliveryNumberText, "wordWithColon", "deliveryNumber", null);
        }
        // These setters run even when item is null, so the image loader and text views then
        // receive null values.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityText, stringValueOfItemQuantity);
            MediaUtils.loadSmallRoundedImage(this.iconView, itemIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, itemPriceStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, stringValueOfItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productOutOfStockView, itemProductOutOfStockText);
        }
    }

    // view id -> index in the bindings array
    public static final android.util.SparseIntArray viewIndexMap = new android.util.SparseIntArray();

    static{
        // These ids place views in slots 9 to 27 of the 28-slot bindings array.
        viewIndexMap.put(ro.belrator.global.R.id.item_properties, 9);
        viewIndexMap.put(ro.belrator.global.R.id.itemBasketCodeText, 10);
        viewIndexMap.put(ro.belrator.global.R.id.itemBasketSizeToolText, 11);
        viewIndexMap.put(ro.belrator.global.R.id.itemBasketSizeText, 12);
        viewIndexMap.put(ro.belrator.global.R.id.itemBasketColorToolText, 13);
        viewIndexMap.put(ro.belrator.global.R.id.itemBasketProductMessage, 14);
        viewIndexMap.put(ro.belrator.global.R.id.itemBasketDiscountMessage, 15);
        viewIndexMap.put(ro.belrator.global.R.id.item_split_order_product, 16);
        viewIndexMap.put(ro.belrator.global.R.id.shipment_status_title, 17);
        viewIndexMap.put(ro.belrator.global.R.id.shipment_status_text, 18);
        viewIndexMap.put(ro.belrator.global.R.id.shipment_number_text, 19);
        viewIndexMap.put(ro.belrator.global.R.id.cargo_info_text, 20);
        viewIndexMap.put(ro.belrator.global.R.id.cash_payment_text, 21);
        viewIndexMap.put(ro.belrator.global.R.id.splitOrderInfoImage, 22);
        viewIndexMap.put(ro.belrator.global.R.id.splitOrderInfoText, 23);
        viewIndexMap.put(ro.belrator.global.R.id.invoiceAndCargoButtonWrapper, 24);
        viewIndexMap.put(ro.belrator.global.R.id.downloadInvoiceButtonKZ, 25);
        viewIndexMap.put(ro.belrator.global.R.id.newTvCargoTrackingKZ, 26);
        viewIndexMap.put(ro.belrator.global.R.id.splitOrderRecyclerView, 27);
    }

}
