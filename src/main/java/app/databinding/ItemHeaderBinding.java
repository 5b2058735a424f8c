/*
 * Abstract binding base that keeps a header layout's title text and icon views, with no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.textview.BaseTextViewRegular;

public abstract class ItemHeaderBinding extends ViewDataBinding {
  public final BaseTextViewRegular titleText;

  public final ImageView icon;

  public ItemHeaderBinding(Object _bindingComponent, View _root, BaseTextViewRegular titleText,
      ImageView icon) {
    // Zero observable-field slots, so nothing here is tracked for changes.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.icon = icon;
  }
}
