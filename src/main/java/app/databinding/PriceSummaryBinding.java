/*
 * Abstract data-binding holder for a price summary with a bold discount text, a bold total text
 * and a regular total value. The constructor stores these views and tracks no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;

public abstract class PriceSummaryBinding extends ViewDataBinding {

  public final BaseTextViewBold discountText;
  public final BaseTextViewBold totalText;
  public final BaseTextViewRegular totalValue;

  public PriceSummaryBinding(Object _bindingComponent, View _root, BaseTextViewBold discountText,
      BaseTextViewBold totalText, BaseTextViewRegular totalValue) {
    super(_bindingComponent, _root, 0);
    this.discountText = discountText;
    this.totalText = totalText;
    this.totalValue = totalValue;
  }
}
