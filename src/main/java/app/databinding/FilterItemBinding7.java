/*
 * Abstract data binding for one filter option row. It holds four fixed views: an icon, a color
 * item, a color image and a check icon. It also holds three variables, the filter, its position
 * and the selection handler, which a concrete subclass sets through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.filter2.FilterSelectionHandler;
import com.belrator.android.network.model.product.FilterItem;
import com.belrator.android.views.ColorFilterImageView;
import com.belrator.android.views.ColorFilterItem;

public abstract class FilterItemBinding7 extends ViewDataBinding {
  public final ImageView icon;

  public final ColorFilterItem colorItem;

  public final ColorFilterImageView colorImage;

  public final ImageView checkIcon;

  public FilterItem mFilter;

  public int mPosition;

  public FilterSelectionHandler mFilterState;

  public FilterItemBinding7(Object _bindingComponent, View _root,
      ImageView icon, ColorFilterItem colorItem, ColorFilterImageView colorImage,
      ImageView checkIcon) {
    // Zero local field slots, so this binding observes no objects for field changes.
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.colorItem = colorItem;
    this.colorImage = colorImage;
    this.checkIcon = checkIcon;
  }

  public abstract void setFilter(FilterItem filter);

  public abstract void setPosition(int position);

  public abstract void setFilterState(FilterSelectionHandler filterState);
}
