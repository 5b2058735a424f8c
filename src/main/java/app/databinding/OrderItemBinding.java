/*
 * Holds the views of an order row (an image, two regular and three bold text views, and a child
 * view) together with the bound order. Subclasses implement setOrder. The 0 passed to
 * ViewDataBinding means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.network.model.order.Order;

public abstract class OrderItemBinding extends ViewDataBinding {

    public final ImageView image;

    public final BaseTextViewRegular regularText;

    public final BaseTextViewBold boldText;

    public final BaseTextViewBold secondBoldText;

    public final BaseTextViewBold thirdBoldText;

    public final BaseTextViewRegular secondRegularText;

    public final View childView;

    public Order order;

    public OrderItemBinding(Object obj, View view, ImageView imageView, BaseTextViewRegular baseTextViewRegular, BaseTextViewBold baseTextViewBold, BaseTextViewBold baseTextViewBold2, BaseTextViewBold baseTextViewBold3, BaseTextViewRegular baseTextViewRegular2, View view2) {
        super(obj, view, 0);
        this.image = imageView;
        this.regularText = baseTextViewRegular;
        this.boldText = baseTextViewBold;
        this.secondBoldText = baseTextViewBold2;
        this.thirdBoldText = baseTextViewBold3;
        this.secondRegularText = baseTextViewRegular2;
        this.childView = view2;
    }

    /**
     * Only declared here; nothing in this class writes the order field, so it changes only through
     * subclass code or direct assignment.
     */
    public abstract void setOrder(Order order);
}
