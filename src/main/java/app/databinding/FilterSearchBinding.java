/*
 * Gives typed access to a filter search screen's input field, result list and empty-state text,
 * supplied once by a subclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrator.android.base.view.edittext.BaseEditText;
import com.belrator.android.base.view.textview.BaseTextViewRegular;

public abstract class FilterSearchBinding extends ViewDataBinding {
  public final BaseTextViewRegular emptyText;

  public final RecyclerView recyclerView;

  public final BaseEditText searchEdit;

  public FilterSearchBinding(Object _bindingComponent, View _root, BaseTextViewRegular emptyText,
      RecyclerView recyclerView, BaseEditText searchEdit) {
    // Zero observed fields and no declared variables, so this binding only holds views.
    super(_bindingComponent, _root, 0);
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.searchEdit = searchEdit;
  }
}
