/*
 * Abstract binding for a price block. It holds references to ten layout views and five variables:
 * campaign text, discount text, a highlight flag, old price and current price. Subclasses must
 * implement a setter for each variable.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;

public abstract class ProductPriceBaseBinding extends ViewDataBinding {

    /**
     * The view fields are final and set once from the constructor arguments.
     */
    public final BaseTextViewBold baseTextViewBold;

    public final BaseTextViewBold baseTextViewBold2;

    public final BaseTextViewSemiBold baseTextViewSemiBold;

    public final BaseTextViewRegular baseTextViewRegular2;

    public final BaseTextViewRegular baseTextViewRegular3;

    public final RelativeLayout campaignLayout;

    public final BaseTextViewRegular campaignText;

    public final RelativeLayout discountLayout;

    public final ConstraintLayout priceConstraintLayout;

    public final BaseTextViewSemiBold priceSettingLayout;

    /**
     * The m-prefixed fields hold the current variable values and are meant to be written through
     * the abstract setters below.
     */
    public String mCampaignText;

    public String mDiscountText;

    public Boolean mIsPriceHighlighted;

    public String mOldPriceText;

    public String mPriceText;

    public ProductPriceBaseBinding(Object obj, View view, BaseTextViewBold baseTextViewBold, BaseTextViewBold baseTextViewBold2, BaseTextViewSemiBold baseTextViewSemiBold, BaseTextViewRegular baseTextViewRegular, BaseTextViewRegular baseTextViewRegular2, RelativeLayout relativeLayout, BaseTextViewRegular baseTextViewRegular3, RelativeLayout relativeLayout2, ConstraintLayout constraintLayout, BaseTextViewSemiBold baseTextViewSemiBold2) {
        // The third argument 0 registers no locally observed fields with ViewDataBinding.
        super(obj, view, 0);
        this.baseTextViewBold = baseTextViewBold;
        this.baseTextViewBold2 = baseTextViewBold2;
        this.baseTextViewSemiBold = baseTextViewSemiBold;
        // Parameters map to fields by position, not by name: baseTextViewRegular goes to
        // baseTextViewRegular2, baseTextViewRegular2 goes to baseTextViewRegular3, and
        // baseTextViewRegular3 goes to campaignText.
        this.baseTextViewRegular2 = baseTextViewRegular;
        this.baseTextViewRegular3 = baseTextViewRegular2;
        this.campaignLayout = relativeLayout;
        this.campaignText = baseTextViewRegular3;
        this.discountLayout = relativeLayout2;
        this.priceConstraintLayout = constraintLayout;
        this.priceSettingLayout = baseTextViewSemiBold2;
    }

    /**
     * Each setter receives a new value for one of the m-prefixed fields above.
     */
    public abstract void setCampaignText(String str);

    public abstract void setDiscountText(String str);

    public abstract void setIsPriceHighlighted(Boolean bool);

    public abstract void setOldPriceText(String str);

    public abstract void setPriceText(String str);

}
