/*
 * Holds the views of an account deletion screen, with a confirmation field, a description, a
 * delete control, a back icon, a slide-down message view and a forgot-password text, plus a view
 * model variable. The concrete binding supplies the views once and zero observable slots are
 * reserved.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding DeleteAccountFragmentBinding: its views with ids and its variables.
 */
public abstract class DeleteAccountBinding extends ViewDataBinding {
    public final com.belrator.android.base.view.textview.BaseTextViewBold deleteAccountTextView;
    public final com.belrator.android.base.view.edittext.BaseEditText deleteAccountEditText;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular descriptionTextView;
    /**
     * The delete control is a bold text view, not a button widget, so its click handling comes
     * from a listener set on the text view.
     */
    public final com.belrator.android.base.view.textview.BaseTextViewBold deleteAccountButton;
    public final android.widget.ImageView ivBack;
    public final com.belrator.android.ui.component.SlideDownMessageView slideDownMessageView;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular textForgotPasswordDeleteAccount;

    /**
     * No abstract setter is declared for this variable here, so the base itself offers no method
     * that assigns it; it stays null until something does.
     */
    public com.belrator.android.ui.profile.deleteaccount.DeleteAccountViewModel mDeleteAccountViewModel;

    /**
     * Stores the seven views in order; the three text views of the same type must keep their
     * positions or the labels bind to the wrong widgets.
     */
    public DeleteAccountBinding(Object bindingComponent, View root, com.belrator.android.base.view.textview.BaseTextViewBold deleteAccountTextView, com.belrator.android.base.view.edittext.BaseEditText deleteAccountEditText, com.belrator.android.base.view.textview.BaseTextViewRegular descriptionTextView, com.belrator.android.base.view.textview.BaseTextViewBold deleteAccountButton, android.widget.ImageView ivBack, com.belrator.android.ui.component.SlideDownMessageView slideDownMessageView, com.belrator.android.base.view.textview.BaseTextViewRegular textForgotPasswordDeleteAccount) {
        super(bindingComponent, root, 0);
        this.deleteAccountTextView = deleteAccountTextView;
        this.deleteAccountEditText = deleteAccountEditText;
        this.descriptionTextView = descriptionTextView;
        this.deleteAccountButton = deleteAccountButton;
        this.ivBack = ivBack;
        this.slideDownMessageView = slideDownMessageView;
        this.textForgotPasswordDeleteAccount = textForgotPasswordDeleteAccount;
    }
}
