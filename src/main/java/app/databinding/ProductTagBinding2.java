/*
 * Styles a product tag chip from a ProductTag: the icon, the card background, the text color and
 * the text all follow the tag's image type. setVariable stores the tag in thirdView, sets dirty
 * bit 1 and requests a rebind; invalidateAll sets bit 2 for a full rebind. executeBindings takes
 * and clears the bits under a lock and restyles all views when either bit is set.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.model.product.ProductTag;

import ro.belrator.global.R;

import kotlin.jvm.internal.Intrinsics;

public final class ProductTagBinding2 extends MultiViewBinding {

    public long dirtyFlags = -1L;
    public final CardView tagCard;

    public ProductTagBinding2(View view, DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, null));
    }

    /**
     * Slot 0 is the CardView, slot 1 the icon and slot 2 the text; the base holds the last two as
     * firstView and secondView.
     */
    private ProductTagBinding2(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        super(dataBindingComponent, view, (AppCompatImageView) mapBindings[1], (BaseTextViewRegular) mapBindings[2]);
        ((AppCompatImageView) this.firstView).setTag(null);
        this.tagCard = (CardView) mapBindings[0];
        this.tagCard.setTag(null);
        ((BaseTextViewRegular) this.secondView).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        int intValue2;
        int intValue3;
        long j;

        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A null tag is treated like a tag with no type and no text.
        ProductTag productTag = (ProductTag) this.thirdView;
        String tagImageType;
        String tagText;

        if ((j & 3) != 0) {
            if (productTag != null) {
                tagImageType = productTag.getTagImageType();
                tagText = productTag.getTagText();
            } else {
                tagText = null;
                tagImageType = null;
            }
            AppCompatImageView target = (AppCompatImageView) this.firstView;
            Intrinsics.checkNotNullParameter(target, "view");

            // Example: "trend" leaves the icon visible; any other non-empty type sets it GONE
            // again, though the trending image is still assigned; a null or empty type hides it.
            if (!(tagImageType == null || tagImageType.length() == 0)) {
                target.setVisibility(View.VISIBLE);

                if (!Intrinsics.areEqual(tagImageType, "trend")) {
                    target.setVisibility(View.GONE);
                }

                target.setImageResource(R.drawable.ic_trending);
            } else {
                target.setVisibility(View.GONE);
            }

            CardView target2 = this.tagCard;
            Intrinsics.checkNotNullParameter(target2, "view");

            // Example: "outlet" gives an lcwLightRed card; every other type, and no type at all,
            // gives white.
            if (!(tagImageType == null || tagImageType.length() == 0)) {
                intValue2 = Intrinsics.areEqual(tagImageType, "outlet") ? R.color.lcwLightRed
                        : Intrinsics.areEqual(tagImageType, "LAST_X_PRODUCTS") ? R.color.white : R.color.white;
            } else {
                intValue2 = R.color.white;
            }
            target2.setCardBackgroundColor(ContextCompat.getColor(target2.getContext(), intValue2));

            BaseTextViewRegular target3 = (BaseTextViewRegular) this.secondView;
            Intrinsics.checkNotNullParameter(target3, "view");

            // The text color is only changed when a tag type is present
            if (!(tagImageType == null || tagImageType.length() == 0)) {
                // Example: "outlet" gives white text, "LAST_X_PRODUCTS" gives lcwLightRed, and any
                // other non-empty type gives black.
                if (Intrinsics.areEqual(tagImageType, "outlet")) {
                    intValue3 = R.color.white;
                } else {
                    intValue3 = Intrinsics.areEqual(tagImageType, "LAST_X_PRODUCTS") ? R.color.lcwLightRed
                            : R.color.black;
                }
                target3.setTextColor(ContextCompat.getColor(target3.getContext(), intValue3));
            }

            // The text is set on every rebind, including null when the tag or its text is missing.
            TextViewBindingAdapter.setText((BaseTextViewRegular) this.secondView, tagText);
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Id 16 is the only variable; obj may be null, which hides the icon, whitens the card and
        // clears the text.
        if (16 == i) {
            this.thirdView = (ProductTag) obj;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
            return true;
        }
        return false;
    }
}
