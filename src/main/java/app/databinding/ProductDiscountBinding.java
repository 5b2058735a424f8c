/*
 * Binds a percent-discount row made of a container, a price text and a description text.
 * setVariable with ID 16 stores the PercentDiscountInfo and marks bit 1, and invalidateAll marks
 * bit 2. executeBindings reads the info once and, if either bit is set, writes the ratio price and
 * a description prefixed with "% " into the two text views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belrator.android.base.view.textview.BaseTextViewMedium;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.network.model.product.PercentDiscountInfo;

import app.util.BundleFactory;

public final class ProductDiscountBinding extends ProductDiscountBaseBinding {

    /**
     * Bit 1 is the discount info and bit 2 is invalidate-all; mask 3 in executeBindings covers
     * both.
     */
    public long mDirtyFlags;

    public ProductDiscountBinding(View view, DataBindingComponent bindingComponent) {
        // The three views are all tagged, and there are no includes or ID-only views, so both
        // tables are null.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private ProductDiscountBinding(DataBindingComponent bindingComponent, View view, Object[] args) {
        // Slot 0 is the container, slot 2 the price text and slot 1 the description text, passed
        // in the superclass parameter order.
        super(bindingComponent, view, (LinearLayout) args[0], (BaseTextViewMedium) args[2], (BaseTextViewSemiBold) args[1]);
        // This value does not last, because invalidateAll at the end of the constructor overwrites
        // it with 2.
        this.mDirtyFlags = -1L;
        ((LinearLayout) this.discountLayout).setTag(null);
        ((BaseTextViewMedium) this.ratioPriceText).setTag(null);
        ((BaseTextViewSemiBold) this.ratioDescriptionText).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        String discountedRatioPrice;
        String discountedRatioDescription;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The stored value is cast back to PercentDiscountInfo, the type that setVariable
        // assigned.
        PercentDiscountInfo percentDiscountInfo = (PercentDiscountInfo) this.discountInfo;
        long dirtyFlags2 = dirtyFlags & 3;
        String discountedRatioPrice2 = null;
        String percentAction = null;
        if (dirtyFlags2 != 0) {
            // A null info leaves both strings null, which clears the price view and passes null
            // into the concat below.
            if (percentDiscountInfo != null) {
                String discountedRatioPrice3 = percentDiscountInfo.getDiscountedRatioPrice();
                String discountedRatioDescription2 = percentDiscountInfo.getDiscountedRatioDescription();
                discountedRatioPrice = discountedRatioPrice3;
                discountedRatioDescription = discountedRatioDescription2;
            } else {
                discountedRatioPrice = null;
                discountedRatioDescription = null;
            }
            // A null price leaves the price view empty.
            discountedRatioPrice2 = discountedRatioPrice;
            // The description is placed after the "% " prefix through BundleFactory.concat.
            percentAction = BundleFactory.concat("% ", discountedRatioDescription);
        }
        // The views change only when the info changed or everything was invalidated, the same mask
        // 3 tested above.
        if (dirtyFlags2 != 0) {
            TextViewBindingAdapter.setText((BaseTextViewMedium) this.ratioPriceText, discountedRatioPrice2);
            TextViewBindingAdapter.setText((BaseTextViewSemiBold) this.ratioDescriptionText, percentAction);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns 2 rather than ORing it in, but mask 3 still includes it, so the next
            // pass rewrites both texts.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Nothing is registered for observation, so no field change is handled.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only ID 16 is recognised; any other ID returns false and leaves state untouched.
        if (16 != variableId) {
            variableSet = false;
        } else {
            this.discountInfo = (PercentDiscountInfo) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
        }
        return variableSet;
    }
}
