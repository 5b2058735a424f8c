package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.network.model.order.RefundPlan;

/**
 * Base binding for a layout that shows one RefundPlan. A subclass supplies setRefundPlan and the
 * binding logic.
 */
public abstract class RefundPlanBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public final ConstraintLayout rootLayout;
    public final BaseTextViewRegular textView;

    public RefundPlan mRefundPlan;

    /**
     * The constructor takes the root layout first, unlike the field order. The 0 passed to super
     * means no observable fields are tracked.
     */
    public RefundPlanBinding(Object _bindingComponent, View _root, ConstraintLayout constraintLayout, AppCompatImageView imageViewView, BaseTextViewRegular baseTextViewRegular) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = constraintLayout;
        this.imageView = imageViewView;
        this.textView = baseTextViewRegular;
    }

    public abstract void setRefundPlan(RefundPlan refundPlan);
}
