/*
 * Binds a Coupons object to a coupon detail layout: the code, title, dates, maximum amount and
 * status description go into text views, and the maximum-amount row is hidden when that amount is
 * null. Setting the coupon or invalidating marks bits in dirtyFlags under the binding's lock.
 * executeBindings takes and clears those bits, then rereads the coupon and pushes values only when
 * bit 0x4 (coupon) or 0x8 (full invalidate) is set. The static viewIndexMap lets mapBindings place
 * views that carry only an id into fixed array slots, which the private constructor then casts and
 * hands on.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.profile.discountlist.DiscountCouponListener;

import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.network.model.profil.Coupons;

import ro.belrator.global.R;

public final class CouponDetailBinding extends CouponDetailBinding2{

    /**
     * Maps a layout id to a bindings-array slot for views found only by id; slots 9 to 20 come
     * from here, and slot 0 is the root.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding counts as pending before the constructor's
     * invalidateAll narrows it to 0x8.
     */
    public long dirtyFlags = -1L;

    static {
        viewIndexMap.put(R.id.llDiscountTitle, 9);
                viewIndexMap.put(R.id.ivIcon, 10);
                viewIndexMap.put(R.id.llStartDate, 11);
                viewIndexMap.put(R.id.tvStartDateTitle, 12);
                viewIndexMap.put(R.id.llEndDate, 13);
                viewIndexMap.put(R.id.tvEndDateTitle, 14);
                viewIndexMap.put(R.id.llDiscountCode, 15);
                viewIndexMap.put(R.id.tvDiscountCodeTitle, 16);
                viewIndexMap.put(R.id.tvMaxDiscountAmountTitle, 17);
                viewIndexMap.put(R.id.llStatus, 18);
                viewIndexMap.put(R.id.tvStatusTitle, 19);
                viewIndexMap.put(R.id.llStatusLong, 20);
            }

    public CouponDetailBinding(View root, DataBindingComponent bindingComponent) {
        // 21 slots cover indices 0 to 20; index 0 is the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, viewIndexMap));
    }

    private CouponDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A slot holding a view of a different type than the cast throws ClassCastException here,
        // before any binding runs.
        super(bindingComponent, root, (LinearLayout) bindings[5], (LinearLayout) bindings[20], (BaseTextViewRegular) bindings[4], (BaseTextViewSemiBold) bindings[1], (BaseTextViewRegular) bindings[3], (BaseTextViewRegular) bindings[6], (BaseTextViewRegular) bindings[2], (BaseTextViewSemiBold) bindings[7], (BaseTextViewRegular) bindings[8]);
        // views bound only by id are still type-checked
        ImageView ivIcon = (ImageView) bindings[10];
        LinearLayout llDiscountCode = (LinearLayout) bindings[15];
        LinearLayout llDiscountTitle = (LinearLayout) bindings[9];
        LinearLayout llEndDate = (LinearLayout) bindings[13];
        LinearLayout llStartDate = (LinearLayout) bindings[11];
        LinearLayout llStatus = (LinearLayout) bindings[18];
        BaseTextViewSemiBold tvDiscountCodeTitle = (BaseTextViewSemiBold) bindings[16];
        BaseTextViewRegular tvEndDateTitle = (BaseTextViewRegular) bindings[14];
        BaseTextViewRegular tvMaxDiscountAmountTitle = (BaseTextViewRegular) bindings[17];
        BaseTextViewRegular tvStartDateTitle = (BaseTextViewRegular) bindings[12];
        BaseTextViewRegular tvStatusTitle = (BaseTextViewRegular) bindings[19];
        // Clearing the binding tags once the views are mapped keeps them from being read as
        // binding markers again; setRootTag then ties the root back to this binding.
        this.llMaxDiscountAmount.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvDiscountCode.setTag(null);
        this.tvTitle.setTag(null);
        this.tvEndDate.setTag(null);
        this.tvMaxDiscountAmount.setTag(null);
        this.tvStartDate.setTag(null);
        this.tvStatus.setTag(null);
        this.tvStatusLong.setTag(null);
        setRootTag(root);
        // Schedules the first bind with flag 0x8, which passes the 0xc mask in executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Flags are copied and reset under the lock, so a setter that runs during the bind marks a
        // fresh pass instead of being lost.
        long dirtyFlag = 0;
        synchronized(this) {
            dirtyFlag = dirtyFlags;
            dirtyFlags = 0;
        }
        // coupon
        Coupons coupon = this.coupon;
        // 0 equals View.VISIBLE, the value kept whenever a max amount exists.
        int maxAmountVisibility = 0;
        java.lang.String couponCode = null;
        java.lang.String title = null;
        java.lang.String maxAmount = null;
        java.lang.String couponEndDate = null;
        java.lang.String couponStatusDescription = null;
        java.lang.String couponStartDateString = null;

        // 0xc joins 0x4 (setCoupon) and 0x8 (invalidateAll); e.g. after setCoupon the snapshot is
        // 0x4, and 0x4 & 0xc = 0x4, so the coupon is reread. A null coupon leaves every string
        // null, which clears the texts and hides the max amount row.
        if ((dirtyFlag & 0xcL) != 0) {
            if (coupon != null) {
                // read coupon.couponCode
                couponCode = coupon.getCouponCode();
                // read coupon.title
                title = coupon.getTitle();
                // read coupon.maxAmount
                maxAmount = coupon.getMaxAmount();
                // read coupon.endDate
                couponEndDate = coupon.getEndDate();
                // read coupon.couponStatusDescription
                couponStatusDescription = coupon.getCouponStatusDescription();
                // read coupon.startDate
                couponStartDateString = coupon.getStartDate();
            }
            // coupon.maxAmount == null
            boolean maxAmountNull = maxAmount == null;
            if((dirtyFlag & 0xcL) != 0) {
                if(maxAmountNull) {
                        dirtyFlag |= 0x20L;
                }
                else {
                        dirtyFlag |= 0x10L;
                }
            }
            // the max amount row is hidden when there is no max amount
            if (maxAmountNull) {
                maxAmountVisibility = View.GONE;
            }
        }
        if ((dirtyFlag & 0xcL) != 0) {
            this.llMaxDiscountAmount.setVisibility(maxAmountVisibility);
            TextViewBindingAdapter.setText(this.tvDiscountCode, couponCode);
            TextViewBindingAdapter.setText(this.tvTitle, title);
            TextViewBindingAdapter.setText(this.tvEndDate, couponEndDate);
            TextViewBindingAdapter.setText(this.tvMaxDiscountAmount, maxAmount);
            TextViewBindingAdapter.setText(this.tvStartDate, couponStartDateString);
            TextViewBindingAdapter.setText(this.tvStatus, couponStatusDescription);
            // The same status description feeds both the short and the long status views.
            TextViewBindingAdapter.setText(this.tvStatusLong, couponStatusDescription);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field change callbacks never dirty this binding.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Ids 60, 8 and 16 return true, but only 16, the coupon, is stored, through setCoupon; any
        // other id returns false.
        boolean variableSet = true;
            if (60 == variableId) {
                ((Integer) variable).intValue();
        }
        else if (8 == variableId) {
                DiscountCouponListener listener = (DiscountCouponListener) variable;
        }
        else if (16 == variableId) {
                setCoupon((Coupons) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setCoupon( Coupons coupon) {
        // Stores the coupon, marks bit 0x4 under the lock, notifies observers of property 16, then
        // asks for a rebind, which ends in executeBindings.
        this.coupon = coupon;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
                notifyPropertyChanged(16);

        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, counts as pending work.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: earlier bits are dropped, since 0x8 alone already passes the
                // 0xc mask that refreshes every bound view.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
