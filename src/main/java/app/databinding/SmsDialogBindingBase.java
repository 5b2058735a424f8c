/*
 * Binds an SMS code dialog, holding ten final view references and no data variables or setters.
 * The constructor gives ViewDataBinding a local field count of 0, so no observer slots are
 * reserved, and then stores each view argument in its field. Any behavior of the dialog lives
 * outside this class, which only exposes the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding SmsDialogBinding: its views with ids and its variables.
 */
public abstract class SmsDialogBindingBase extends ViewDataBinding {
    public final com.belrator.android.base.view.edittext.BaseEditText activationCode;
    public final android.widget.ImageView closeDialog;
    public final android.widget.LinearLayout codeLayout;
    public final com.belrator.android.base.view.textview.BaseTextViewBold codeReleaseCounter;
    public final com.belrator.android.base.view.button.BaseButton completeButton;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular dialogDescription;
    public final com.belrator.android.base.view.textview.BaseTextViewBold dialogTitleText;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular errorActivationCode;
    public final android.widget.ProgressBar progressBar;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular timeErrorText;

    /**
     * Arguments are matched by position. dialogDescription, errorActivationCode and timeErrorText
     * are all BaseTextViewRegular, and codeReleaseCounter and dialogTitleText are both
     * BaseTextViewBold, so a reordering within either set compiles but misbinds the views.
     */
    public SmsDialogBindingBase(Object bindingComponent, View root, com.belrator.android.base.view.edittext.BaseEditText activationCode, android.widget.ImageView closeDialog, android.widget.LinearLayout codeLayout, com.belrator.android.base.view.textview.BaseTextViewBold codeReleaseCounter, com.belrator.android.base.view.button.BaseButton completeButton, com.belrator.android.base.view.textview.BaseTextViewRegular dialogDescription, com.belrator.android.base.view.textview.BaseTextViewBold dialogTitleText, com.belrator.android.base.view.textview.BaseTextViewRegular errorActivationCode, android.widget.ProgressBar progressBar, com.belrator.android.base.view.textview.BaseTextViewRegular timeErrorText) {
        // A local field count of 0 means ViewDataBinding tracks no observable fields for this
        // dialog.
        super(bindingComponent, root, 0);
        // Views are stored without null checks; the final fields cannot be reassigned afterward.
        this.activationCode = activationCode;
        this.closeDialog = closeDialog;
        this.codeLayout = codeLayout;
        this.codeReleaseCounter = codeReleaseCounter;
        this.completeButton = completeButton;
        this.dialogDescription = dialogDescription;
        this.dialogTitleText = dialogTitleText;
        this.errorActivationCode = errorActivationCode;
        this.progressBar = progressBar;
        this.timeErrorText = timeErrorText;
    }
}
