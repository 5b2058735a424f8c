/*
 * Holds the views of a personal information form: name, mail, password, phone and birthday inputs,
 * notification and contact permission controls with their info icons and labels, save, delete and
 * verify actions, and a slide-down message view. The constructor stores each of the thirty-one
 * views in a final field. The fragment field has no initial value, and the abstract setFragment is
 * its public setter, implemented by a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding PersonalInfoBinding2: its views with ids and its variables.
 */
public abstract class PersonalInfoBinding extends ViewDataBinding {
    /**
     * Each view field is public and final, so every reader gets the same reference for the
     * binding's whole life.
     */
    public final com.belrator.android.base.view.textview.BaseTextViewBold btnSave;
    public final com.belrator.android.ui.component.ComboBoxWithHeader cbEmailNotification;
    public final android.widget.RelativeLayout content;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular deleteAccount;
    public final com.belrator.android.ui.component.DatePickerView dpvBirthDay;
    public final com.belrator.android.ui.component.MailEditText etMail;
    public final com.belrator.android.base.view.edittext.BaseEditText etPassword;
    /**
     * The three Group fields are ConstraintLayout groups, which act on several views at once, for
     * example one visibility change applied to every view they list.
     */
    public final androidx.constraintlayout.widget.Group groupContactPermission;
    public final androidx.constraintlayout.widget.Group groupLanguage;
    public final androidx.constraintlayout.widget.Group groupPhone;
    public final android.widget.ImageView backButton;
    public final androidx.appcompat.widget.AppCompatImageView ivContactPermission;
    /**
     * Three permission rows, one each for call, email and SMS; their labels and info icons follow
     * below.
     */
    public final android.widget.LinearLayout llCheckCallPermission;
    public final android.widget.LinearLayout llCheckEmailPermission;
    public final android.widget.LinearLayout llCheckSmsPermission;
    public final android.widget.ImageView mailInfo;
    /**
     * Each info icon comes in a pair, with and without the _in suffix, for mail, phone and SMS;
     * all six are ImageViews, so the compiler would not catch swapped arguments.
     */
    public final android.widget.ImageView mailInfo_in;
    public final com.belrator.android.ui.component.NameSurnameEditText nameSurnameEditText;
    public final com.belrator.android.ui.component.PhoneEditText phoneEditText;
    public final android.widget.ImageView phoneInfo;
    public final android.widget.ImageView phoneInfo_in;
    public final com.belrator.android.ui.component.SlideDownMessageView slideDownMessageView;
    public final android.widget.ImageView smsInfo;
    public final android.widget.ImageView smsInfo_in;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular tvMailPermission;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular tvPhonePermission;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular tvSmsPermission;
    public final androidx.constraintlayout.widget.ConstraintLayout clPermission;
    public final com.belrator.android.base.view.textview.BaseTextView tvContactPermission;
    public final com.belrator.android.base.view.textview.BaseTextViewBold emailVerifyButton;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular policyLinkText;
    /**
     * Protected, so code outside this package and its subclasses can set it only through
     * setFragment; it starts as null.
     */
    protected com.belrator.android.ui.profile.personalinfo.PersonalInfoFragment fragment;

    /**
     * Thirty-three parameters: the binding component, the root view, then the thirty-one views in
     * field order; many share a type, so position alone decides which field each one lands in.
     */
    public PersonalInfoBinding(Object bindingComponent, View root, com.belrator.android.base.view.textview.BaseTextViewBold btnSave, com.belrator.android.ui.component.ComboBoxWithHeader cbEmailNotification, android.widget.RelativeLayout content, com.belrator.android.base.view.textview.BaseTextViewRegular deleteAccount, com.belrator.android.ui.component.DatePickerView dpvBirthDay, com.belrator.android.ui.component.MailEditText etMail, com.belrator.android.base.view.edittext.BaseEditText etPassword, androidx.constraintlayout.widget.Group groupContactPermission, androidx.constraintlayout.widget.Group groupLanguage, androidx.constraintlayout.widget.Group groupPhone, android.widget.ImageView backButton, androidx.appcompat.widget.AppCompatImageView ivContactPermission, android.widget.LinearLayout llCheckCallPermission, android.widget.LinearLayout llCheckEmailPermission, android.widget.LinearLayout llCheckSmsPermission, android.widget.ImageView mailInfo, android.widget.ImageView mailInfo_in, com.belrator.android.ui.component.NameSurnameEditText nameSurnameEditText, com.belrator.android.ui.component.PhoneEditText phoneEditText, android.widget.ImageView phoneInfo, android.widget.ImageView phoneInfo_in, com.belrator.android.ui.component.SlideDownMessageView slideDownMessageView, android.widget.ImageView smsInfo, android.widget.ImageView smsInfo_in, com.belrator.android.base.view.textview.BaseTextViewRegular tvMailPermission, com.belrator.android.base.view.textview.BaseTextViewRegular tvPhonePermission, com.belrator.android.base.view.textview.BaseTextViewRegular tvSmsPermission, androidx.constraintlayout.widget.ConstraintLayout clPermission, com.belrator.android.base.view.textview.BaseTextView tvContactPermission, com.belrator.android.base.view.textview.BaseTextViewBold emailVerifyButton, com.belrator.android.base.view.textview.BaseTextViewRegular policyLinkText) {
        // Two local observable slots are reserved, one more than the map binding asks for.
        super(bindingComponent, root, 2);
        this.btnSave = btnSave;
        this.cbEmailNotification = cbEmailNotification;
        this.content = content;
        this.deleteAccount = deleteAccount;
        this.dpvBirthDay = dpvBirthDay;
        this.etMail = etMail;
        this.etPassword = etPassword;
        this.groupContactPermission = groupContactPermission;
        this.groupLanguage = groupLanguage;
        this.groupPhone = groupPhone;
        this.backButton = backButton;
        this.ivContactPermission = ivContactPermission;
        this.llCheckCallPermission = llCheckCallPermission;
        this.llCheckEmailPermission = llCheckEmailPermission;
        this.llCheckSmsPermission = llCheckSmsPermission;
        this.mailInfo = mailInfo;
        this.mailInfo_in = mailInfo_in;
        this.nameSurnameEditText = nameSurnameEditText;
        this.phoneEditText = phoneEditText;
        this.phoneInfo = phoneInfo;
        this.phoneInfo_in = phoneInfo_in;
        this.slideDownMessageView = slideDownMessageView;
        this.smsInfo = smsInfo;
        this.smsInfo_in = smsInfo_in;
        this.tvMailPermission = tvMailPermission;
        this.tvPhonePermission = tvPhonePermission;
        this.tvSmsPermission = tvSmsPermission;
        this.clPermission = clPermission;
        this.tvContactPermission = tvContactPermission;
        this.emailVerifyButton = emailVerifyButton;
        this.policyLinkText = policyLinkText;
    }

    /**
     * Abstract, so each concrete binding decides how storing the fragment feeds its bindings; the
     * base class only declares the slot.
     */
    public abstract void setFragment(com.belrator.android.ui.profile.personalinfo.PersonalInfoFragment fragment);
}
