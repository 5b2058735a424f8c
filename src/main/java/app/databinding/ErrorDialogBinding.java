package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding ErrorDialogBindingImpl: its views with ids and its variables.
 */
public abstract class ErrorDialogBinding extends ViewDataBinding {
    public final com.belrator.android.base.view.button.BaseButton actionButton;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular dialogDescription;
    public final com.belrator.android.base.view.textview.BaseTextViewBold dialogTitleText;
    public final com.belrator.android.base.view.textview.BaseTextViewBold errorCode;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular codeLabel;

    public ErrorDialogBinding(Object bindingComponent, View root, com.belrator.android.base.view.button.BaseButton actionButton, com.belrator.android.base.view.textview.BaseTextViewRegular dialogDescription, com.belrator.android.base.view.textview.BaseTextViewBold dialogTitleText, com.belrator.android.base.view.textview.BaseTextViewBold errorCode, com.belrator.android.base.view.textview.BaseTextViewRegular codeLabel) {
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.dialogDescription = dialogDescription;
        this.dialogTitleText = dialogTitleText;
        this.errorCode = errorCode;
        this.codeLabel = codeLabel;
    }
}
