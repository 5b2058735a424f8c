/*
 * Binds an order-return price summary layout from five variables: a price-highlight flag and the
 * campaign, old-price, discount and price texts. Each setter stores its value in a field of
 * ProductPriceBaseBinding, ORs in one dirty bit from 0x1 to 0x10 and requests a rebind.
 * invalidateAll sets only bit 0x20, and every view check in executeBindings masks its own bit
 * together with 0x20, so a full rebind touches every view. executeBindings snapshots the fields,
 * picks a background drawable and a visibility, and then writes each view whose mask matches.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;

import app.media.MediaUtils;
import ro.belrator.global.R;

public final class OrderReturnSummaryBinding extends ProductPriceBaseBinding {

    /**
     * Maps the IDs of views that take no binding expression to array slots 9 to 20. Slots 0 to 8
     * hold the views this class writes to, and the constructor also passes slots 10 and 12 from
     * the ID range to the base class.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Dirty bits: 0x1 highlight flag, 0x2 campaign text, 0x4 old price, 0x8 discount, 0x10 price
     * text and 0x20 full rebind. Bits 0x40 to 0x200 are set only on the local copy inside
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.orderReturnsSummaryLayout, 9);
        sViewsWithIds.put(R.id.returnSummaryLayout, 10);
        sViewsWithIds.put(R.id.orderSummaryText, 11);
        sViewsWithIds.put(R.id.summaryCollapsingLayout, 12);
        sViewsWithIds.put(R.id.totalLayout, 13);
        sViewsWithIds.put(R.id.orderReturnSubTotalLabelText, 14);
        sViewsWithIds.put(R.id.subTotalLayout, 15);
        sViewsWithIds.put(R.id.refundDifferenceLabelText, 16);
        sViewsWithIds.put(R.id.returnCargoFeeLabelText, 17);
        sViewsWithIds.put(R.id.shippingLayout, 18);
        sViewsWithIds.put(R.id.totalLabelText, 19);
        sViewsWithIds.put(R.id.grandTotalLabelText, 20);
    }

    public OrderReturnSummaryBinding(View root, DataBindingComponent bindingComponent) {
        // 21 is the total number of slots: views 0 to 8 plus the ID-mapped views 9 to 20.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private OrderReturnSummaryBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The base class takes the views in its own parameter order, not slot order. For example,
        // slot 7 comes first and slot 1 fourth, so a change to either list must keep the casts
        // matched to the right slots.
        super(bindingComponent, root, (BaseTextViewBold) bindings[7], (BaseTextViewBold) bindings[8],
                (BaseTextViewSemiBold) bindings[6], (BaseTextViewRegular) bindings[1],
                (BaseTextViewRegular) bindings[2], (RelativeLayout) bindings[3], (BaseTextViewRegular) bindings[4],
                (RelativeLayout) bindings[10], (ConstraintLayout) bindings[12], (BaseTextViewSemiBold) bindings[5]);
        // mapBindings used each bound view's tag to place it in the array, and the tag is cleared
        // once the view is captured.
        this.baseTextViewBold.setTag(null);
        this.baseTextViewBold2.setTag(null);
        this.baseTextViewSemiBold.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.baseTextViewRegular2.setTag(null);
        this.baseTextViewRegular3.setTag(null);
        this.campaignLayout.setTag(null);
        this.campaignText.setTag(null);
        this.priceSettingLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting only 0x20 still refreshes every view, because each mask checked in
            // executeBindings includes 0x20.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, Object variable) {
        // Ids other than the five listed return false and change nothing.
        boolean variableSet = true;
        if (39 == variableId) {
            // Each cast throws ClassCastException when the value passed for an id has the wrong
            // type.
            setIsPriceHighlighted((Boolean) variable);
        } else if (84 == variableId) {
            setCampaignText((String) variable);
        } else if (66 == variableId) {
            setOldPriceText((String) variable);
        } else if (78 == variableId) {
            setDiscountText((String) variable);
        } else if (9 == variableId) {
            setPriceText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setIsPriceHighlighted(Boolean IsPriceHighlighted) {
        // Every setter runs in the same order: store the field, set its bit under the lock, notify
        // observers of the id, then request a rebind. The rebind reads the field, so the store has
        // to come first.
        this.mIsPriceHighlighted = IsPriceHighlighted;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final void setCampaignText(String CampaignText) {
        this.mCampaignText = CampaignText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public final void setOldPriceText(String OldPriceText) {
        this.mOldPriceText = OldPriceText;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public final void setDiscountText(String DiscountText) {
        this.mDiscountText = DiscountText;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public final void setPriceText(String PriceText) {
        this.mPriceText = PriceText;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setter that runs while views
            // are being written queues another rebind rather than being lost.
            mDirtyFlags = 0L;
        }
        Boolean isPriceHighlighted = mIsPriceHighlighted;
        String campaignText = mCampaignText;
        String oldPriceLabel = mOldPriceText;
        String discountText = mDiscountText;
        String priceText = mPriceText;

        // 0x21 combines the highlight bit with the full-rebind bit, so the drawable is resolved
        // either when the flag changes or on invalidateAll.
        long dirtyFlagsForIsPriceHighlighted = dirtyFlags & 0x21L;
        Drawable discountPriceBackground;
        if (dirtyFlagsForIsPriceHighlighted != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset flag picks the second
            // drawable.
            boolean isPriceHighlightedBoolean = ViewDataBinding.safeUnbox(isPriceHighlighted);
            if (dirtyFlagsForIsPriceHighlighted != 0L) {
                dirtyFlags |= isPriceHighlightedBoolean ? 0x80L : 0x40L;
            }
            // The drawable is loaded with the context of the view it will be applied to.
            Context context = this.baseTextViewBold2.getContext();
            int backgroundRes = isPriceHighlightedBoolean
                    ? R.drawable.bg_button_lcw_blue_aqua
                    : R.drawable.bg_button_lcw_grey;
            discountPriceBackground = AppCompatResources.getDrawable(context, backgroundRes);
        } else {
            // This null is never applied: setBackground below runs under the same 0x21 mask, and
            // the bits added in between lie outside it.
            discountPriceBackground = null;
        }

        long dirtyFlagsForPriceText = dirtyFlags & 0x30L;
        // 0 is View.VISIBLE. For example, a price text of "12.99" keeps campaignLayout visible,
        // while a null text turns it GONE.
        int priceLayoutVisibility = 0;
        if (dirtyFlagsForPriceText != 0L) {
            boolean hasPriceText = priceText != null;
            if (dirtyFlagsForPriceText != 0L) {
                dirtyFlags |= hasPriceText ? 0x200L : 0x100L;
            }
            // the layout is hidden while there is no text to show in it
            if (!hasPriceText) {
                priceLayoutVisibility = View.GONE;
            }
        }
        // Uppercasing runs only on a full rebind, because no variable in this class changes the
        // text of these two views.
        if ((dirtyFlags & 0x20L) != 0L) {
            MediaUtils.setTextUpperCase(this.baseTextViewBold);
            MediaUtils.setTextUpperCase(this.baseTextViewBold2);
        }
        if ((dirtyFlags & 0x21L) != 0L) {
            ViewBindingAdapter.setBackground(this.baseTextViewBold2, discountPriceBackground);
        }
        if ((dirtyFlags & 0x22L) != 0L) {
            // The campaign text variable is written to both baseTextViewSemiBold and
            // priceSettingLayout, while the price text goes to the campaignText view further down.
            TextViewBindingAdapter.setText(this.baseTextViewSemiBold, campaignText);
            TextViewBindingAdapter.setText(this.priceSettingLayout, campaignText);
        }
        if ((dirtyFlags & 0x28L) != 0L) {
            TextViewBindingAdapter.setText(this.baseTextViewRegular2, discountText);
        }
        if ((dirtyFlags & 0x24L) != 0L) {
            TextViewBindingAdapter.setText(this.baseTextViewRegular3, oldPriceLabel);
        }
        // Visibility and text share the 0x30 mask, so clearing the price hides campaignLayout in
        // the same pass that empties its text.
        if ((dirtyFlags & 0x30L) != 0L) {
            this.campaignLayout.setVisibility(priceLayoutVisibility);
            TextViewBindingAdapter.setText(this.campaignText, priceText);
        }
    }
}
