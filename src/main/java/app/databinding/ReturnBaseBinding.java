/*
 * Binds a return page by keeping eight final view references, each passed into the single
 * constructor. The binding declares no data variables or setters, and it passes a local field
 * count of 0 so ViewDataBinding reserves no observer slots. Everything this class holds is fixed
 * once the constructor returns.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding ReturnPageBinding: its views with ids and its variables.
 */
public abstract class ReturnBaseBinding extends ViewDataBinding {
    public final com.belrator.android.base.view.textview.BaseTextViewBold titleView;
    public final android.widget.ImageView ivBack;
    public final com.belrator.android.ui.component.BaseComboBox returnComboBox;
    public final androidx.constraintlayout.widget.ConstraintLayout returnLayout;
    public final com.belrator.android.base.view.textview.BaseTextView returnTextView;
    public final androidx.recyclerview.widget.RecyclerView rvProduct;
    public final com.belrator.android.ui.component.SlideDownMessageView slideDownMessageView;
    public final com.belrator.android.base.view.textview.BaseTextViewBold tvSelectedCount;

    /**
     * Parameters are positional. The two BaseTextViewBold views share a type, so swapping
     * titleView and tvSelectedCount compiles but binds each to the other's field.
     */
    public ReturnBaseBinding(Object bindingComponent, View root, com.belrator.android.base.view.textview.BaseTextViewBold titleView, android.widget.ImageView ivBack, com.belrator.android.ui.component.BaseComboBox returnComboBox, androidx.constraintlayout.widget.ConstraintLayout returnLayout, com.belrator.android.base.view.textview.BaseTextView returnTextView, androidx.recyclerview.widget.RecyclerView rvProduct, com.belrator.android.ui.component.SlideDownMessageView slideDownMessageView, com.belrator.android.base.view.textview.BaseTextViewBold tvSelectedCount) {
        // A local field count of 0 matches the absence of any data variables in this binding.
        super(bindingComponent, root, 0);
        // Each reference is copied as given with no null check, and the final fields keep it for
        // the binding's lifetime.
        this.titleView = titleView;
        this.ivBack = ivBack;
        this.returnComboBox = returnComboBox;
        this.returnLayout = returnLayout;
        this.returnTextView = returnTextView;
        this.rvProduct = rvProduct;
        this.slideDownMessageView = slideDownMessageView;
        this.tvSelectedCount = tvSelectedCount;
    }
}
