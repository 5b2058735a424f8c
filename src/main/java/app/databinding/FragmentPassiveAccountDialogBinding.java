/*
 * Stores five views of a dialog layout as final public fields: a close image, a ConstraintLayout
 * named completeButton, a regular description text and two bold texts. The views come from a
 * concrete subclass through the constructor. This base declares no binding variables and no
 * setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding DialogBinding4: its views with ids and its variables.
 */
public abstract class FragmentPassiveAccountDialogBinding extends ViewDataBinding {
    public final android.widget.ImageView closeDialog;
    public final androidx.constraintlayout.widget.ConstraintLayout completeButton;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular dialogDescription;
    public final com.belrator.android.base.view.textview.BaseTextViewBold dialogTitleText;
    public final com.belrator.android.base.view.textview.BaseTextViewBold lcwPhoneNumber;

    public FragmentPassiveAccountDialogBinding(Object bindingComponent, View root, android.widget.ImageView closeDialog, androidx.constraintlayout.widget.ConstraintLayout completeButton, com.belrator.android.base.view.textview.BaseTextViewRegular dialogDescription, com.belrator.android.base.view.textview.BaseTextViewBold dialogTitleText, com.belrator.android.base.view.textview.BaseTextViewBold lcwPhoneNumber) {
        // A local field count of 0 means the base ViewDataBinding watches no observable objects
        // for this layout.
        super(bindingComponent, root, 0);
        this.closeDialog = closeDialog;
        this.completeButton = completeButton;
        this.dialogDescription = dialogDescription;
        this.dialogTitleText = dialogTitleText;
        this.lcwPhoneNumber = lcwPhoneNumber;
    }
}
