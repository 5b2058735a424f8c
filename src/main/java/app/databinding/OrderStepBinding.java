/*
 * Abstract binding for an order step: it holds an OrderStep, the step's index and three views (an
 * icon, a regular text and a bold text), and it leaves both setters to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.network.entity.OrderStep;

public abstract class OrderStepBinding extends ViewDataBinding {
   public final BaseTextViewBold boldTextView;
   public final AppCompatImageView iconView;
   public OrderStep mOrderStep;
   public int mStepIndex;
   public final BaseTextViewRegular textView;

   public OrderStepBinding(Object bindingComponent, View root, AppCompatImageView iconView, BaseTextViewRegular textView, BaseTextViewBold boldTextView) {
      // Passing 0 means no observable fields are tracked, and the three views are fixed once the
      // constructor has run.
      super(bindingComponent, root, 0);
      this.iconView = iconView;
      this.textView = textView;
      this.boldTextView = boldTextView;
   }

   public abstract void setOrderStep(OrderStep orderStep);

   public abstract void setStepIndex(int stepIndex);
}
