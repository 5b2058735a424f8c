/*
 * Declares the bindable variables for a trend-search list item — click listener, entity and
 * position — as public fields, with abstract setters that a subclass implements to store them and
 * update the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.model.search.TrendSearchedItemClickListener;
import com.belrator.android.network.entity.TrendSearchEntity;

public abstract class TrendSearchItemBinding extends ViewDataBinding {
  public TrendSearchedItemClickListener itemClickListener;

  public TrendSearchEntity trendSearchEntity;

  public int position;

  public TrendSearchItemBinding(Object _bindingComponent, View _root) {
    // The trailing 0 means this binding observes no fields of its own.
    super(_bindingComponent, _root, 0);
  }

  public abstract void setItemClickListener(@Nullable TrendSearchedItemClickListener itemClickListener);

  public abstract void setTrendSearchEntity(@Nullable TrendSearchEntity trendSearchEntity);

  public abstract void setPosition(int position);
}
