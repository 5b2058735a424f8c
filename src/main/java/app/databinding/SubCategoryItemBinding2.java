/*
 * Declares a binding for a subcategory row: an image, a root layout, a title and a nested
 * subcategory list are fixed in the constructor. The position and subCategory variables get their
 * setters from a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.network.model.category.SubCategory;

public abstract class SubCategoryItemBinding2 extends ViewDataBinding
{
    @NonNull
    public  final AppCompatImageView imageView;
    @NonNull
    public  final ConstraintLayout rootLayout;
    @NonNull
    public  final BaseTextViewRegular titleText;
    @NonNull
    public  final RecyclerView subCategoryList;


    // variables
    public int position;
    /**
     * subCategory starts as null until setSubCategory runs, and that setter accepts null.
     */
    public SubCategory subCategory;

    //root
    public SubCategoryItemBinding2(@Nullable Object object, @NonNull View root, AppCompatImageView imageView, ConstraintLayout rootLayout, BaseTextViewRegular titleText, RecyclerView subCategoryList)
    {
        // A count of 2 reserves two observable local field slots for the subclass.
        super(object, root, 2);

        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subCategoryList = subCategoryList;
    }

    // variable methods
    @SuppressWarnings("unused")
    public abstract void setPosition(int position);

    @SuppressWarnings("unused")
    public abstract void setSubCategory(@Nullable SubCategory subCategory);

}
