/*
 * Binds a registration form, holding twenty-six final view references, one nested binding in
 * supportLayout and five data variables. The constructor forwards the binding component and root
 * view with a local field count of 9, so ViewDataBinding reserves nine observer slots for the
 * concrete subclass. It then copies each argument into its final field in parameter order. The
 * only setter declared is the abstract setFragment, so mViewModel, password, emailPermission and
 * contractAccepted are assigned through their public fields or by subclass code. The five
 * constraint Groups are among the views, and a Group's visibility is applied to every view it
 * references.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding RegisterFragmentBinding: its views with ids and its variables.
 */
public abstract class RegisterBinding extends ViewDataBinding {
    public final com.belrator.android.base.view.button.BaseMaterialButton registerButton;
    public final android.widget.CheckBox callCheckBox;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular callInfo;
    public final com.belrator.android.ui.component.ComboBoxWithHeader cbEmailNotification;
    /**
     * A nested binding rather than a View; its own views are reached through it.
     */
    public final app.databinding.RegisterBinding2 supportLayout;
    public final androidx.appcompat.widget.AppCompatImageView contactPermissionImageView;
    public final android.widget.CheckBox contractCheckBox;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular contractInfo;
    public final com.belrator.android.base.view.edittext.BaseEditTextRegular emailEditText;
    public final com.belrator.android.base.view.edittext.BaseEditTextRegular passwordEditText;
    public final android.widget.LinearLayout edtPasswordCheck;
    public final android.widget.CheckBox emailCheckBox;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular emailInfo;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular errorContractInfo;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular emailErrorText;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular passwordErrorText;
    /**
     * Each of these five Groups is a ConstraintLayout Group, so setting its visibility shows or
     * hides all views it references at once.
     */
    public final androidx.constraintlayout.widget.Group groupContactPermission;
    public final androidx.constraintlayout.widget.Group groupLanguage;
    public final androidx.constraintlayout.widget.Group groupRegisterCallPermission;
    public final androidx.constraintlayout.widget.Group groupRegisterEmailPermission;
    public final androidx.constraintlayout.widget.Group groupRegisterSmsPermission;
    public final com.belrator.android.base.view.button.BaseMaterialButton backButton;
    public final com.belrator.android.ui.component.PhoneEditText phoneEditText;
    /**
     * This snake-case name differs from the camel-case names around it. The constructor parameter
     * uses the same spelling, so both must change together.
     */
    public final com.belrator.android.base.view.textview.BaseTextViewRegular privacy_policy_info;
    public final com.belrator.android.ui.component.SlideDownMessageView slideDownMessageView;
    public final android.widget.CheckBox smsCheckBox;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular smsInfo;

    /**
     * Null until setFragment or a direct assignment sets it.
     */
    public com.belrator.android.ui.register.RegisterFragment mFragment;
    /**
     * No setter is declared for the view model in this class, so it stays null unless assigned
     * through the field.
     */
    public com.belrator.android.ui.register.RegisterViewModel mViewModel;
    /**
     * The next three variables are typed as Object and start as null. Whatever reads them must
     * cast them and handle null.
     */
    public Object password;
    public Object emailPermission;
    public Object contractAccepted;

    /**
     * The twenty-seven arguments are positional. Seven are BaseTextViewRegular, four are CheckBox,
     * five are Group and two are BaseMaterialButton, so any swap within those sets compiles but
     * binds the wrong views.
     */
    public RegisterBinding(Object bindingComponent, View root, com.belrator.android.base.view.button.BaseMaterialButton registerButton, android.widget.CheckBox callCheckBox, com.belrator.android.base.view.textview.BaseTextViewRegular callInfo, com.belrator.android.ui.component.ComboBoxWithHeader cbEmailNotification, app.databinding.RegisterBinding2 supportLayout, androidx.appcompat.widget.AppCompatImageView contactPermissionImageView, android.widget.CheckBox contractCheckBox, com.belrator.android.base.view.textview.BaseTextViewRegular contractInfo, com.belrator.android.base.view.edittext.BaseEditTextRegular emailEditText, com.belrator.android.base.view.edittext.BaseEditTextRegular passwordEditText, android.widget.LinearLayout edtPasswordCheck, android.widget.CheckBox emailCheckBox, com.belrator.android.base.view.textview.BaseTextViewRegular emailInfo, com.belrator.android.base.view.textview.BaseTextViewRegular errorContractInfo, com.belrator.android.base.view.textview.BaseTextViewRegular emailErrorText, com.belrator.android.base.view.textview.BaseTextViewRegular passwordErrorText, androidx.constraintlayout.widget.Group groupContactPermission, androidx.constraintlayout.widget.Group groupLanguage, androidx.constraintlayout.widget.Group groupRegisterCallPermission, androidx.constraintlayout.widget.Group groupRegisterEmailPermission, androidx.constraintlayout.widget.Group groupRegisterSmsPermission, com.belrator.android.base.view.button.BaseMaterialButton backButton, com.belrator.android.ui.component.PhoneEditText phoneEditText, com.belrator.android.base.view.textview.BaseTextViewRegular privacy_policy_info, com.belrator.android.ui.component.SlideDownMessageView slideDownMessageView, android.widget.CheckBox smsCheckBox, com.belrator.android.base.view.textview.BaseTextViewRegular smsInfo) {
        // A local field count of 9 sizes ViewDataBinding's observer array for nine observable
        // fields registered by the concrete subclass.
        super(bindingComponent, root, 9);
        // References are stored without null checks. Because the fields are final, none can be
        // replaced after construction.
        this.registerButton = registerButton;
        this.callCheckBox = callCheckBox;
        this.callInfo = callInfo;
        this.cbEmailNotification = cbEmailNotification;
        this.supportLayout = supportLayout;
        this.contactPermissionImageView = contactPermissionImageView;
        this.contractCheckBox = contractCheckBox;
        this.contractInfo = contractInfo;
        this.emailEditText = emailEditText;
        this.passwordEditText = passwordEditText;
        this.edtPasswordCheck = edtPasswordCheck;
        this.emailCheckBox = emailCheckBox;
        this.emailInfo = emailInfo;
        this.errorContractInfo = errorContractInfo;
        this.emailErrorText = emailErrorText;
        this.passwordErrorText = passwordErrorText;
        this.groupContactPermission = groupContactPermission;
        this.groupLanguage = groupLanguage;
        this.groupRegisterCallPermission = groupRegisterCallPermission;
        this.groupRegisterEmailPermission = groupRegisterEmailPermission;
        this.groupRegisterSmsPermission = groupRegisterSmsPermission;
        this.backButton = backButton;
        this.phoneEditText = phoneEditText;
        this.privacy_policy_info = privacy_policy_info;
        this.slideDownMessageView = slideDownMessageView;
        this.smsCheckBox = smsCheckBox;
        this.smsInfo = smsInfo;
    }

    /**
     * Abstract, leaving the concrete binding to store the fragment and apply it to the views.
     */
    public abstract void setFragment(com.belrator.android.ui.register.RegisterFragment fragment);
}
