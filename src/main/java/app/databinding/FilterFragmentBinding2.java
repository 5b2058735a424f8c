/*
 * Base for a filter screen binding: it exposes the count, title and subtitle texts, an icon, a
 * container, a check box and the filter list as final fields, and holds the NewFilterFragment that
 * subclasses receive through setFilterFragment.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewMedium;
import com.belrator.android.ui.filter.NewFilterFragment;

public abstract class FilterFragmentBinding2 extends ViewDataBinding {
  public final BaseTextViewMedium countText;

  public final BaseTextViewBold titleText;

  public final AppCompatImageView iconView;

  public final RelativeLayout container;

  public final AppCompatCheckBox checkBox;

  public final RecyclerView recyclerView;

  public final BaseTextViewBold subtitleText;

  /**
   * Null by default until setFilterFragment stores a fragment.
   */
  public NewFilterFragment mFilterFragment;

  /**
   * titleText and subtitleText are the only two parameters that share a type, so swapping them at
   * a call site compiles but binds the wrong views.
   */
  public FilterFragmentBinding2(Object _bindingComponent, View _root,
      BaseTextViewMedium countText, BaseTextViewBold titleText, AppCompatImageView iconView,
      RelativeLayout container, AppCompatCheckBox checkBox, RecyclerView recyclerView,
      BaseTextViewBold subtitleText) {
    super(_bindingComponent, _root, 0);
    this.countText = countText;
    this.titleText = titleText;
    this.iconView = iconView;
    this.container = container;
    this.checkBox = checkBox;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
  }

  public abstract void setFilterFragment(NewFilterFragment filterFragment);
}
