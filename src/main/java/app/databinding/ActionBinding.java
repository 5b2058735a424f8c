/*
 * Abstract data-binding holder for a layout with one button and one image view; its constructor
 * stores both views and it declares no bound variables.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ActionBinding extends ViewDataBinding {

  public final Button actionButton;
  public final AppCompatImageView actionIcon;

  public ActionBinding(Object _bindingComponent, View _root,
      Button actionButton, AppCompatImageView actionIcon) {
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.actionIcon = actionIcon;
  }
}
