/*
 * Holds the views of an error dialog, with a header, a body, an error code and its label and one
 * action button, as public final fields set once by the concrete binding; no variables are
 * declared.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding ErrorDialogBindingImpl: its views with ids and its variables.
 */
public abstract class ErrorDialogBinding extends ViewDataBinding {
    /**
     * Typed as BaseButton, unlike the BaseAppCompatButton fields of the row bindings, so only
     * methods of BaseButton are reachable without a cast.
     */
    public final com.belrator.android.base.view.button.BaseButton actionButton;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular bodyText;
    public final com.belrator.android.base.view.textview.BaseTextViewBold headerText;
    public final com.belrator.android.base.view.textview.BaseTextViewBold errorCodeText;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular codeLabel;

    /**
     * Stores the five views in order; zero observable slots are reserved since nothing is bound by
     * variable.
     */
    public ErrorDialogBinding(Object bindingComponent, View root, com.belrator.android.base.view.button.BaseButton actionButton, com.belrator.android.base.view.textview.BaseTextViewRegular bodyText, com.belrator.android.base.view.textview.BaseTextViewBold headerText, com.belrator.android.base.view.textview.BaseTextViewBold errorCodeText, com.belrator.android.base.view.textview.BaseTextViewRegular codeLabel) {
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.bodyText = bodyText;
        this.headerText = headerText;
        this.errorCodeText = errorCodeText;
        this.codeLabel = codeLabel;
    }
}
