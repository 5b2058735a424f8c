/*
 * Abstract binding for a subcategory entry: it holds an image, a container, a title and a nested
 * RecyclerView, all fixed at construction, plus a subCategory and a position that subclasses store
 * through the two setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.network.model.category.SubCategory;

public abstract class SubCategoryBinding
extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public int position;
    public SubCategory subCategory;
    public final ConstraintLayout containerLayout;
    public final BaseTextViewRegular titleTextView;
    public final RecyclerView recyclerView;

    public SubCategoryBinding(Object object, View view, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout, BaseTextViewRegular baseTextViewRegular, RecyclerView recyclerView) {
        // 2 is passed as the observable local field count, so subclasses may track up to two
        // observable fields.
        super(object, view, 2);
        this.imageView = appCompatImageView;
        this.containerLayout = constraintLayout;
        this.titleTextView = baseTextViewRegular;
        this.recyclerView = recyclerView;
    }

    public abstract void setSubCategory(SubCategory subCategory);

    public abstract void setPosition(int n);
}
