/*
 * Keeps the views of an address-list screen for Android data binding, with no bound variables. A
 * subclass passes each mapped view to the constructor, which stores it in a public final field.
 * Besides the list, the fields cover an empty state made of a Lottie animation, a title and a
 * description.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding AddressListBinding: its views with ids and its variables.
 */
public abstract class AddressBindingBase extends ViewDataBinding {
    /**
     * The add-address action is a LinearLayout, so its click handling goes on this container, not
     * on a button. The name is spelled btnAddAdress.
     */
    public final android.widget.LinearLayout btnAddAdress;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.ImageView ivBack;
    /**
     * Lottie animation view used for the empty-address state together with tvNoAddress and
     * tvNoAddressDescription.
     */
    public final com.airbnb.lottie.LottieAnimationView lottieViewNoAddress;
    public final androidx.recyclerview.widget.RecyclerView recyclerAddress;
    public final com.belrator.android.ui.component.SlideDownMessageView slideDownMessageView;
    public final com.belrator.android.base.view.textview.BaseTextViewSemiBold tvNoAddress;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular tvNoAddressDescription;

    /**
     * Views are stored by position; the order must match what the subclass passes.
     */
    public AddressBindingBase(Object bindingComponent, View root, android.widget.LinearLayout btnAddAdress, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.ImageView ivBack, com.airbnb.lottie.LottieAnimationView lottieViewNoAddress, androidx.recyclerview.widget.RecyclerView recyclerAddress, com.belrator.android.ui.component.SlideDownMessageView slideDownMessageView, com.belrator.android.base.view.textview.BaseTextViewSemiBold tvNoAddress, com.belrator.android.base.view.textview.BaseTextViewRegular tvNoAddressDescription) {
        // Registers zero observable local fields with the base class.
        super(bindingComponent, root, 0);
        this.btnAddAdress = btnAddAdress;
        this.rootLayout = rootLayout;
        this.ivBack = ivBack;
        this.lottieViewNoAddress = lottieViewNoAddress;
        this.recyclerAddress = recyclerAddress;
        this.slideDownMessageView = slideDownMessageView;
        this.tvNoAddress = tvNoAddress;
        this.tvNoAddressDescription = tvNoAddressDescription;
    }
}
