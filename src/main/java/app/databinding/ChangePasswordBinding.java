/*
 * Holds typed references to the text, input, icon, layout and message views of a password-change
 * layout, plus a public view-model field. The constructor sets only the views. The class has no
 * setter or binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.edittext.BaseEditText;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.ui.component.SlideDownMessageView;
import com.belrator.android.ui.profile.personalinfo.changepassword.ChangePasswordViewModel;

public abstract class ChangePasswordBinding extends ViewDataBinding {
    /**
     * Not final and not set by the constructor, so it stays null after construction until some
     * code assigns it.
     */
    public ChangePasswordViewModel viewModel;
    public final BaseTextViewSemiBold titleView;
    public final BaseEditText oldPasswordInput;
    public final BaseTextViewRegular errorView;
    public final BaseTextViewRegular hintView;
    public final ImageView visibilityIcon;
    public final BaseEditText confirmPasswordInput;
    public final ConstraintLayout contentLayout;
    public final SlideDownMessageView messageView;

    public ChangePasswordBinding(Object _bindingComponent, View _root,
                                 BaseTextViewSemiBold titleView, BaseEditText oldPasswordInput,
                                 BaseTextViewRegular errorView, BaseTextViewRegular hintView,
                                 ImageView visibilityIcon, BaseEditText confirmPasswordInput,
                                 ConstraintLayout contentLayout, SlideDownMessageView messageView
    ) {
        // A local field count of 4 makes ViewDataBinding set aside four slots for observable
        // fields whose changes can cause a rebind.
        super(_bindingComponent, _root, 4);
        this.titleView = titleView;
        this.oldPasswordInput = oldPasswordInput;
        this.errorView = errorView;
        this.hintView = hintView;
        this.visibilityIcon = visibilityIcon;
        this.confirmPasswordInput = confirmPasswordInput;
        this.contentLayout = contentLayout;
        this.messageView = messageView;
    }
}
