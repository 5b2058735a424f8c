/*
 * Holds the views of a coupon list row as public final fields and the CouponList variable set
 * through setCoupon. The concrete binding supplies every view to the constructor once, and the
 * zero passed up reserves no observable slots, so nothing inside the coupon is watched by this
 * base.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding CampaignCouponBinding: its views with ids and its variables.
 */
public abstract class CampaignCouponItemBinding extends ViewDataBinding {
    /**
     * Four of the containers here are RelativeLayout, so children placed in them carry
     * RelativeLayout layout params, unlike the ConstraintLayout area of the other campaign coupon
     * binding.
     */
    public final android.widget.RelativeLayout llCampaignArea;
    public final android.widget.RelativeLayout llCampaignCode;
    public final android.widget.RelativeLayout llDescription;
    public final android.widget.LinearLayout llViewProducts;
    public final android.widget.RelativeLayout rlStatus;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular tvAutoAppliedToBasketText;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular couponCodeTextView;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular tvDescription;
    public final com.belrator.android.base.view.textview.BaseTextViewBold campaignNameTextView;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular tvEndDate;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular tvStartDate;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular tvStatus;

    /**
     * Null until assigned, as a reference field with no initializer; row code reading it before
     * setCoupon has run must handle that.
     */
    public com.belrator.android.network.entity.CouponList coupon;

    /**
     * Each argument is stored unchanged in the field of the same name, in the same order as the
     * declarations above.
     */
    public CampaignCouponItemBinding(Object bindingComponent, View root, android.widget.RelativeLayout llCampaignArea, android.widget.RelativeLayout llCampaignCode, android.widget.RelativeLayout llDescription, android.widget.LinearLayout llViewProducts, android.widget.RelativeLayout rlStatus, com.belrator.android.base.view.textview.BaseTextViewRegular tvAutoAppliedToBasketText, com.belrator.android.base.view.textview.BaseTextViewRegular couponCodeTextView, com.belrator.android.base.view.textview.BaseTextViewRegular tvDescription, com.belrator.android.base.view.textview.BaseTextViewBold campaignNameTextView, com.belrator.android.base.view.textview.BaseTextViewRegular tvEndDate, com.belrator.android.base.view.textview.BaseTextViewRegular tvStartDate, com.belrator.android.base.view.textview.BaseTextViewRegular tvStatus) {
        super(bindingComponent, root, 0);
        this.llCampaignArea = llCampaignArea;
        this.llCampaignCode = llCampaignCode;
        this.llDescription = llDescription;
        this.llViewProducts = llViewProducts;
        this.rlStatus = rlStatus;
        this.tvAutoAppliedToBasketText = tvAutoAppliedToBasketText;
        this.couponCodeTextView = couponCodeTextView;
        this.tvDescription = tvDescription;
        this.campaignNameTextView = campaignNameTextView;
        this.tvEndDate = tvEndDate;
        this.tvStartDate = tvStartDate;
        this.tvStatus = tvStatus;
    }

    /**
     * The concrete binding supplies the body; callers hand the row its coupon list entry through
     * this method.
     */
    public abstract void setCoupon(com.belrator.android.network.entity.CouponList coupon);
}
