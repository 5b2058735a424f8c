/*
 * Binds a return-form row from a cart item's texts and image, a nullable Boolean that enables or
 * fades the row, an observable return item and two spinner adapters. The return item's own flag
 * and reason text drive the side containers and the description field. Each setter ORs one bit
 * into dirtyFlags under the object's lock and asks for a rebind. executeBindings copies and clears
 * the bits atomically, then recomputes only the views whose masks include those bits. Bit 0x80 is
 * the full rebind, which also installs a watcher that copies typed description text back into the
 * return item.
 */
package app.databinding;

import app.media.MediaUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belrator.android.base.view.SISpinner;
import com.belrator.android.base.view.edittext.BaseEditText;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewMedium;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.network.model.basket.ShoppingCartItem;
import com.belrator.android.network.model.order.ReturnItem;
import com.belrator.android.ui.profile.orderreturn.OrderReturnViewModel;

import ro.belrator.global.R;

public final class OrderReturnItemBinding2 extends ReturnItemFormBinding {

    /**
     * Maps five layout ids to slots 14 to 18 of the 19-slot array built by mapBindings; of these,
     * the constructor passes only slots 17 and 18 to the superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Reverse half of the two-way description binding: on each text change it stores
     * descriptionInput's text as the return item's customer reason, and does nothing while no
     * return item is bound.
     */
    public final androidx.databinding.InverseBindingListener textWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            if (returnItem != null) {
                returnItem.setCustomerReturnReason(TextViewBindingAdapter.getTextString(descriptionInput));
            }
        }
    };
    /**
     * Starts at -1 until the constructor's invalidateAll sets 128 (0x80). The bits are 0x1 return
     * item, 0x2 cart item, 0x4 selected, 0x8 and 0x10 the adapters, 0x40 a return-item property
     * change and 0x80 full rebind.
     */
    public long dirtyFlags = -1L;

    static {
        OrderReturnItemBinding2.sViewsWithIds.put(R.id.itemBasketCodeText, 14);
        OrderReturnItemBinding2.sViewsWithIds.put(R.id.itemBasketSizeToolText, 15);
        OrderReturnItemBinding2.sViewsWithIds.put(R.id.itemColorToolText, 16);
        OrderReturnItemBinding2.sViewsWithIds.put(R.id.etReason, 17);
        OrderReturnItemBinding2.sViewsWithIds.put(R.id.etQuantity, 18);
    }

    public OrderReturnItemBinding2(View view, DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 19, null, OrderReturnItemBinding2.sViewsWithIds));
    }

    private OrderReturnItemBinding2(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view, (CheckBox) bindings[1], (RelativeLayout) bindings[9], (RelativeLayout) bindings[7], (BaseEditText) bindings[18], (BaseEditText) bindings[17], (BaseTextViewRegular) bindings[11], (AppCompatImageView) bindings[2], (BaseTextViewBold) bindings[6], (BaseTextViewBold) bindings[4], (BaseTextViewMedium) bindings[3], (BaseTextViewBold) bindings[5], (ConstraintLayout) bindings[0], (BaseEditText) bindings[13], (BaseTextViewRegular) bindings[12], (SISpinner) bindings[10], (SISpinner) bindings[8]);
        this.checkBox.setTag(null);
        this.leftContainer.setTag(null);
        this.rightContainer.setTag(null);
        this.reasonText.setTag(null);
        this.productIcon.setTag(null);
        this.titleLabel.setTag(null);
        this.priceLabel.setTag(null);
        this.statusText.setTag(null);
        this.amountLabel.setTag(null);
        this.itemContainer.setTag(null);
        this.descriptionInput.setTag(null);
        this.helperText.setTag(null);
        this.reasonSpinner.setTag(null);
        this.sizeSpinner.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void setSelected(final Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public final void setCartItem(final ShoppingCartItem cartItem) {
        this.cartItem = cartItem;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(46);
        super.requestRebind();
    }

    /**
     * Stores into the sizeAdapter field, and executeBindings gives that field to reasonSpinner, so
     * the adapter passed here ends up on reasonSpinner.
     */
    @Override
    public final void setReasonAdapter(final ArrayAdapter reasonAdapter) {
        this.sizeAdapter = reasonAdapter;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public final void setReturnItem(final ReturnItem returnItem) {
        // Registers the item as observed local field 0, so its property changes reach
        // onFieldChange with localFieldId 0; passing null drops the previous registration.
        this.updateRegistration(0, returnItem);
        this.returnItem = returnItem;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy-and-clear happens in one locked step, so bits set during this bind survive for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ShoppingCartItem cartItem = this.cartItem;
        final Boolean selected = this.selected;
        final ArrayAdapter reasonAdapter = this.reasonAdapter;
        final ArrayAdapter sizeAdapter = this.sizeAdapter;
        final ReturnItem returnItem = this.returnItem;
        String promotionItemText;
        String returnableMessage;
        String color;
        String titleText;
        String priceStr;
        String size;
        String icon;
        // Cart-item texts are read only for bit 0x2 or a full rebind; otherwise they all stay null
        // and are not applied.
        if ((dirtyFlags & 0x82L) != 0x0L) {
            String title;
            if (cartItem != null) {
                promotionItemText = cartItem.isPromotionItemText();
                returnableMessage = cartItem.getReturnableMessage();
                title = cartItem.getTitle();
                priceStr = cartItem.getPriceStr();
                size = cartItem.getSize();
                icon = cartItem.getIcon();
                color = cartItem.getColor();
            }
            else {
                color = null;
                promotionItemText = null;
                returnableMessage = null;
                title = null;
                priceStr = null;
                size = null;
                icon = null;
            }
            titleText = String.valueOf(title);
        }
        else {
            color = null;
            promotionItemText = null;
            priceStr = null;
            returnableMessage = null;
            titleText = null;
            size = null;
            icon = null;
        }
        // Mask 0xC5 adds the return-item bits 0x1 and 0x40 to the selected and full bits, because
        // the container visibility below combines both flags.
        final long selectedDirty = dirtyFlags & 0xC5L;
        int containerVisibility = 0;
        boolean safeUnbox;
        boolean clickable;
        float alpha;
        int hintVisibility;
        if (selectedDirty != 0L) {
            // A null selected value unboxes to false.
            safeUnbox = ViewDataBinding.safeUnbox(selected);
            if (selectedDirty != 0L) {
                if (safeUnbox) {
                    // Bits from 0x100 upward are written only to this local copy to record which
                    // branch ran; of them, only 0x2000 (selected is true) is tested again.
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x84L) != 0x0L) {
                long flags;
                long extraFlag;
                if (safeUnbox) {
                    flags = dirtyFlags | 0x8000L;
                    extraFlag = 131072L;
                }
                else {
                    flags = dirtyFlags | 0x4000L;
                    extraFlag = 65536L;
                }
                dirtyFlags = flags | extraFlag;
            }
            final long enabledDirty = dirtyFlags & 0x84L;
            if (enabledDirty != 0L) {
                // When selected, reasonText and helperText are hidden (8, GONE), the checkbox is
                // clickable and the row has full alpha. When unselected, the hints show (0,
                // VISIBLE), the checkbox is not clickable and the row fades to 0.4.
                hintVisibility = safeUnbox ? 8 : 0;
                final boolean notSelected = !safeUnbox;
                if (enabledDirty != 0L) {
                    dirtyFlags |= notSelected ? 2048L : 1024L;
                }
                clickable = safeUnbox;
                alpha = notSelected ? 0.4f : 1.0f;
            }
            else {
                alpha = 0.0f;
                clickable = false;
                hintVisibility = 0;
            }
        }
        else {
            safeUnbox = false;
            alpha = 0.0f;
            clickable = false;
            hintVisibility = 0;
        }
        // Mask 0xC1 reads the item's own selected flag for a new return item, a change to one of
        // its properties or a full rebind; a null item counts as unselected.
        final long itemDirty = dirtyFlags & 0xC1L;
        boolean itemSelected;
        String customerReturnReason;
        int reasonVisibility;
        if (itemDirty != 0L) {
            if (returnItem != null) {
                itemSelected = returnItem.getSelected();
            }
            else {
                itemSelected = false;
            }
            if (itemDirty != 0L) {
                if (itemSelected) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            // The reason text is read only for bit 0x1 or a full rebind, not for a 0x40 property
            // change.
            if ((dirtyFlags & 0x81L) != 0x0L && returnItem != null) {
                customerReturnReason = returnItem.getCustomerReturnReason();
                // Both branches give 8 (GONE), and this visibility is applied only under the same
                // mask, so descriptionInput is hidden whenever it is updated.
                reasonVisibility = 8;
            }
            else {
                customerReturnReason = null;
                reasonVisibility = 8;
            }
        }
        else {
            reasonVisibility = 0;
            itemSelected = false;
            customerReturnReason = null;
        }
        // Re-reads the item's flag when selected is true. This is needed when only bit 0x4
        // changed, because the block above was skipped and left itemSelected false.
        if ((dirtyFlags & 0x2000L) != 0x0L) {
            if (returnItem != null) {
                itemSelected = returnItem.getSelected();
            }
            if ((dirtyFlags & 0xC1L) != 0x0L) {
                if (itemSelected) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        // The side containers show only when both flags are true. For example, selected true with
        // an unselected item, or selected false, gives 4 (INVISIBLE, space kept), while true with
        // true gives 0.
        final long visibilityDirty = dirtyFlags & 0xC5L;
        if (visibilityDirty != 0L) {
            if (!safeUnbox) {
                itemSelected = false;
            }
            if (visibilityDirty != 0L) {
                dirtyFlags |= itemSelected ? 524288L : 262144L;
            }
            if (!itemSelected) {
                containerVisibility = 4;
            }
        }
        if ((dirtyFlags & 0x84L) != 0x0L) {
            this.checkBox.setClickable(clickable);
            this.reasonText.setVisibility(hintVisibility);
            this.helperText.setVisibility(hintVisibility);
            // View.setAlpha exists from API 11, which is why the build version is checked.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.itemContainer.setAlpha(alpha);
            }
        }
        if ((dirtyFlags & 0xC5L) != 0x0L) {
            this.leftContainer.setVisibility(containerVisibility);
            this.rightContainer.setVisibility(containerVisibility);
        }
        // Values go by position, not by name: reasonText shows the returnable message, titleLabel
        // the price, priceLabel the size, statusText the title, amountLabel the color, helperText
        // the promotion text, and productIcon loads the icon.
        if ((dirtyFlags & 0x82L) != 0x0L) {
            TextViewBindingAdapter.setText(this.reasonText, returnableMessage);
            MediaUtils.loadSmallRoundedImage(this.productIcon, icon);
            TextViewBindingAdapter.setText(this.titleLabel, priceStr);
            TextViewBindingAdapter.setText(this.priceLabel, size);
            TextViewBindingAdapter.setText(this.statusText, titleText);
            TextViewBindingAdapter.setText(this.amountLabel, color);
            TextViewBindingAdapter.setText(this.helperText, promotionItemText);
        }
        // TextViewBindingAdapter.setText returns early when the shown text already matches, so
        // text the watcher just wrote back is not set again.
        if ((dirtyFlags & 0x81L) != 0x0L) {
            TextViewBindingAdapter.setText(this.descriptionInput, customerReturnReason);
        }
        if ((dirtyFlags & 0xC1L) != 0x0L) {
            this.descriptionInput.setVisibility(reasonVisibility);
        }
        // The watcher is attached only on a full rebind, normally once from the constructor, and
        // stays in place for later binds.
        if ((dirtyFlags & 0x80L) != 0x0L) {
            TextViewBindingAdapter.setTextWatcher(this.descriptionInput, null, null, null, this.textWatcher);
        }
        if ((dirtyFlags & 0x90L) != 0x0L) {
            this.reasonSpinner.setAdapter(sizeAdapter);
        }
        if ((dirtyFlags & 0x88L) != 0x0L) {
            this.sizeSpinner.setAdapter(reasonAdapter);
        }
    }

    /**
     * Stores into the reasonAdapter field under bit 0x8, and executeBindings hands that field to
     * sizeSpinner, so this adapter ends up on sizeSpinner.
     */
    @Override
    public final void setSizeAdapter(final ArrayAdapter sizeAdapter) {
        this.reasonAdapter = sizeAdapter;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(75);
        super.requestRebind();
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
            // Assigns 0x80 rather than ORing, since every mask tested in executeBindings includes
            // it.
            this.dirtyFlags = 128L;
        }
        this.requestRebind();
    }

    /**
     * Only the return item, local field 0, is observed. fieldId 0 (a change to the whole object)
     * sets 0x1, which refreshes its flag and reason text. fieldId 71 sets 0x40, which refreshes
     * the flag-driven container and description-field visibility but not the reason text. Any
     * other id returns false.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
        }
        else {
            if (fieldId != 71) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
        }
        return true;
    }

    /**
     * Routes each id to the setter that announces it; a value of the wrong type throws
     * ClassCastException at the cast, and unknown ids return false.
     */
    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean b = true;
        if (46 == variableId) {
            this.setCartItem((ShoppingCartItem) variable);
        }
        else if (38 == variableId) {
            this.setSelected((Boolean) variable);
        }
        else if (75 == variableId) {
            this.setSizeAdapter((ArrayAdapter) variable);
        }
        else if (64 == variableId) {
            this.setReasonAdapter((ArrayAdapter) variable);
        }
        else if (86 == variableId) {
            OrderReturnViewModel viewModel = (OrderReturnViewModel) variable;
        }
        else if (67 == variableId) {
            this.setReturnItem((ReturnItem) variable);
        }
        else {
            b = false;
        }
        return b;
    }
}
