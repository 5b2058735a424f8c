/*
 * Exposes one text view and two untyped slots, mItem and mPayload, with no setters, so code that
 * reads those slots must cast the values.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.textview.BaseTextView;

public abstract class SimpleTextBinding2 extends ViewDataBinding {
  public final BaseTextView text;

  public Object mItem;

  public Object mPayload;

  public SimpleTextBinding2(Object _bindingComponent, View _root, BaseTextView text) {
    super(_bindingComponent, _root, 0);
    this.text = text;
  }
}
