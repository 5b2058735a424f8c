/*
 * Binds a product list screen, holding twenty final view references and one data variable that
 * refers to a ProductListFragment. The constructor forwards the binding component and root view to
 * ViewDataBinding with a local field count of 5, which reserves five observer slots for the
 * concrete subclass. It then stores each view argument unchanged. The subclass supplies
 * setFragment, which is the only setter this class declares. Every view field is final and public,
 * so callers read the views directly but cannot replace them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding FragmentProductListBinding: its views with ids and its variables.
 */
public abstract class ProductListBinding3 extends ViewDataBinding {
    public final android.widget.ImageView backButton;
    public final androidx.cardview.widget.CardView cvFilterBadge;
    public final com.belrator.android.base.view.textview.BaseTextViewMedium filterCount;
    public final androidx.constraintlayout.widget.ConstraintLayout filterLayout;
    public final androidx.appcompat.widget.AppCompatImageButton goToTop;
    public final androidx.appcompat.widget.AppCompatImageView imageSwitchBack;
    public final com.belrator.android.base.view.textview.BaseTextViewBold imageSwitchText;
    public final androidx.constraintlayout.widget.ConstraintLayout motionJustOnSale;
    public final androidx.constraintlayout.widget.ConstraintLayout noProductList;
    public final androidx.appcompat.widget.AppCompatImageView closeButton;
    public final androidx.recyclerview.widget.RecyclerView recyclerProduct;
    public final android.widget.RelativeLayout searchLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout sortLayout;
    public final androidx.appcompat.widget.AppCompatImageView toolbarBack;
    public final com.belrator.android.base.view.textview.BaseTextViewSemiBold toolbarProductCountTextView;
    public final android.widget.LinearLayout searchButton;
    public final com.belrator.android.base.view.textview.BaseTextViewSemiBold toolbarSearchTextView;
    public final com.belrator.android.base.view.textview.BaseTextViewBold toolbarTitle;
    /**
     * This name uses an underscore, unlike the camel-case fields around it. Keep it as is, because
     * the constructor parameter and any code that reads the field use the same spelling.
     */
    public final com.google.android.material.appbar.AppBarLayout toolbar_top;
    public final com.belrator.android.base.view.textview.BaseTextViewSemiBold tvProductCountText;

    /**
     * Null until setFragment or a direct assignment provides the fragment; no code in this class
     * sets it.
     */
    public com.belrator.android.ui.productlist.ProductListFragment mFragment;

    /**
     * The twenty arguments are matched by position. Several share a type, such as three
     * AppCompatImageViews, four ConstraintLayouts and three BaseTextViewSemiBold views, so a
     * reordering mistake compiles silently and binds the wrong views.
     */
    public ProductListBinding3(Object bindingComponent, View root, android.widget.ImageView backButton, androidx.cardview.widget.CardView cvFilterBadge, com.belrator.android.base.view.textview.BaseTextViewMedium filterCount, androidx.constraintlayout.widget.ConstraintLayout filterLayout, androidx.appcompat.widget.AppCompatImageButton goToTop, androidx.appcompat.widget.AppCompatImageView imageSwitchBack, com.belrator.android.base.view.textview.BaseTextViewBold imageSwitchText, androidx.constraintlayout.widget.ConstraintLayout motionJustOnSale, androidx.constraintlayout.widget.ConstraintLayout noProductList, androidx.appcompat.widget.AppCompatImageView closeButton, androidx.recyclerview.widget.RecyclerView recyclerProduct, android.widget.RelativeLayout searchLayout, androidx.constraintlayout.widget.ConstraintLayout sortLayout, androidx.appcompat.widget.AppCompatImageView toolbarBack, com.belrator.android.base.view.textview.BaseTextViewSemiBold toolbarProductCountTextView, android.widget.LinearLayout searchButton, com.belrator.android.base.view.textview.BaseTextViewSemiBold toolbarSearchTextView, com.belrator.android.base.view.textview.BaseTextViewBold toolbarTitle, com.google.android.material.appbar.AppBarLayout toolbar_top, com.belrator.android.base.view.textview.BaseTextViewSemiBold tvProductCountText) {
        // A local field count of 5 makes ViewDataBinding size its observer array for five
        // observable fields, which the concrete subclass registers against those indices.
        super(bindingComponent, root, 5);
        // Assignments only copy the references with no null checks, so any view missing from the
        // inflated layout would leave its field null.
        this.backButton = backButton;
        this.cvFilterBadge = cvFilterBadge;
        this.filterCount = filterCount;
        this.filterLayout = filterLayout;
        this.goToTop = goToTop;
        this.imageSwitchBack = imageSwitchBack;
        this.imageSwitchText = imageSwitchText;
        this.motionJustOnSale = motionJustOnSale;
        this.noProductList = noProductList;
        this.closeButton = closeButton;
        this.recyclerProduct = recyclerProduct;
        this.searchLayout = searchLayout;
        this.sortLayout = sortLayout;
        this.toolbarBack = toolbarBack;
        this.toolbarProductCountTextView = toolbarProductCountTextView;
        this.searchButton = searchButton;
        this.toolbarSearchTextView = toolbarSearchTextView;
        this.toolbarTitle = toolbarTitle;
        this.toolbar_top = toolbar_top;
        this.tvProductCountText = tvProductCountText;
    }

    /**
     * Abstract, so each concrete binding decides how the fragment is stored and pushed to the
     * views.
     */
    public abstract void setFragment(com.belrator.android.ui.productlist.ProductListFragment fragment);
}
