/*
 * Abstract binding base for an order-return layout: it holds two bold text views, one semi-bold
 * text view and the orderReturn variable, and the 0 in the super call declares no observable
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.network.model.order.OrderReturn;

public abstract class OrderReturnBinding extends ViewDataBinding {
    public final BaseTextViewBold boldSubtitle;
    public final BaseTextViewBold boldTitle;
    /**
     * Not final, and no code in this class reads or writes it.
     */
    public OrderReturn orderReturn;
    public final BaseTextViewSemiBold semiBoldText;

    public OrderReturnBinding(Object obj, View view, BaseTextViewBold boldTitle, BaseTextViewBold boldSubtitle, BaseTextViewSemiBold semiBoldText) {
        super(obj, view, 0);
        this.boldTitle = boldTitle;
        this.boldSubtitle = boldSubtitle;
        this.semiBoldText = semiBoldText;
    }
}
