package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding AddAddressBinding: its views with ids and its variables.
 */
public abstract class AddAddressBaseBinding extends ViewDataBinding {
    public final com.belrator.android.base.view.edittext.BaseEditText addressAreaEditText;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular addressAreaErrorTextView;
    public final com.belrator.android.ui.component.EditTextWithValidation addressTitleEditText;
    public final android.widget.ImageView backImageView;
    public final com.belrator.android.ui.component.ComboBoxWithHeader countryComboBox;
    public final androidx.constraintlayout.widget.Group deleteAddressGroup;
    public final android.widget.ImageView deleteIcon;
    public final com.belrator.android.base.view.textview.BaseTextViewBold deleteTextView;
    public final com.belrator.android.ui.component.NameSurnameEditText nameSurnameEditText;
    public final com.belrator.android.ui.component.PhoneEditText phoneEditText;
    public final com.belrator.android.base.view.button.BaseButton saveButton;
    public final android.widget.LinearLayout selectableAddressLayout;
    public final com.belrator.android.ui.component.SlideDownMessageView slideDownMessageView;

    public AddAddressBaseBinding(Object bindingComponent, View root, com.belrator.android.base.view.edittext.BaseEditText addressAreaEditText, com.belrator.android.base.view.textview.BaseTextViewRegular addressAreaErrorTextView, com.belrator.android.ui.component.EditTextWithValidation addressTitleEditText, android.widget.ImageView backImageView, com.belrator.android.ui.component.ComboBoxWithHeader countryComboBox, androidx.constraintlayout.widget.Group deleteAddressGroup, android.widget.ImageView deleteIcon, com.belrator.android.base.view.textview.BaseTextViewBold deleteTextView, com.belrator.android.ui.component.NameSurnameEditText nameSurnameEditText, com.belrator.android.ui.component.PhoneEditText phoneEditText, com.belrator.android.base.view.button.BaseButton saveButton, android.widget.LinearLayout selectableAddressLayout, com.belrator.android.ui.component.SlideDownMessageView slideDownMessageView) {
        super(bindingComponent, root, 0);
        this.addressAreaEditText = addressAreaEditText;
        this.addressAreaErrorTextView = addressAreaErrorTextView;
        this.addressTitleEditText = addressTitleEditText;
        this.backImageView = backImageView;
        this.countryComboBox = countryComboBox;
        this.deleteAddressGroup = deleteAddressGroup;
        this.deleteIcon = deleteIcon;
        this.deleteTextView = deleteTextView;
        this.nameSurnameEditText = nameSurnameEditText;
        this.phoneEditText = phoneEditText;
        this.saveButton = saveButton;
        this.selectableAddressLayout = selectableAddressLayout;
        this.slideDownMessageView = slideDownMessageView;
    }
}
