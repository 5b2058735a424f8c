/*
 * Base binding for a layout with an ImageView, a ConstraintLayout stored as txtNoRecord and a
 * RecyclerView, each exposed as a public final field. It passes zero locally observed fields to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final ConstraintLayout txtNoRecord;

  public final RecyclerView recyclerView;

  public RecyclerLayoutBinding(Object _bindingComponent, View _root, ImageView imageView,
      ConstraintLayout txtNoRecord, RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.txtNoRecord = txtNoRecord;
    this.recyclerView = recyclerView;
  }

}
