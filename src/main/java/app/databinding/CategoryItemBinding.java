/*
 * Abstract binding for a sub-category row that holds its root layout plus callback, category and
 * subCategory fields. Concrete subclasses implement the five setters, and position and index have
 * no field here.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import outlet.OutletStateHolder;
import com.belrator.android.network.model.category.SubCategory;

public abstract class CategoryItemBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public OutletStateHolder callback;
    public SubCategory category;
    public SubCategory subCategory;

    public CategoryItemBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout) {
        // Three is the number of observable field slots reserved for registration by this binding.
        super(_bindingComponent, _root, 3);
        this.rootLayout = rootLayout;
    }

    public abstract void setCallback(OutletStateHolder callback);

    public abstract void setCategory(SubCategory category);

    public abstract void setSubCategory(SubCategory subCategory);

    public abstract void setPosition(int position);

    public abstract void setIndex(int index);
}
