/*
 * Exposes the views of a campaign coupon card as public final fields, plus the coupon entity
 * variable that the concrete binding receives through setCampaignCoupon. The constructor only
 * stores the references handed in by the subclass, and zero observable slots are reserved, so the
 * base tracks no fields itself.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding CampaignCouponBinding2: its views with ids and its variables.
 */
public abstract class CampaignCouponBindingBase extends ViewDataBinding {
    public final android.widget.ImageView icCampaignArrow;
    public final androidx.constraintlayout.widget.ConstraintLayout llCampaignArea;
    public final android.widget.LinearLayout llViewProducts;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular tvCouponCode;
    public final com.belrator.android.base.view.textview.BaseTextViewBold tvCampaigns;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular tvDescription;
    public final com.belrator.android.base.view.textview.BaseTextViewBold tvTitle;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular tvEndDate;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular tvEndDateTitle;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular tvStartDate;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular tvStartDateTitle;

    /**
     * A reference field with no initializer, so it is null until something assigns it; code
     * reading it before the coupon is bound must allow for null.
     */
    public com.belrator.android.network.entity.CampaignCustomerCouponEntity mCampaignCoupon;

    /**
     * Parameters match the fields one to one in declaration order; the date titles and date values
     * share a widget type, so swapping their positions would compile silently.
     */
    public CampaignCouponBindingBase(Object bindingComponent, View root, android.widget.ImageView icCampaignArrow, androidx.constraintlayout.widget.ConstraintLayout llCampaignArea, android.widget.LinearLayout llViewProducts, com.belrator.android.base.view.textview.BaseTextViewRegular tvCouponCode, com.belrator.android.base.view.textview.BaseTextViewBold tvCampaigns, com.belrator.android.base.view.textview.BaseTextViewRegular tvDescription, com.belrator.android.base.view.textview.BaseTextViewBold tvTitle, com.belrator.android.base.view.textview.BaseTextViewRegular tvEndDate, com.belrator.android.base.view.textview.BaseTextViewRegular tvEndDateTitle, com.belrator.android.base.view.textview.BaseTextViewRegular tvStartDate, com.belrator.android.base.view.textview.BaseTextViewRegular tvStartDateTitle) {
        super(bindingComponent, root, 0);
        this.icCampaignArrow = icCampaignArrow;
        this.llCampaignArea = llCampaignArea;
        this.llViewProducts = llViewProducts;
        this.tvCouponCode = tvCouponCode;
        this.tvCampaigns = tvCampaigns;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
        this.tvEndDate = tvEndDate;
        this.tvEndDateTitle = tvEndDateTitle;
        this.tvStartDate = tvStartDate;
        this.tvStartDateTitle = tvStartDateTitle;
    }

    /**
     * Implemented by the concrete binding; this is the entry point for giving the card its coupon
     * entity.
     */
    public abstract void setCampaignCoupon(com.belrator.android.network.entity.CampaignCustomerCouponEntity campaignCoupon);
}
