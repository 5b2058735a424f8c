/*
 * Holds the views of a sub-filter screen, with a search box, minimum and maximum value inputs, an
 * error area, a list of options and toolbar controls, plus a fragment variable and an untyped
 * clearButton variable. The concrete binding supplies every view to the constructor once, and
 * three observable field slots are reserved. The fragment reaches the binding through
 * setFilterSubFragment.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding SubFilterBinding: its views with ids and its variables.
 */
public abstract class FilterBinding extends ViewDataBinding {
    /**
     * One text view carries both the all-filters and clear roles, so whatever sets its text also
     * decides which action a tap on it means.
     */
    public final com.belrator.android.base.view.textview.BaseTextViewMedium allFilterAndClearButton;
    public final android.widget.LinearLayout errorMessageLayout;
    public final com.belrator.android.base.view.edittext.BaseEditText maxValueEditText;
    public final androidx.constraintlayout.widget.ConstraintLayout maxValueLayout;
    /**
     * minMaxValueLayout, minValueLayout and maxValueLayout are separate ConstraintLayout
     * containers, so hiding the range inputs as a group and hiding one bound are different
     * visibility calls.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout minMaxValueLayout;
    public final com.belrator.android.base.view.edittext.BaseEditText minValueEditText;
    public final androidx.constraintlayout.widget.ConstraintLayout minValueLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerSubFilter;
    public final android.widget.LinearLayout searchFilterEditLayout;
    public final com.belrator.android.base.view.edittext.BaseEditText searchFilterEditText;
    public final androidx.appcompat.widget.AppCompatImageView searchFilterImageView;
    public final com.belrator.android.base.view.textview.BaseTextViewBold view2;
    /**
     * applyButton is an image view, not a button widget, so applying the filter depends on a click
     * listener set on this image.
     */
    public final androidx.appcompat.widget.AppCompatImageView applyButton;
    public final com.belrator.android.base.view.textview.BaseTextViewBold toolbarTitle;

    public com.belrator.android.ui.filter.FilterSubFragment mFilterSubFragment;
    /**
     * Declared as Object with no setter here, so any code reading it must cast to the expected
     * type, and a wrong cast fails only at run time.
     */
    public Object clearButton;

    public FilterBinding(Object bindingComponent, View root, com.belrator.android.base.view.textview.BaseTextViewMedium allFilterAndClearButton, android.widget.LinearLayout errorMessageLayout, com.belrator.android.base.view.edittext.BaseEditText maxValueEditText, androidx.constraintlayout.widget.ConstraintLayout maxValueLayout, androidx.constraintlayout.widget.ConstraintLayout minMaxValueLayout, com.belrator.android.base.view.edittext.BaseEditText minValueEditText, androidx.constraintlayout.widget.ConstraintLayout minValueLayout, androidx.recyclerview.widget.RecyclerView recyclerSubFilter, android.widget.LinearLayout searchFilterEditLayout, com.belrator.android.base.view.edittext.BaseEditText searchFilterEditText, androidx.appcompat.widget.AppCompatImageView searchFilterImageView, com.belrator.android.base.view.textview.BaseTextViewBold view2, androidx.appcompat.widget.AppCompatImageView applyButton, com.belrator.android.base.view.textview.BaseTextViewBold toolbarTitle) {
        // Three observable field slots are reserved, so the concrete binding can track up to three
        // observable values.
        super(bindingComponent, root, 3);
        this.allFilterAndClearButton = allFilterAndClearButton;
        this.errorMessageLayout = errorMessageLayout;
        this.maxValueEditText = maxValueEditText;
        this.maxValueLayout = maxValueLayout;
        this.minMaxValueLayout = minMaxValueLayout;
        this.minValueEditText = minValueEditText;
        this.minValueLayout = minValueLayout;
        this.recyclerSubFilter = recyclerSubFilter;
        this.searchFilterEditLayout = searchFilterEditLayout;
        this.searchFilterEditText = searchFilterEditText;
        this.searchFilterImageView = searchFilterImageView;
        this.view2 = view2;
        this.applyButton = applyButton;
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * Implemented by the concrete binding; this is how the sub-filter fragment is handed to the
     * layout.
     */
    public abstract void setFilterSubFragment(com.belrator.android.ui.filter.FilterSubFragment filterSubFragment);
}
