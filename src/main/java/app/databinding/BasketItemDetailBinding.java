/*
 * Fills a basket-item detail row from one ShoppingCartItem, setting five text views and loading a
 * small rounded image through MediaUtils. setCartItem stores the item, ORs bit 0x1 into dirtyFlags
 * under the object's lock and asks for a rebind, and invalidateAll sets bit 0x2 instead.
 * executeBindings then copies and clears the bits in one locked step. When either bit is set, it
 * reads the item once and rewrites every bound view.
 */
package app.databinding;

import app.media.MediaUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewMedium;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.network.model.basket.ShoppingCartItem;

import ro.belrator.global.R;

public final class BasketItemDetailBinding extends CartItemBinding {

    /**
     * Maps seven layout ids to slots 7 to 13 of the 14-slot array built by mapBindings; of that
     * range the constructor keeps only slot 8.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll replaces it with 2;
     * bit 0x1 marks a new item and 0x2 a full rebind.
     */
    public long dirtyFlags = -1L;
    public final BaseTextViewBold priceText3;

    static {
        BasketItemDetailBinding.sViewsWithIds.put(R.id.item_properties, 7);
        BasketItemDetailBinding.sViewsWithIds.put(R.id.itemBasketCodeText, 8);
        BasketItemDetailBinding.sViewsWithIds.put(R.id.itemBasketSizeToolText, 9);
        BasketItemDetailBinding.sViewsWithIds.put(R.id.itemBasketColorToolText, 10);
        BasketItemDetailBinding.sViewsWithIds.put(R.id.layoutPrice, 11);
        BasketItemDetailBinding.sViewsWithIds.put(R.id.itemBasketPrice, 12);
        BasketItemDetailBinding.sViewsWithIds.put(R.id.tvQuantity, 13);
    }

    public BasketItemDetailBinding(View view, DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 14, null, BasketItemDetailBinding.sViewsWithIds));
    }

    private BasketItemDetailBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // Each view's tag is cleared here because mapBindings has already used the tags to find
        // the views.
        super(dataBindingComponent, view, (BaseTextViewRegular) bindings[8], (BaseTextViewBold) bindings[4], (AppCompatImageView) bindings[1], (BaseTextViewBold) bindings[5], (BaseTextViewBold) bindings[3], (BaseTextViewMedium) bindings[2], (ConstraintLayout) bindings[0]);
        this.titleText.setTag(null);
        this.removeImage.setTag(null);
        this.priceText.setTag(null);
        this.oldPriceText.setTag(null);
        this.quantityText.setTag(null);
        this.rootLayout.setTag(null);
        this.priceText3 = (BaseTextViewBold) bindings[6];
        this.priceText3.setTag(null);
        this.setRootTag(view);
        // Comes last because it schedules the first bind, which reads every view field assigned
        // above.
        this.invalidateAll();
    }

    @Override
    public final void setCartItem(final ShoppingCartItem cartItem) {
        this.cartItem = cartItem;
        synchronized (this) {
            // Setting the bit under the lock keeps it from racing executeBindings' copy-and-clear,
            // so an item set mid-bind is picked up on the next pass.
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ShoppingCartItem cartItem = this.cartItem;
        // Mask 0x3 accepts either bit; for example, flags of 0x2 after invalidateAll give 0x2, so
        // every view refreshes even without a new item.
        final long cartItemDirty = dirtyFlags & 0x3L;
        String title = null;
        String color = null;
        String returnReasonName;
        String size;
        String icon;
        String titleValue;
        String quantityValue;
        if (cartItemDirty != 0L) {
            int returnQuantity;
            if (cartItem != null) {
                title = cartItem.getTitle();
                returnQuantity = cartItem.getReturnQuantity();
                returnReasonName = cartItem.getReturnReasonName();
                color = cartItem.getColor();
                size = cartItem.getSize();
                icon = cartItem.getIcon();
            }
            else {
                returnQuantity = 0;
                returnReasonName = null;
                icon = null;
                size = null;
            }
            // String.valueOf turns a null title into the text "null".
            titleValue = String.valueOf(title);
            // For example, a return quantity of 3 becomes "3", and with no item it is "0".
            quantityValue = String.valueOf(returnQuantity);
        }
        else {
            titleValue = null;
            returnReasonName = null;
            icon = null;
            quantityValue = null;
            size = null;
        }
        if (cartItemDirty != 0L) {
            // Values go to views by position, not by name: titleText gets the color, removeImage
            // loads the icon, priceText the return reason, oldPriceText the size, quantityText the
            // title and priceText3 the quantity.
            TextViewBindingAdapter.setText(this.titleText, color);
            MediaUtils.loadSmallRoundedImage(this.removeImage, icon);
            TextViewBindingAdapter.setText(this.priceText, returnReasonName);
            TextViewBindingAdapter.setText(this.oldPriceText, size);
            TextViewBindingAdapter.setText(this.quantityText, titleValue);
            TextViewBindingAdapter.setText(this.priceText3, quantityValue);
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
            // Assigns rather than ORs, since bit 0x2 alone already refreshes every view.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Handles only id 16, the id setCartItem announces; any other id returns false, and a value
     * that is not a ShoppingCartItem throws ClassCastException at the cast.
     */
    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean b = true;
        if (16 == variableId) {
            this.setCartItem((ShoppingCartItem) variable);
        }
        else {
            b = false;
        }
        return b;
    }
}
