/*
 * Abstract binding base for a sub-category row. It keeps the container view and holds the
 * listener, the sub-category, its position, and the selected sub-category and position, leaving
 * each setter to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.category.CategoryFragmentRef;

import com.belrator.android.network.model.category.SubCategory;

public abstract class SubCategoryBinding2 extends ViewDataBinding {
  public final ConstraintLayout container;

  public CategoryFragmentRef mListener;

  public SubCategory mSubCategory;

  public int mPosition;

  public SubCategory mSelectedSubCategory;

  public int mSelectedPosition;

  public SubCategoryBinding2(Object _bindingComponent, View _root,
      ConstraintLayout container) {
    // Reserves three observable-field slots in which the subclass can register observables.
    super(_bindingComponent, _root, 3);
    this.container = container;
  }

  public abstract void setListener(CategoryFragmentRef listener);

  public abstract void setSubCategory(SubCategory subCategory);

  public abstract void setPosition(int position);

  public abstract void setSelectedSubCategory(SubCategory selectedSubCategory);

  public abstract void setSelectedPosition(int selectedPosition);

}
