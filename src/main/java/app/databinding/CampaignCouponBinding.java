/*
 * Binds one coupon entry to a card layout by data binding. The constructor maps the layout's 27
 * view slots, hands the typed views to the superclass, and calls invalidateAll, which sets dirty
 * bit 8 and asks for a first bind. setCoupon stores the coupon, sets dirty bit 4 and requests a
 * rebind. executeBindings takes the flags under the lock and, when bit 4 or bit 8 is set, writes
 * the coupon code and campaign name into their two text views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.network.entity.CouponList;

import app.quarovio.FragmentHolder;
import ro.belrator.global.R;

public final class CampaignCouponBinding
extends CampaignCouponItemBinding {
    /**
     * Maps layout view ids to slot indices in the array that mapBindings returns; slots 0 to 2 are
     * not in this table, and they are the three views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 4 marks a new coupon and bit 8 marks the full first pass; the initial -1 is replaced by
     * invalidateAll at the end of the constructor.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray;
        sViewsWithIds = sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.cardViewCampaign, 3);
        sViewsWithIds.put(R.id.llDiscountTitle, 4);
        sViewsWithIds.put(R.id.ivIcon, 5);
        sViewsWithIds.put(R.id.llStartDate, 6);
        sViewsWithIds.put(R.id.tvStartDateTitle, 7);
        sViewsWithIds.put(R.id.tvStartDate, 8);
        sViewsWithIds.put(R.id.llEndDate, 9);
        sViewsWithIds.put(R.id.tvEndDateTitle, 10);
        sViewsWithIds.put(R.id.tvEndDate, 11);
        sViewsWithIds.put(R.id.llDescription, 12);
        sViewsWithIds.put(R.id.tvDescriptionTitle, 13);
        sViewsWithIds.put(R.id.tvDescription, 14);
        sViewsWithIds.put(R.id.rlStatus, 15);
        sViewsWithIds.put(R.id.tvStatusTitle, 16);
        sViewsWithIds.put(R.id.tvStatus, 17);
        sViewsWithIds.put(R.id.tvAutoAppliedToBasketText, 18);
        sViewsWithIds.put(R.id.llCampaignCode, 19);
        sViewsWithIds.put(R.id.tvCampaignsTitle, 20);
        sViewsWithIds.put(R.id.llCampaignArea, 21);
        sViewsWithIds.put(R.id.ivCopy, 22);
        sViewsWithIds.put(R.id.campaignLine, 23);
        sViewsWithIds.put(R.id.llViewProducts, 24);
        sViewsWithIds.put(R.id.tvCampaigns, 25);
        sViewsWithIds.put(R.id.icCampaignArrow, 26);
    }

    public CampaignCouponBinding(View root, DataBindingComponent bindingComponent) {
        // The 27 passed to mapBindings must exceed the highest index in sViewsWithIds (26), or
        // those views would have no slot.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }

    private CampaignCouponBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Each index and cast must match the view type in the layout at that slot, or construction
        // throws ClassCastException.
        super(bindingComponent, root, (RelativeLayout)bindings[21], (RelativeLayout)bindings[19], (RelativeLayout)bindings[12], (LinearLayout)bindings[24], (RelativeLayout)bindings[15], (BaseTextViewRegular)bindings[18], (BaseTextViewRegular)bindings[2], (BaseTextViewRegular)bindings[14], (BaseTextViewBold)bindings[1], (BaseTextViewRegular)bindings[11], (BaseTextViewRegular)bindings[8], (BaseTextViewRegular)bindings[17]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.couponCodeTextView.setTag(null);
        this.campaignNameTextView.setTag(null);
        this.setRootTag(root);
        // Runs last so that the first bind sees every view field already assigned.
        this.invalidateAll();
    }

    @Override
    public final void setCoupon(CouponList couponList) {
        // The field is written outside the lock; only the flag update is synchronized, because
        // executeBindings reads and clears the flags under the same monitor.
        this.coupon = couponList;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        // 16 is the id that setVariable routes to this setter.
        this.notifyPropertyChanged(16);
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is set, including right after construction (bit 8).
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any other pending bits are dropped; bit 8 alone is
            // enough because executeBindings masks with 12.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        if (60 == n) {
            ((Integer)object).intValue();
            return true;
        }
        if (8 == n) {
            FragmentHolder fragmentHolder = (FragmentHolder)object;
            return true;
        }
        // Ids 60 and 8 return true above; any id other than 60, 8 or 16 returns false, so the
        // caller knows this binding has no such variable.
        if (16 != n) return false;
        this.setCoupon((CouponList)object);
        return true;
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter call made during binding sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CouponList couponList = this.coupon;
        // 12 is bit 4 or bit 8; for example, after invalidateAll the flags are 8, and 8 & 12 = 8,
        // so the texts are bound even if setCoupon was never called.
        long couponChanged = dirtyFlags & 12L;
        String couponCode;
        String campaignName;
        // A null coupon with a dirty flag yields null for both texts, which clears the two views.
        if (couponChanged != 0L && couponList != null) {
            couponCode = couponList.getCouponCode();
            campaignName = couponList.getCampaignName();
        } else {
            couponCode = null;
            campaignName = null;
        }
        if (couponChanged != 0L) {
            TextViewBindingAdapter.setText(this.couponCodeTextView, couponCode);
            TextViewBindingAdapter.setText(this.campaignNameTextView, campaignName);
        }
    }
}
