/*
 * Binds a discount section, keeping three final view references and one data variable,
 * discountInfo. The constructor passes a local field count of 0 and stores the views as given.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding ProductDiscountBinding: its views with ids and its variables.
 */
public abstract class ProductDiscountBaseBinding extends ViewDataBinding {
    public final android.widget.LinearLayout discountLayout;
    public final com.belrator.android.base.view.textview.BaseTextViewMedium ratioPriceText;
    public final com.belrator.android.base.view.textview.BaseTextViewSemiBold ratioDescriptionText;
    /**
     * Null until assigned; no setter for it is declared in this class, abstract or otherwise.
     */
    public com.belrator.android.network.model.product.PercentDiscountInfo discountInfo;

    public ProductDiscountBaseBinding(Object bindingComponent, View root, android.widget.LinearLayout discountLayout, com.belrator.android.base.view.textview.BaseTextViewMedium ratioPriceText, com.belrator.android.base.view.textview.BaseTextViewSemiBold ratioDescriptionText) {
        super(bindingComponent, root, 0);
        this.discountLayout = discountLayout;
        this.ratioPriceText = ratioPriceText;
        this.ratioDescriptionText = ratioDescriptionText;
    }
}
