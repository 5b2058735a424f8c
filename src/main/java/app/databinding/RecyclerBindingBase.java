/*
 * Base for bindings whose layout exposes one RecyclerView as a public field, passing zero to
 * ViewDataBinding as the count of observed local fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBindingBase extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public RecyclerBindingBase(Object bindingComponent, View root,
      RecyclerView recyclerView) {
    super(bindingComponent, root, 0);
    this.recyclerView = recyclerView;
  }
}
