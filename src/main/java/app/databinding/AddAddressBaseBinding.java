/*
 * Keeps the views of an add-address form for Android data binding, with no bound variables. A
 * subclass maps the layout and passes each view to the constructor, which stores it in a public
 * final field. Callers then work on the views directly: the text inputs, the country combo box,
 * the delete group, and the save, location and submit buttons.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding AddAddressBinding: its views with ids and its variables.
 */
public abstract class AddAddressBaseBinding extends ViewDataBinding {
    /**
     * Raw address input, with a separate text view for showing address errors. Other inputs use
     * components that carry their own validation, as their types suggest.
     */
    public final com.belrator.android.base.view.edittext.BaseEditText addressEditText;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular addressErrorTextView;
    /**
     * Title input uses EditTextWithValidation, unlike the plain BaseEditText used for the address.
     */
    public final com.belrator.android.ui.component.EditTextWithValidation addressTitleEditText;
    public final android.widget.ImageView backImageView;
    public final com.belrator.android.ui.component.ComboBoxWithHeader countryComboBox;
    /**
     * A ConstraintLayout Group, so one visibility change on it applies to every view it
     * references, such as the delete icon and delete button.
     */
    public final androidx.constraintlayout.widget.Group deleteLayout;
    public final android.widget.ImageView deleteIcon;
    /**
     * The delete action is a bold text view, not a button type, so any click handling must be
     * attached to this view.
     */
    public final com.belrator.android.base.view.textview.BaseTextViewBold deleteButton;
    public final com.belrator.android.ui.component.NameSurnameEditText nameSurnameEditText;
    public final com.belrator.android.ui.component.PhoneEditText phoneEditText;
    /**
     * Three buttons of the same BaseButton type (save, location, submit). Their constructor order
     * decides which view lands in which field.
     */
    public final com.belrator.android.base.view.button.BaseButton saveButton;
    public final android.widget.LinearLayout addressFieldsLayout;
    public final com.belrator.android.ui.component.SlideDownMessageView slideDownMessageView;
    public final com.belrator.android.base.view.button.BaseButton locationButton;
    public final com.belrator.android.base.view.button.BaseButton submitButton;

    /**
     * Arguments are stored by position. Two pairs share a type (back and delete icons as
     * ImageView, and the buttons), so order mistakes still compile.
     */
    public AddAddressBaseBinding(Object bindingComponent, View root, com.belrator.android.base.view.edittext.BaseEditText addressEditText, com.belrator.android.base.view.textview.BaseTextViewRegular addressErrorTextView, com.belrator.android.ui.component.EditTextWithValidation addressTitleEditText, android.widget.ImageView backImageView, com.belrator.android.ui.component.ComboBoxWithHeader countryComboBox, androidx.constraintlayout.widget.Group deleteLayout, android.widget.ImageView deleteIcon, com.belrator.android.base.view.textview.BaseTextViewBold deleteButton, com.belrator.android.ui.component.NameSurnameEditText nameSurnameEditText, com.belrator.android.ui.component.PhoneEditText phoneEditText, com.belrator.android.base.view.button.BaseButton saveButton, android.widget.LinearLayout addressFieldsLayout, com.belrator.android.ui.component.SlideDownMessageView slideDownMessageView, com.belrator.android.base.view.button.BaseButton locationButton, com.belrator.android.base.view.button.BaseButton submitButton) {
        // Zero observable local fields are registered with ViewDataBinding, matching the absence
        // of variables in this class.
        super(bindingComponent, root, 0);
        this.addressEditText = addressEditText;
        this.addressErrorTextView = addressErrorTextView;
        this.addressTitleEditText = addressTitleEditText;
        this.backImageView = backImageView;
        this.countryComboBox = countryComboBox;
        this.deleteLayout = deleteLayout;
        this.deleteIcon = deleteIcon;
        this.deleteButton = deleteButton;
        this.nameSurnameEditText = nameSurnameEditText;
        this.phoneEditText = phoneEditText;
        this.saveButton = saveButton;
        this.addressFieldsLayout = addressFieldsLayout;
        this.slideDownMessageView = slideDownMessageView;
        this.locationButton = locationButton;
        this.submitButton = submitButton;
    }
}
