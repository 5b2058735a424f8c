/*
 * Abstract binding base for a subcategory row that keeps the root layout, title, divider, card and
 * icon views as final fields and holds three variables: a SubCategory, an OutletFragmentHolder
 * click target and an int position. The variables live in public fields, but the setters are
 * abstract, so setting them through this type depends on a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.network.model.category.SubCategory;

import outlet.OutletFragmentHolder;

public abstract class SubCategoryItemBinding extends ViewDataBinding {
  public SubCategory subCategory;
  
  public OutletFragmentHolder categoryClickListener;
  
  /**
   * An int rather than a boxed value, so it defaults to 0 until set and cannot be null.
   */
  public int position;
  
  public final View dividerView;
  
  public final CardView cardView;
  
  public final AppCompatImageView iconView;
  
  public final ConstraintLayout rootLayout;
  
  public final BaseTextViewBold titleView;
  
  public SubCategoryItemBinding(Object bindingComponent, View view, ConstraintLayout rootLayout, BaseTextViewBold titleView, View dividerView, CardView cardView, AppCompatImageView iconView) {
    // Passing 1 reserves one local observable field slot in ViewDataBinding for this layout's
    // bindings.
    super(bindingComponent, view, 1);
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.dividerView = dividerView;
    this.cardView = cardView;
    this.iconView = iconView;
  }
  
  /**
   * Declared abstract here, so the way a subclass stores the value and schedules a rebind is left
   * to that implementation.
   */
  public abstract void setCategoryClickListener(OutletFragmentHolder categoryClickListener);
  
  public abstract void setPosition(int position);
  
  public abstract void setSubCategory(SubCategory subCategory);
}
