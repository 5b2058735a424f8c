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
    public final androidx.constraintlayout.widget.ConstraintLayout iconView;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular titleText;
    public final com.belrator.android.base.view.textview.BaseTextViewBold statusText;
    public final com.belrator.android.base.view.textview.BaseTextViewMedium contentView;
    public final androidx.appcompat.widget.AppCompatImageView deliveryNumberText;
    public final com.belrator.android.base.view.textview.BaseTextViewBold shippingInfoText;
    public final com.belrator.android.base.view.textview.BaseTextViewBold shippingInfoLabel;
    public final com.belrator.android.base.view.textview.BaseTextViewBold shippingListNoText;
    public final com.belrator.android.base.view.textview.BaseTextViewMedium shippingDescriptionText;
    public final androidx.constraintlayout.widget.ConstraintLayout productOutOfStockView;
    public final androidx.constraintlayout.widget.ConstraintLayout emptyView;
    public final androidx.constraintlayout.widget.ConstraintLayout itemsRecycler;
    public final com.belrator.android.base.view.button.BaseAppCompatButton actionButton;
    public final com.belrator.android.base.view.textview.BaseTextViewBold companyNameText;
    public final com.belrator.android.base.view.textview.BaseTextViewBold companyLabel;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular paymentInfoLabel;
    public final com.belrator.android.base.view.textview.BaseTextViewBold paymentInfoText;
    public final androidx.appcompat.widget.AppCompatImageView item;
    public final com.belrator.android.base.view.textview.BaseTextView productNameText;
    public final androidx.recyclerview.widget.RecyclerView view27;

    public BasketItemBindingBase(Object bindingComponent, View root, com.belrator.android.base.view.textview.BaseTextViewBold cargoInfoText, com.belrator.android.base.view.textview.BaseTextViewRegular cashPaymentText, com.belrator.android.base.view.textview.BaseTextViewBold quantityText, com.belrator.android.base.view.textview.BaseTextViewRegular priceText, com.belrator.android.base.view.button.BaseAppCompatButton trackingButton, androidx.constraintlayout.widget.ConstraintLayout iconView, com.belrator.android.base.view.textview.BaseTextViewRegular titleText, com.belrator.android.base.view.textview.BaseTextViewBold statusText, com.belrator.android.base.view.textview.BaseTextViewMedium contentView, androidx.appcompat.widget.AppCompatImageView deliveryNumberText, com.belrator.android.base.view.textview.BaseTextViewBold shippingInfoText, com.belrator.android.base.view.textview.BaseTextViewBold shippingInfoLabel, com.belrator.android.base.view.textview.BaseTextViewBold shippingListNoText, com.belrator.android.base.view.textview.BaseTextViewMedium shippingDescriptionText, androidx.constraintlayout.widget.ConstraintLayout productOutOfStockView, androidx.constraintlayout.widget.ConstraintLayout emptyView, androidx.constraintlayout.widget.ConstraintLayout itemsRecycler, com.belrator.android.base.view.button.BaseAppCompatButton actionButton, com.belrator.android.base.view.textview.BaseTextViewBold companyNameText, com.belrator.android.base.view.textview.BaseTextViewBold companyLabel, com.belrator.android.base.view.textview.BaseTextViewRegular paymentInfoLabel, com.belrator.android.base.view.textview.BaseTextViewBold paymentInfoText, androidx.appcompat.widget.AppCompatImageView item, com.belrator.android.base.view.textview.BaseTextView productNameText, androidx.recyclerview.widget.RecyclerView view27) {
        super(bindingComponent, root, 0);
        this.cargoInfoText = cargoInfoText;
        this.cashPaymentText = cashPaymentText;
        this.quantityText = quantityText;
        this.priceText = priceText;
        this.trackingButton = trackingButton;
        this.iconView = iconView;
        this.titleText = titleText;
        this.statusText = statusText;
        this.contentView = contentView;
        this.deliveryNumberText = deliveryNumberText;
        this.shippingInfoText = shippingInfoText;
        this.shippingInfoLabel = shippingInfoLabel;
        this.shippingListNoText = shippingListNoText;
        this.shippingDescriptionText = shippingDescriptionText;
        this.productOutOfStockView = productOutOfStockView;
        this.emptyView = emptyView;
        this.itemsRecycler = itemsRecycler;
        this.actionButton = actionButton;
        this.companyNameText = companyNameText;
        this.companyLabel = companyLabel;
        this.paymentInfoLabel = paymentInfoLabel;
        this.paymentInfoText = paymentInfoText;
        this.item = item;
        this.productNameText = productNameText;
        this.view27 = view27;
    }

    public abstract void setItem(com.belrator.android.network.model.basket.ShoppingCartItem item);
}
