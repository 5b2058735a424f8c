/*
 * Holds the views of a map screen, such as the search field and its clear icon, zoom, back and
 * direction icons, the points list, a shipping company toggle group and the marker and store
 * detail texts, along with a view model slot. A concrete subclass builds the view objects and
 * passes them to the constructor, which stores each one in a final field. After that the view
 * references never change, while the view model field stays writable.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding MapFragmentBinding2: its views with ids and its variables.
 */
public abstract class MapFragmentBinding extends ViewDataBinding {
    /**
     * Each view field is public and final, so it is set once, in the constructor, and keeps that
     * reference for the binding's lifetime; a null passed in stays null.
     */
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Both option buttons share one type, so swapping them in a subclass's constructor call would
     * still compile and bind each field to the other view.
     */
    public final com.belrator.android.base.view.button.BaseMaterialButton firstOptionButton;
    public final com.belrator.android.base.view.button.BaseMaterialButton secondOptionButton;
    public final android.widget.CheckBox checkMarker;
    public final androidx.cardview.widget.CardView clDirection;
    public final androidx.cardview.widget.CardView clMapInfo;
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivDirection;
    public final android.widget.ImageView ivZoomIn;
    public final android.widget.ImageView ivZoomOut;
    public final androidx.recyclerview.widget.RecyclerView pointsRecyclerView;
    public final com.belrator.android.base.view.edittext.BaseEditTextRegular searchEditText;
    public final androidx.appcompat.widget.AppCompatImageView clearSearchImage;
    public final androidx.constraintlayout.widget.ConstraintLayout searchLayout;
    public final com.belrator.android.base.view.button.PickPointButtonToggleGroup shippingCompanyButtonToggleGroup;
    /**
     * A ConstraintLayout Group acts on the views it references together, for example one
     * visibility change applied to all of them.
     */
    public final androidx.constraintlayout.widget.Group shippingCompanyGroup;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular tvAddressDescription;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular tvDistance;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular tvMarkerDesc;
    public final com.belrator.android.base.view.textview.BaseTextViewSemiBold tvMarkerTitle;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular tvPhone;
    public final com.belrator.android.base.view.textview.BaseTextViewSemiBold tvStoreName;

    /**
     * Unlike the views, the view model is neither final nor set by the constructor; it starts as
     * null and changes only when code assigns it.
     */
    public com.belrator.android.ui.map.MapViewModel mViewModel;

    /**
     * Parameters map one to one, in declaration order, onto the fields above; arguments are
     * matched by position, not by name.
     */
    public MapFragmentBinding(Object bindingComponent, View root, com.google.android.material.appbar.AppBarLayout appBarLayout, androidx.constraintlayout.widget.ConstraintLayout rootLayout, com.belrator.android.base.view.button.BaseMaterialButton firstOptionButton, com.belrator.android.base.view.button.BaseMaterialButton secondOptionButton, android.widget.CheckBox checkMarker, androidx.cardview.widget.CardView clDirection, androidx.cardview.widget.CardView clMapInfo, android.widget.ImageView ivBack, android.widget.ImageView ivDirection, android.widget.ImageView ivZoomIn, android.widget.ImageView ivZoomOut, androidx.recyclerview.widget.RecyclerView pointsRecyclerView, com.belrator.android.base.view.edittext.BaseEditTextRegular searchEditText, androidx.appcompat.widget.AppCompatImageView clearSearchImage, androidx.constraintlayout.widget.ConstraintLayout searchLayout, com.belrator.android.base.view.button.PickPointButtonToggleGroup shippingCompanyButtonToggleGroup, androidx.constraintlayout.widget.Group shippingCompanyGroup, com.belrator.android.base.view.textview.BaseTextViewRegular tvAddressDescription, com.belrator.android.base.view.textview.BaseTextViewRegular tvDistance, com.belrator.android.base.view.textview.BaseTextViewRegular tvMarkerDesc, com.belrator.android.base.view.textview.BaseTextViewSemiBold tvMarkerTitle, com.belrator.android.base.view.textview.BaseTextViewRegular tvPhone, com.belrator.android.base.view.textview.BaseTextViewSemiBold tvStoreName) {
        // The third argument tells ViewDataBinding how many local observable slots to track; this
        // binding reserves one, while the order and product bindings alongside it pass 0.
        super(bindingComponent, root, 1);
        // Plain assignments with no checks, so the order of these lines does not matter; only the
        // argument order at the call site does.
        this.appBarLayout = appBarLayout;
        this.rootLayout = rootLayout;
        this.firstOptionButton = firstOptionButton;
        this.secondOptionButton = secondOptionButton;
        this.checkMarker = checkMarker;
        this.clDirection = clDirection;
        this.clMapInfo = clMapInfo;
        this.ivBack = ivBack;
        this.ivDirection = ivDirection;
        this.ivZoomIn = ivZoomIn;
        this.ivZoomOut = ivZoomOut;
        this.pointsRecyclerView = pointsRecyclerView;
        this.searchEditText = searchEditText;
        this.clearSearchImage = clearSearchImage;
        this.searchLayout = searchLayout;
        this.shippingCompanyButtonToggleGroup = shippingCompanyButtonToggleGroup;
        this.shippingCompanyGroup = shippingCompanyGroup;
        this.tvAddressDescription = tvAddressDescription;
        this.tvDistance = tvDistance;
        this.tvMarkerDesc = tvMarkerDesc;
        this.tvMarkerTitle = tvMarkerTitle;
        this.tvPhone = tvPhone;
        this.tvStoreName = tvStoreName;
    }
}
