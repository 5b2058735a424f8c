/*
 * Abstract binding for the phone verification screen. It holds final references to the resend
 * button, title, close icon, phone input, content layout and slide-down message view, all handed
 * in by a concrete subclass's constructor. The screen's fragment is passed through the abstract
 * setFragment, and mFragment is the public field of that type.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.ui.component.PhoneEditText;
import com.belrator.android.ui.component.SlideDownMessageView;
import com.belrator.android.ui.profile.personalinfo.verification.PhoneVerificationFragment;

public abstract class PhoneVerificationBinding extends ViewDataBinding {

    public final BaseTextViewSemiBold resendButton;

    public final BaseTextViewSemiBold titleText;

    public final ImageView closeIcon;

    public final PhoneEditText phoneEditText;

    public final ConstraintLayout contentLayout;

    public final SlideDownMessageView messageView;

    public PhoneVerificationFragment mFragment;

    public PhoneVerificationBinding(Object _bindingComponent, View _root,
                                    BaseTextViewSemiBold resendButton, BaseTextViewSemiBold titleText, ImageView closeIcon,
                                    PhoneEditText phoneEditText, ConstraintLayout contentLayout, SlideDownMessageView messageView) {
        // A local field count of zero: this level observes nothing, so any rebinding is driven by
        // the subclass.
        super(_bindingComponent, _root, 0);
        this.resendButton = resendButton;
        this.titleText = titleText;
        this.closeIcon = closeIcon;
        this.phoneEditText = phoneEditText;
        this.contentLayout = contentLayout;
        this.messageView = messageView;
    }

    public abstract void setFragment(PhoneVerificationFragment fragment);

}
