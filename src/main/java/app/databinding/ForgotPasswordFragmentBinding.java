/*
 * Holds the forgot-password screen's views together with a fragment variable and a raw
 * MutableLiveData, and leaves both setters to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.belrator.android.base.view.button.BaseMaterialButton;
import com.belrator.android.base.view.edittext.BaseEditText;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.ui.component.SlideDownMessageView;
import com.belrator.android.ui.profile.forgotpassword.ForgotPasswordFragment;

public abstract class ForgotPasswordFragmentBinding extends ViewDataBinding {

    // variables
    public ForgotPasswordFragment forgotPasswordFragment;

    /**
     * The raw type means the compiler does not check what kind of value subclasses put in or read
     * from the live data.
     */
    public MutableLiveData dataLiveData;

    // views
    public final BaseTextViewBold boldText;
    public final BaseMaterialButton submitButton;
    public final BaseEditText emailEditText;
    public final AppCompatImageView backImageView;
    public final SlideDownMessageView messageView;

    public ForgotPasswordFragmentBinding(Object bindingComponent, View root,
                                            BaseTextViewBold boldText,
                                            BaseMaterialButton submitButton,
                                            BaseEditText emailEditText,
                                            AppCompatImageView backImageView,
                                            SlideDownMessageView messageView) {
        // Passing 1 reserves one observable local-field slot in ViewDataBinding, where an observed
        // object can be registered. The view-only bindings here pass 0.
        super(bindingComponent, root, 1);

        this.boldText = boldText;
        this.submitButton = submitButton;
        this.emailEditText = emailEditText;
        this.backImageView = backImageView;
        this.messageView = messageView;
    }

    /**
     * Subclasses decide how the live data is stored and whether it is observed through the
     * reserved slot.
     */
    public abstract void setLiveData(MutableLiveData dataLiveData);

    public abstract void setFragment(ForgotPasswordFragment fragment);

}
