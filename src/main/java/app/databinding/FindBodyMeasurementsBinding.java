/*
 * Abstract data-binding holder for a measurements layout. Its constructor stores the title,
 * subtitle, icon, several labels, a hint, and two text inputs with their containers. It declares
 * two variables, a fragment and a product model. Setting those variables goes through abstract
 * setters, so storing them and rebinding the views are left to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.edittext.BaseEditText;
import com.belrator.android.base.view.textview.BaseTextView;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewMedium;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.network.model.productDetail.ProductModel;
import com.belrator.android.ui.findbody.FindBodyBustMeasurementsFragment;

public abstract class FindBodyMeasurementsBinding extends ViewDataBinding {

  public final BaseTextViewMedium titleText;
  public final BaseTextViewRegular subtitleText;
  public final ImageView icon;
  public final BaseTextViewBold boldLabel;
  public final BaseTextViewRegular regularLabel;
  public final BaseTextView hintText;
  public final BaseEditText firstInput;
  public final RelativeLayout firstInputContainer;
  public final BaseEditText secondInput;
  public final RelativeLayout secondInputContainer;
  public final BaseTextViewSemiBold semiBoldLabel;
  public final BaseTextViewMedium mediumLabel;

  /**
   * Receives every view already inflated and stores each argument unchanged in the matching final
   * field, so a null passed here stays null.
   */
  public FindBodyMeasurementsBinding(Object _bindingComponent, View _root,
      BaseTextViewMedium titleText, BaseTextViewRegular subtitleText, ImageView icon,
      BaseTextViewBold boldLabel, BaseTextViewRegular regularLabel, BaseTextView hintText,
      BaseEditText firstInput, RelativeLayout firstInputContainer, BaseEditText secondInput,
      RelativeLayout secondInputContainer, BaseTextViewSemiBold semiBoldLabel,
      BaseTextViewMedium mediumLabel) {
    // The third argument, zero, is the count of observable local fields, so no field change
    // triggers a rebind through this base.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.icon = icon;
    this.boldLabel = boldLabel;
    this.regularLabel = regularLabel;
    this.hintText = hintText;
    this.firstInput = firstInput;
    this.firstInputContainer = firstInputContainer;
    this.secondInput = secondInput;
    this.secondInputContainer = secondInputContainer;
    this.semiBoldLabel = semiBoldLabel;
    this.mediumLabel = mediumLabel;
  }

  /**
   * Public field read by the binding; assigning it directly bypasses setFragment, so nothing is
   * notified or rebound by that assignment.
   */
  public FindBodyBustMeasurementsFragment fragment;

  public abstract void setFragment(FindBodyBustMeasurementsFragment fragment);

  public ProductModel product;

  public abstract void setProduct(ProductModel product);
}
