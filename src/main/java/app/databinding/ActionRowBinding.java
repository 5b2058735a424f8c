/*
 * Gives typed access to a row's confirm button, bold title and close icon, all supplied once by a
 * subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.textview.BaseTextViewBold;

public abstract class ActionRowBinding extends ViewDataBinding {
  public final Button confirmButton;

  public final BaseTextViewBold titleText;

  public final AppCompatImageView closeIcon;

  public ActionRowBinding(Object _bindingComponent, View _root, Button confirmButton,
      BaseTextViewBold titleText, AppCompatImageView closeIcon) {
    // The zero tells ViewDataBinding that this binding watches no observable fields.
    super(_bindingComponent, _root, 0);
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.closeIcon = closeIcon;
  }
}
