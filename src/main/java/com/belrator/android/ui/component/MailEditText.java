package com.belrator.android.ui.component;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelKt;

import app.ui.callback.MailFocusCallback;

import com.belrator.android.base.view.edittext.BaseEditText;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.network.model.login.Customer;
import com.belrator.android.ui.profile.personalinfo.PersonalInfoFragment;
import com.belrator.android.ui.profile.personalinfo.PersonalInfoViewModel;

import app.common.AppUtils;

import app.databinding.PersonalInfoBinding;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.profile.personalinfo.PersonalInfoFragmentCallback;
import app.profile.personalinfo.ValidateEmailCoroutineKt;
import coroutines.CoroutineLauncher;
import kotlin.coroutines.Continuation;

import ro.belrator.global.R;

import kotlin.jvm.internal.Intrinsics;


/**
 * Compound mail field. It validates itself when its inner edit text gains or loses focus. The
 * focus listener is set only in the constructor.
 */
public final class MailEditText extends RelativeLayout implements View.OnFocusChangeListener {

    public MailFocusCallback focusListener;
    /**
     * Maps boxed view ids to child views. Only views that were found are stored, so a missing id
     * is looked up again on every call.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * When false, validate() always clears the error and returns true, whatever the text.
     */
    public boolean required;

    /**
     * Instantiates a new MailEditText
     *
     * @param context the context
     * @param attrs   the attributes
     */
    public MailEditText(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        // Inflating with attachToRoot true makes the layout's views children of this view. The
        // lookups below depend on that.
        LayoutInflater.from(this.getContext()).inflate(R.layout.mail_edit_text, this, true);
        BaseEditText editText = (BaseEditText) this.findCachedView(R.id.editText);
        if (editText != null) {
            // The listener is on the inner edit text, not on this layout. So onFocusChange
            // receives that edit text as its view.
            editText.setOnFocusChangeListener((View.OnFocusChangeListener) this);
        }
    }

    /**
     * Shows error message under edit text
     *
     * @param errorText error message
     */
    public final void showError(String errorText) {
        BaseTextViewRegular errorTextView = (BaseTextViewRegular) this.findCachedView(R.id.validationTextView);
        if (errorTextView != null) {
            errorTextView.setText(errorText);
        }
        BaseEditText editText = (BaseEditText) this.findCachedView(R.id.editText);
        if (editText != null) {
            editText.setBackgroundResource(R.drawable.bg_edittext_error);
        }

    }

    /**
     * Clears error message under edit text.
     */
    public final void clearError() {
        BaseTextViewRegular errorTextView = (BaseTextViewRegular) this.findCachedView(R.id.validationTextView);

        if (errorTextView != null) {
            errorTextView.setText("");
        }

        BaseEditText editText = (BaseEditText) this.findCachedView(R.id.editText);
        if (editText != null) {
            editText.setBackgroundResource(R.drawable.bg_edittext);
        }
    }

    /**
     * Validates mail edit text.
     *
     * @return true if valid
     */
    public final boolean validate() {
        // Order matters: the empty check comes first so that an empty field shows enterMail rather
        // than enterValidEmail.
        if (required) {
            // The text is not trimmed. A field holding only spaces passes this check and then
            // fails the pattern check.
            if (getMailText().length() == 0) {
                this.showError(AppUtils.getLocalizedStringFromContext(this.getContext(), R.string.enterMail));
                return false;
            }
            // matches() requires the whole string to fit EMAIL_ADDRESS, so leading or trailing
            // spaces make it invalid.
            if (!Patterns.EMAIL_ADDRESS.matcher(this.getMailText()).matches()) {
                this.showError(AppUtils.getLocalizedStringFromContext(this.getContext(), R.string.enterValidEmail));
                return false;
            }
        }

        // Reached when the field is not required or both checks pass.
        this.clearError();
        return true;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    /**
     * Validates when focus is lost and clears the error when focus is gained,
     * then lets the focus callback check a changed mail address.
     *
     * @param view     MailEditText view
     * @param hasFocus true if edit text focused
     */
    @Override
    public final void onFocusChange(@Nullable View view, boolean hasFocus) {
        // Own validation runs before the callback, on both focus loss and focus gain.
        if (!hasFocus) {
            this.validate();
        } else {
            this.clearError();
        }
        MailFocusCallback callback = this.focusListener;
        if (callback != null) {
            // The callback must be a PersonalInfoFragmentCallback; any other MailFocusCallback
            // fails this cast with ClassCastException.
            PersonalInfoFragment personalInfoFragment = ((PersonalInfoFragmentCallback) callback).fragment;
            // This validates the fragment's mail field, which shows or clears that field's error.
            // If that field is this view, this happens on focus gain too, right after the
            // clearError() above.
            if (((PersonalInfoBinding) personalInfoFragment.getBinding()).etMail.validate()) {
                String currentMailText = ((PersonalInfoBinding) personalInfoFragment.getBinding()).etMail.getMailText();
                Customer customer = personalInfoFragment.customer;
                // Passes null as the second argument when the fragment has no customer.
                if (!Intrinsics.areEqual(currentMailText, customer != null ? customer.getEmail() : null)) {
                    PersonalInfoViewModel personalInfoViewModel = personalInfoFragment.getPersonalInfoViewModel();
                    String mailText = ((PersonalInfoBinding) personalInfoFragment.getBinding()).etMail.getMailText();
                    // Reached only when the field passed validation and the mail differs from the customer's.
                    // ValidateEmailCoroutine is launched in the view model's scope.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(personalInfoViewModel), null,
                            (scope, continuation) -> ValidateEmailCoroutineKt.ValidateEmailCoroutine(personalInfoViewModel, mailText, (Continuation) continuation), 3);

                }
            }
        }

    }

    /**
     * Sets title of mail edit text.
     *
     * @param title title of mail edit text
     */
    public final void setTitle(@NotNull String title) {
        BaseTextViewSemiBold titleTextView = (BaseTextViewSemiBold) this.findCachedView(R.id.titleTextView);
        if (titleTextView != null) {
            titleTextView.setText(title);
        }

    }

    /**
     * Retrieves title of mail edit text.
     *
     * @return title of mail edit text
     */
    @NotNull
    public final String getTitle() {
        CharSequence titleTextView;
        String titleText;
        // Never returns null: a missing title view or null text gives "".
        BaseTextViewSemiBold titleTextViewSemiBold = (BaseTextViewSemiBold) this.findCachedView(R.id.titleTextView);
        if (titleTextViewSemiBold != null) {
            titleTextView = titleTextViewSemiBold.getText();
        } else {
            titleTextView = null;
        }

        CharSequence charSequence = titleTextView;
        if (charSequence == null) {
            titleText = "";
        } else {
            titleText = charSequence.toString();
            if (titleText == null) {
                titleText = "";
            }
        }

        return titleText;
    }

    /**
     * Sets place holder of mail edit text.
     *
     * @param value mail edit text place holder
     */
    public final void setPlaceholder(@NotNull String value) {
        BaseEditText editText = (BaseEditText) this.findCachedView(R.id.editText);
        if (editText != null) {
            editText.setHint(value);
        }

    }

    /**
     * Retrieves place holder of mail edit text.
     *
     * @return place holder of mail edit text
     */
    @NotNull
    public final String getPlaceholder() {
        CharSequence editTextHint;
        String editTextHintText;
        // A missing edit text or an unset hint gives "".
        BaseEditText editText = (BaseEditText) this.findCachedView(R.id.editText);
        if (editText != null) {
            editTextHint = editText.getHint();
        } else {
            editTextHint = null;
        }

        CharSequence charSequence = editTextHint;
        if (charSequence == null) {
            editTextHintText = "";
        } else {
            editTextHintText = charSequence.toString();
            if (editTextHintText == null) {
                editTextHintText = "";
            }
        }

        return editTextHintText;
    }

    /**
     * Sets text content of mail edit text.
     *
     * @param value the text content of mail edit text
     */
    public final void setMailText(@NotNull String value) {
        BaseEditText editText = (BaseEditText) this.findCachedView(R.id.editText);
        if (editText != null) {
            editText.setText(value);
        }

    }

    /**
     * Retrieves text content of mail edit text.
     *
     * @return text content of mail edit text
     */
    @NotNull
    public final String getMailText() {
        // Returns the raw text, untrimmed, or "" when the edit text or its text is missing.
        EditText editText = (BaseEditText) this.findCachedView(R.id.editText);
        CharSequence editText2;
        if (editText != null) {
            Editable editTextText = editText.getText();
            if (editTextText != null) {
                editText2 = editTextText.toString();
            } else {
                editText2 = null;
            }
        } else {
            editText2 = null;
        }

        CharSequence charSequence = editText2;
        return charSequence != null ? charSequence.toString() : "";
    }

    /**
     * Retrieves focus callback of mail edit text.
     *
     * @return focus callback of mail edit text
     */
    @Nullable
    public final MailFocusCallback getInterfaceMailEditTextOnFocus() {
        return this.focusListener;
    }

    /**
     * Sets focus callback of mail edit text.
     *
     * @param callBack focus callback of mail edit text
     */
    public final void setInterfaceMailEditTextOnFocus(MailFocusCallback callBack) {
        this.focusListener = callBack;
    }

    /**
     * Set edittext as editable or non-editable
     */
    public final void setEditable(boolean value) {
        ((BaseEditText) this.findCachedView(R.id.editText)).setFocusable(value);
    }

    /**
     * Sets text error message for mail edit text.
     *
     * @param mailError error message for mail edit text
     */
    public final void setUpdateMailValidate(@NotNull String mailError) {
        // Shows the message without running validate(). The next focus change or validate() call
        // replaces it.
        this.showError(mailError);
    }

    /**
     * Looks up a child view by id and caches it.
     */
    public final View findCachedView(int id) {
        Map viewCache = this.viewCache;
        Integer viewId = id;
        View cachedView = (View) viewCache.get(viewId);
        View view = cachedView;
        if (view == null) {
            view = this.findViewById(id);
            if (view == null) {
                return null;
            }

            viewCache.put(id, view);
        }

        return view;
    }
}
