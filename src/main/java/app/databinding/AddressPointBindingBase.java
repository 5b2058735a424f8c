/*
 * Keeps the views of an address-point form for Android data binding, with no bound variables. A
 * subclass maps the layout and passes each view to the constructor, which stores it in a public
 * final field. The fields provide both editable inputs and read-only text for the name and phone,
 * two ConstraintLayout groups for switching sections together, and a lockable scroll view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding AddressPointBinding: its views with ids and its variables.
 */
public abstract class AddressPointBindingBase extends ViewDataBinding {
    /**
     * Two ConstraintLayout Groups. Setting visibility on a group applies it to all the views the
     * group references, so each section is shown or hidden as a unit.
     */
    public final androidx.constraintlayout.widget.Group groupDeliveryInfo;
    public final androidx.constraintlayout.widget.Group groupEditablePersonalInfo;
    /**
     * Close control, an AppCompatImageView rather than a plain ImageView.
     */
    public final androidx.appcompat.widget.AppCompatImageView ivClose;
    public final com.belrator.android.ui.component.NameSurnameEditText nameSurnameEditText;
    public final com.belrator.android.base.view.textview.BaseTextView nameSurnameText;
    /**
     * Bold text view named view1 in the layout; used as it stands.
     */
    public final com.belrator.android.base.view.textview.BaseTextViewBold view1;
    public final com.belrator.android.base.view.textview.BaseTextViewBold newPointSaveButton;
    /**
     * Read-only personal info layout, the counterpart to the editable inputs above;
     * nameSurnameText and phoneText hold the non-editable values.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout nonEditablePersonalInfoLayout;
    public final com.belrator.android.ui.component.PhoneEditText phoneEditText;
    public final com.belrator.android.base.view.textview.BaseTextView phoneText;
    /**
     * Typed as a bold text view despite the name; any overlay behaviour comes from how callers use
     * it.
     */
    public final com.belrator.android.base.view.textview.BaseTextViewBold progressOverlay;
    public final com.belrator.android.base.view.button.BaseMaterialButton saveButton;
    /**
     * LockableScrollView, a project scroll view type; its locking behaviour is defined in that
     * class.
     */
    public final com.belrator.android.base.view.scrollview.LockableScrollView scrollView;
    public final android.widget.LinearLayout selectableAddressLayout;
    public final com.belrator.android.ui.component.SlideDownMessageView slideDownMessageView;

    /**
     * Arguments map to fields by position. view1, newPointSaveButton and progressOverlay share one
     * type, so their order must be kept exactly.
     */
    public AddressPointBindingBase(Object bindingComponent, View root, androidx.constraintlayout.widget.Group groupDeliveryInfo, androidx.constraintlayout.widget.Group groupEditablePersonalInfo, androidx.appcompat.widget.AppCompatImageView ivClose, com.belrator.android.ui.component.NameSurnameEditText nameSurnameEditText, com.belrator.android.base.view.textview.BaseTextView nameSurnameText, com.belrator.android.base.view.textview.BaseTextViewBold view1, com.belrator.android.base.view.textview.BaseTextViewBold newPointSaveButton, androidx.constraintlayout.widget.ConstraintLayout nonEditablePersonalInfoLayout, com.belrator.android.ui.component.PhoneEditText phoneEditText, com.belrator.android.base.view.textview.BaseTextView phoneText, com.belrator.android.base.view.textview.BaseTextViewBold progressOverlay, com.belrator.android.base.view.button.BaseMaterialButton saveButton, com.belrator.android.base.view.scrollview.LockableScrollView scrollView, android.widget.LinearLayout selectableAddressLayout, com.belrator.android.ui.component.SlideDownMessageView slideDownMessageView) {
        // Zero observable local fields are registered, as this binding declares no variables.
        super(bindingComponent, root, 0);
        this.groupDeliveryInfo = groupDeliveryInfo;
        this.groupEditablePersonalInfo = groupEditablePersonalInfo;
        this.ivClose = ivClose;
        this.nameSurnameEditText = nameSurnameEditText;
        this.nameSurnameText = nameSurnameText;
        this.view1 = view1;
        this.newPointSaveButton = newPointSaveButton;
        this.nonEditablePersonalInfoLayout = nonEditablePersonalInfoLayout;
        this.phoneEditText = phoneEditText;
        this.phoneText = phoneText;
        this.progressOverlay = progressOverlay;
        this.saveButton = saveButton;
        this.scrollView = scrollView;
        this.selectableAddressLayout = selectableAddressLayout;
        this.slideDownMessageView = slideDownMessageView;
    }
}
