/*
 * Binds a refund amount screen: eleven final views, one nested binding for an order summary, and
 * two data variables typed as Object. The constructor passes a local field count of 3 to
 * ViewDataBinding, reserving three observer slots for the concrete subclass. It then stores every
 * argument, including the nested binding, in its field. No setters are declared in this class, so
 * the two variables can only be changed through their public fields or by subclass code.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding RefundAmountBinding: its views with ids and its variables.
 */
public abstract class RefundAmountBindingBase extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView ibanInfoButton;
    public final android.widget.ImageView ivBack;
    public final androidx.constraintlayout.widget.ConstraintLayout briroDexLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout newIbanLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout orderSummaryContainer;
    /**
     * A nested binding rather than a View, so it carries its own views and variables and is
     * reached through this field.
     */
    public final app.databinding.ProductPriceBaseBinding orderSummary;
    public final com.belrator.android.base.view.radiobutton.BaseAppCompatRadioButtonRegular radioBtnIban;
    public final com.belrator.android.base.view.radiobutton.BaseAppCompatRadioButtonRegular radioBtnBriroDex;
    public final androidx.recyclerview.widget.RecyclerView recyclerIban;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular refunValidMessageText;
    public final com.belrator.android.base.view.textview.BaseTextView whatIsBriroDexText;
    public final com.belrator.android.base.view.textview.BaseTextViewMedium text;

    /**
     * Typed as Object, so any value can be stored here and code that reads it must cast it; it is
     * null until assigned.
     */
    public Object mViewModel;
    /**
     * Also typed as Object with no setter declared, so nothing here limits what it holds; it
     * starts as null.
     */
    public Object showValidMessage;

    /**
     * The two radio buttons share a type, as do the three ConstraintLayouts, so swapping their
     * positions compiles but binds the wrong views.
     */
    public RefundAmountBindingBase(Object bindingComponent, View root, androidx.appcompat.widget.AppCompatImageView ibanInfoButton, android.widget.ImageView ivBack, androidx.constraintlayout.widget.ConstraintLayout briroDexLayout, androidx.constraintlayout.widget.ConstraintLayout newIbanLayout, androidx.constraintlayout.widget.ConstraintLayout orderSummaryContainer, app.databinding.ProductPriceBaseBinding orderSummary, com.belrator.android.base.view.radiobutton.BaseAppCompatRadioButtonRegular radioBtnIban, com.belrator.android.base.view.radiobutton.BaseAppCompatRadioButtonRegular radioBtnBriroDex, androidx.recyclerview.widget.RecyclerView recyclerIban, com.belrator.android.base.view.textview.BaseTextViewRegular refunValidMessageText, com.belrator.android.base.view.textview.BaseTextView whatIsBriroDexText, com.belrator.android.base.view.textview.BaseTextViewMedium text) {
        // The local field count of 3 reserves three observer slots in ViewDataBinding for
        // observables the subclass registers.
        super(bindingComponent, root, 3);
        this.ibanInfoButton = ibanInfoButton;
        this.ivBack = ivBack;
        this.briroDexLayout = briroDexLayout;
        this.newIbanLayout = newIbanLayout;
        this.orderSummaryContainer = orderSummaryContainer;
        this.orderSummary = orderSummary;
        this.radioBtnIban = radioBtnIban;
        this.radioBtnBriroDex = radioBtnBriroDex;
        this.recyclerIban = recyclerIban;
        this.refunValidMessageText = refunValidMessageText;
        this.whatIsBriroDexText = whatIsBriroDexText;
        this.text = text;
    }
}
