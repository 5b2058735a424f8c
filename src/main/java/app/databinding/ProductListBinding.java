package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrator.android.ui.component.SlideDownMessageView;

/**
 * Holds a product list screen's views: an icon, its container, the RecyclerView and the message
 * view.
 */
public abstract class ProductListBinding extends ViewDataBinding {

  public final ImageView icon;
  public final ConstraintLayout container;
  public final RecyclerView productList;
  public final SlideDownMessageView messageView;

  public ProductListBinding(Object _bindingComponent, View _root, ImageView icon,
      ConstraintLayout container, RecyclerView productList, SlideDownMessageView messageView) {
    // Registers no observable fields.
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.container = container;
    this.productList = productList;
    this.messageView = messageView;
  }
}
