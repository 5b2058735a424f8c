/*
 * Abstract data-binding holder for a header with a close icon, two further icons and a title text
 * view; the constructor stores the four views and it declares no bound variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderIconsBinding extends ViewDataBinding {

  public final ImageView closeIcon;
  public final ImageView firstIcon;
  public final TextView titleView;
  public final ImageView secondIcon;

  public HeaderIconsBinding(Object _bindingComponent, View _root,
      ImageView closeIcon, ImageView firstIcon, TextView titleView, ImageView secondIcon) {
    super(_bindingComponent, _root, 0);
    this.closeIcon = closeIcon;
    this.firstIcon = firstIcon;
    this.titleView = titleView;
    this.secondIcon = secondIcon;
  }
}
