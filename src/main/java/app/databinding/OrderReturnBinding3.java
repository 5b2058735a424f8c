/*
 * Holds the typed text views and the bound OrderReturn for an order-return layout. Filling the
 * views is left to a subclass through the abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewMedium;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.network.model.order.OrderReturn;

public abstract class OrderReturnBinding3 extends ViewDataBinding {
    public final BaseTextViewBold boldText;
    public final BaseTextViewBold boldText2;
    public final BaseTextViewBold boldText3;
    public final BaseTextViewBold boldText4;
    public final BaseTextViewMedium mediumText;
    public final BaseTextViewRegular regularText;
    public final BaseTextViewRegular regularText2;

    public OrderReturn mOrderReturn;

    /**
     * The parameters run medium, regular, bold, bold2, bold3, regular2, bold4, which is not the
     * field order. A caller must follow this order, because swapping two views of the same text
     * style compiles and fails silently.
     */
    public OrderReturnBinding3(Object _bindingComponent, View _root, BaseTextViewMedium mediumTextView, BaseTextViewRegular regularTextView, BaseTextViewBold boldTextView, BaseTextViewBold boldText2View, BaseTextViewBold boldText3View, BaseTextViewRegular regularText2View, BaseTextViewBold boldText4View) {
        super(_bindingComponent, _root, 0);
        this.boldText = boldTextView;
        this.boldText2 = boldText2View;
        this.boldText3 = boldText3View;
        this.mediumText = mediumTextView;
        this.regularText = regularTextView;
        this.regularText2 = regularText2View;
        this.boldText4 = boldText4View;
    }

    public abstract void setOrderReturn(OrderReturn orderReturn);
}
