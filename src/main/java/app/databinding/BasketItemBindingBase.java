/*
 * Gathers the id-bearing views of one basket or order row layout as public final fields, each
 * typed to its concrete widget class so row code can call widget methods without casts or view
 * lookups. The concrete binding finds these views in the inflated root and passes them to the
 * constructor once, and the references never change after that. The cart item reaches the binding
 * only through the abstract setItem, whose body lives in the subclass. The zero handed to
 * ViewDataBinding reserves no observable field slots, so this base watches nothing inside the item
 * by itself.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding SplitOrderItemBinding: its views with ids and its variables.
 */
public abstract class BasketItemBindingBase extends ViewDataBinding {
    public final com.belrator.android.base.view.textview.BaseTextViewBold cargoInfoText;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular cashPaymentText;
    public final com.belrator.android.base.view.textview.BaseTextViewBold quantityText;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular priceText;
    public final com.belrator.android.base.view.button.BaseAppCompatButton trackingButton;
    /**
     * paymentInfoLabel is typed as a ConstraintLayout container, not a text view, so setting text
     * or colour must target a child view, while visibility changes here hide the whole group.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout paymentInfoLabel;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular titleText;
    public final com.belrator.android.base.view.textview.BaseTextViewBold productOutOfStockView;
    public final com.belrator.android.base.view.textview.BaseTextViewMedium contentView;
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    public final com.belrator.android.base.view.textview.BaseTextViewBold shippingInfoText;
    public final com.belrator.android.base.view.textview.BaseTextViewBold shippingInfoLabel;
    public final com.belrator.android.base.view.textview.BaseTextViewBold shippingListNoText;
    public final com.belrator.android.base.view.textview.BaseTextViewMedium shippingDescriptionText;
    /**
     * statusText, emptyView and itemsRecycler are likewise ConstraintLayout containers, so none of
     * them accepts text or an adapter; the row's only list is view27 below.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout statusText;
    public final androidx.constraintlayout.widget.ConstraintLayout emptyView;
    public final androidx.constraintlayout.widget.ConstraintLayout itemsRecycler;
    public final com.belrator.android.base.view.button.BaseAppCompatButton actionButton;
    public final com.belrator.android.base.view.textview.BaseTextViewBold companyNameText;
    public final com.belrator.android.base.view.textview.BaseTextViewBold companyLabel;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular deliveryNumberText;
    public final com.belrator.android.base.view.textview.BaseTextViewBold paymentInfoText;
    public final androidx.appcompat.widget.AppCompatImageView splitOrderInfoImage;
    public final com.belrator.android.base.view.textview.BaseTextView productNameText;
    /**
     * view27 is the one RecyclerView in this row, so any adapter or layout manager for a nested
     * list inside the row has to be attached to this field.
     */
    public final androidx.recyclerview.widget.RecyclerView view27;
    /** The row's cart item, set through setItem. */
    public com.belrator.android.network.model.basket.ShoppingCartItem item;

    /**
     * Arguments map one to one, in order, onto the fields above, so adding or removing an id in
     * the layout means changing this parameter list and the subclass's call at the same position;
     * a swapped pair of same-typed views would compile but bind the wrong widgets.
     */
    public BasketItemBindingBase(Object bindingComponent, View root, com.belrator.android.base.view.textview.BaseTextViewBold cargoInfoText, com.belrator.android.base.view.textview.BaseTextViewRegular cashPaymentText, com.belrator.android.base.view.textview.BaseTextViewBold quantityText, com.belrator.android.base.view.textview.BaseTextViewRegular priceText, com.belrator.android.base.view.button.BaseAppCompatButton trackingButton, androidx.constraintlayout.widget.ConstraintLayout paymentInfoLabel, com.belrator.android.base.view.textview.BaseTextViewRegular titleText, com.belrator.android.base.view.textview.BaseTextViewBold productOutOfStockView, com.belrator.android.base.view.textview.BaseTextViewMedium contentView, androidx.appcompat.widget.AppCompatImageView iconView, com.belrator.android.base.view.textview.BaseTextViewBold shippingInfoText, com.belrator.android.base.view.textview.BaseTextViewBold shippingInfoLabel, com.belrator.android.base.view.textview.BaseTextViewBold shippingListNoText, com.belrator.android.base.view.textview.BaseTextViewMedium shippingDescriptionText, androidx.constraintlayout.widget.ConstraintLayout statusText, androidx.constraintlayout.widget.ConstraintLayout emptyView, androidx.constraintlayout.widget.ConstraintLayout itemsRecycler, com.belrator.android.base.view.button.BaseAppCompatButton actionButton, com.belrator.android.base.view.textview.BaseTextViewBold companyNameText, com.belrator.android.base.view.textview.BaseTextViewBold companyLabel, com.belrator.android.base.view.textview.BaseTextViewRegular deliveryNumberText, com.belrator.android.base.view.textview.BaseTextViewBold paymentInfoText, androidx.appcompat.widget.AppCompatImageView splitOrderInfoImage, com.belrator.android.base.view.textview.BaseTextView productNameText, androidx.recyclerview.widget.RecyclerView view27) {
        // The third argument is the count of local observable field slots; it stays 0 while
        // nothing in this row is observed through the base.
        super(bindingComponent, root, 0);
        this.cargoInfoText = cargoInfoText;
        this.cashPaymentText = cashPaymentText;
        this.quantityText = quantityText;
        this.priceText = priceText;
        this.trackingButton = trackingButton;
        this.paymentInfoLabel = paymentInfoLabel;
        this.titleText = titleText;
        this.productOutOfStockView = productOutOfStockView;
        this.contentView = contentView;
        this.iconView = iconView;
        this.shippingInfoText = shippingInfoText;
        this.shippingInfoLabel = shippingInfoLabel;
        this.shippingListNoText = shippingListNoText;
        this.shippingDescriptionText = shippingDescriptionText;
        this.statusText = statusText;
        this.emptyView = emptyView;
        this.itemsRecycler = itemsRecycler;
        this.actionButton = actionButton;
        this.companyNameText = companyNameText;
        this.companyLabel = companyLabel;
        this.deliveryNumberText = deliveryNumberText;
        this.paymentInfoText = paymentInfoText;
        this.splitOrderInfoImage = splitOrderInfoImage;
        this.productNameText = productNameText;
        this.view27 = view27;
    }

    /**
     * The body lives in the concrete binding; writing the public item field directly bypasses
     * whatever that body does, so callers should go through this method.
     */
    public abstract void setItem(com.belrator.android.network.model.basket.ShoppingCartItem item);
}
