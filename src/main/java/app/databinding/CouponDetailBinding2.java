/*
 * Holds the views of a coupon detail screen and the Coupons variable set through setCoupon. The
 * subclass passes every view to the constructor once; zero observable slots are reserved.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding CouponDetailBinding: its views with ids and its variables.
 */
public abstract class CouponDetailBinding2 extends ViewDataBinding {
    /**
     * llMaxDiscountAmount and llStatusLong are LinearLayout containers, so changing their
     * visibility hides or shows everything inside them, not only tvMaxDiscountAmount or
     * tvStatusLong.
     */
    public final android.widget.LinearLayout llMaxDiscountAmount;
    public final android.widget.LinearLayout llStatusLong;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular tvDiscountCode;
    public final com.belrator.android.base.view.textview.BaseTextViewSemiBold tvTitle;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular tvEndDate;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular tvMaxDiscountAmount;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular tvStatus;
    public final com.belrator.android.base.view.textview.BaseTextViewSemiBold tvStatusLong;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular tvStartDate;
    /**
     * Null until assigned, since it has no initializer; reading it before setCoupon has run must
     * allow for null.
     */
    public com.belrator.android.network.model.profil.Coupons coupon;

    /**
     * The nine views are stored in the same order as the fields; several share
     * BaseTextViewRegular, so reordering the arguments would compile but mix up the dates, the
     * code and the status.
     */
    public CouponDetailBinding2(Object bindingComponent, View root, android.widget.LinearLayout llMaxDiscountAmount, android.widget.LinearLayout llStatusLong, com.belrator.android.base.view.textview.BaseTextViewRegular tvDiscountCode, com.belrator.android.base.view.textview.BaseTextViewSemiBold tvTitle, com.belrator.android.base.view.textview.BaseTextViewRegular tvEndDate, com.belrator.android.base.view.textview.BaseTextViewRegular tvMaxDiscountAmount, com.belrator.android.base.view.textview.BaseTextViewRegular tvStatus, com.belrator.android.base.view.textview.BaseTextViewSemiBold tvStatusLong, com.belrator.android.base.view.textview.BaseTextViewRegular tvStartDate) {
        super(bindingComponent, root, 0);
        this.llMaxDiscountAmount = llMaxDiscountAmount;
        this.llStatusLong = llStatusLong;
        this.tvDiscountCode = tvDiscountCode;
        this.tvTitle = tvTitle;
        this.tvEndDate = tvEndDate;
        this.tvMaxDiscountAmount = tvMaxDiscountAmount;
        this.tvStatus = tvStatus;
        this.tvStatusLong = tvStatusLong;
        this.tvStartDate = tvStartDate;
    }

    /**
     * The concrete binding implements this; it is the way the detail screen receives its coupon.
     */
    public abstract void setCoupon(com.belrator.android.network.model.profil.Coupons coupon);
}
