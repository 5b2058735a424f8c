/*
 * Abstract base shared by several bindings. It holds three views typed only as View and a mutable
 * contentView that subclasses reuse for their own variable. Its three constructors accept the
 * widget types of different layouts in different argument orders.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.button.BaseButton;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;

public abstract class ViewBaseBinding extends ViewDataBinding {
  public final View buttonView;

  public final View subtitleText;

  public final View titleText;

  /**
   * Object-typed and non-final, so a subclass can store a view here or replace it with a bound
   * variable; the image constructor leaves it null.
   */
  public Object contentView;

  public ViewBaseBinding(Object _bindingComponent, View _root, BaseTextViewBold titleText,
      BaseTextViewBold buttonView, ImageView contentView, BaseTextViewRegular subtitleText) {
    super(_bindingComponent, _root, 0);
    this.buttonView = buttonView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.contentView = contentView;
  }

  /**
   * Argument order here is buttonView, subtitleText, titleText, unlike the first constructor,
   * which takes titleText first.
   */
  public ViewBaseBinding(Object _bindingComponent, View _root, AppCompatImageView buttonView,
      AppCompatImageView subtitleText, AppCompatImageView titleText) {
    super(_bindingComponent, _root, 0);
    this.buttonView = buttonView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public ViewBaseBinding(Object _bindingComponent, View _root, BaseButton buttonView,
      BaseTextViewRegular subtitleText, BaseTextViewBold titleText, ScrollView contentView) {
    super(_bindingComponent, _root, 0);
    this.buttonView = buttonView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.contentView = contentView;
  }
}
