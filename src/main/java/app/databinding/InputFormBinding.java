/*
 * Declares the binding for a single-field input form with a title, a clear icon, a submit button,
 * error, helper and hint texts, and a progress bar. These views are fixed at construction. The
 * only variable is the state field, typed as PhoneVerificationDialogFragment, so the dialog
 * fragment itself acts as the layout's state object. A concrete subclass implements setState.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.button.BaseButton;
import com.belrator.android.base.view.edittext.BaseEditText;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;

import app.sms.register.PhoneVerificationDialogFragment;

public abstract class InputFormBinding extends ViewDataBinding {

    // views
    @NonNull
    public final BaseEditText inputField;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final BaseTextViewBold titleText;
    @NonNull
    public final BaseButton submitButton;
    @NonNull
    public final BaseTextViewRegular errorText;
    @NonNull
    public final BaseTextViewRegular helperText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final BaseTextViewRegular hintText;

    // variables

    public PhoneVerificationDialogFragment state;

    //root
    public InputFormBinding(@Nullable Object object, @NonNull View root, BaseEditText inputField, ImageView clearIcon, LinearLayout container, BaseTextViewBold titleText, BaseButton submitButton, BaseTextViewRegular errorText, BaseTextViewRegular helperText, ProgressBar progressBar, BaseTextViewRegular hintText) {
        // A local field count of 0 means this base class registers no observable-field listeners.
        super(object, root, 0);

        // views
        this.inputField = inputField;
        this.clearIcon = clearIcon;
        this.container = container;
        this.titleText = titleText;
        this.submitButton = submitButton;
        this.errorText = errorText;
        this.helperText = helperText;
        this.progressBar = progressBar;
        this.hintText = hintText;
    }

    // variable methods
    public abstract void setState(@Nullable PhoneVerificationDialogFragment state);
}
