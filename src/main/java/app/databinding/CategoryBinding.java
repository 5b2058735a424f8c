/*
 * Declares the binding for a category screen. A subclass hands ten layout views to the
 * constructor, which stores them in final fields. Three mutable variables (fragment, showAll,
 * category) are meant to come in through abstract setters that subclasses implement. Callers reach
 * views through the public fields and pass data through the setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrator.android.base.view.textview.BaseTextView;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.network.model.category.Category;
import com.belrator.android.ui.category.CategoryFragment;

public abstract class CategoryBinding extends ViewDataBinding {
    
    @NonNull
    public final AppCompatImageView backImage;
    
    @NonNull
    public final ConstraintLayout listLayout;
    
    @NonNull
    public final ConstraintLayout headerLayout;
    
    @NonNull
    public final RecyclerView categoryList;
    
    @NonNull
    public final RecyclerView subcategoryList;
    
    @NonNull
    public final BaseTextViewBold titleText;
    
    @NonNull
    public final AppCompatImageButton closeButton;
    
    @NonNull
    public final AppCompatImageButton applyButton;
    
    @NonNull
    public final BaseTextView countText;
    
    @NonNull
    public final BaseTextView resetText;

    /**
     * These variables are plain public fields, not final. Assigning one directly skips whatever
     * the matching abstract setter does.
     */
    public CategoryFragment fragment;

    /**
     * Boxed Boolean, so null is a third state beside true and false. Unboxing it without a null
     * check throws NullPointerException.
     */
    public Boolean showAll;

    public Category category;

    /**
     * Views are matched to fields by argument position alone. categoryList and subcategoryList
     * share the RecyclerView type, and closeButton and applyButton share a type, so a swapped pair
     * still compiles but wires the wrong view.
     */
    public CategoryBinding(Object _bindingComponent, View _root, 
        AppCompatImageView backImage, ConstraintLayout listLayout, ConstraintLayout headerLayout, 
        RecyclerView categoryList, RecyclerView subcategoryList, BaseTextViewBold titleText, 
        AppCompatImageButton closeButton, AppCompatImageButton applyButton, 
        BaseTextView countText, BaseTextView resetText) {
        // The 3 sizes the superclass's table of observed local fields, giving room for three
        // observable objects.
        super(_bindingComponent, _root, 3);
        this.backImage = backImage;
        this.listLayout = listLayout;
        this.headerLayout = headerLayout;
        this.categoryList = categoryList;
        this.subcategoryList = subcategoryList;
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.applyButton = applyButton;
        this.countText = countText;
        this.resetText = resetText;
    }

    public abstract void setFragment(@Nullable com.belrator.android.ui.category.CategoryFragment fragment);

    public abstract void setShowAll(@Nullable java.lang.Boolean showAll);

    public abstract void setCategory(@Nullable com.belrator.android.network.model.category.Category category);
}
