/*
 * Stores twenty-three views of a bank account form as final public fields for a concrete subclass
 * to fill. Most inputs come as a triple of a BaseEditText, a regular error text and a
 * ConstraintLayout with a matching name. The triples cover account number, bank name, father name,
 * swift code and tax number. The full name input has no layout field. The IBAN uses its own
 * IbanEditText type, and the bank also has a ComboBoxWithHeader. No binding variables or setters
 * are declared.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding IbanFormBinding: its views with ids and its variables.
 */
public abstract class IbanFragmentBinding extends ViewDataBinding {
    /**
     * The account number triple is this field, its error text and bankAccountNumberLayout. The
     * layout's name starts with "bank" while the other two names do not.
     */
    public final com.belrator.android.base.view.edittext.BaseEditText accountNumberEditText;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular accountNumberErrorTextView;
    public final androidx.constraintlayout.widget.ConstraintLayout bankAccountNumberLayout;
    /**
     * Sits next to bankNameEditText, so the class holds both a combo box and a free-text field for
     * the bank.
     */
    public final com.belrator.android.ui.component.ComboBoxWithHeader bankComboBox;
    public final com.belrator.android.base.view.edittext.BaseEditText bankNameEditText;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular bankNameErrorTextView;
    public final androidx.constraintlayout.widget.ConstraintLayout bankNameLayout;
    /**
     * Cancel and confirm are bold text views rather than button types. Any click handling is
     * attached to them as plain views.
     */
    public final com.belrator.android.base.view.textview.BaseTextViewBold btnCancel;
    public final com.belrator.android.base.view.textview.BaseTextViewBold btnConfirm;
    /**
     * Unlike the five triples, the full name has no layout field. Its error text is
     * tvFullNameError further down, which does not follow the errorTextView naming used by the
     * other inputs.
     */
    public final com.belrator.android.base.view.edittext.BaseEditText etFullName;
    public final com.belrator.android.base.view.edittext.BaseEditText fatherNameEditText;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular fatherNameErrorTextView;
    public final androidx.constraintlayout.widget.ConstraintLayout fatherNameLayout;
    /**
     * IbanEditText has no error text or layout field of its own in this class.
     */
    public final com.belrator.android.ui.component.IbanEditText ibanEditText;
    public final android.widget.ImageView ivClose;
    public final com.belrator.android.base.view.edittext.BaseEditText swiftCodeEditText;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular swiftCodeErrorTextView;
    public final androidx.constraintlayout.widget.ConstraintLayout swiftCodeLayout;
    public final com.belrator.android.base.view.edittext.BaseEditText taxNumberEditText;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular taxNumberErrorTextView;
    public final androidx.constraintlayout.widget.ConstraintLayout taxNumberLayout;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular tvFullNameError;
    public final com.belrator.android.base.view.textview.BaseTextViewBold tvNewIban;

    /**
     * Parameters arrive in the same order as the fields are declared, so a subclass must pass its
     * views in exactly this order. Many neighbouring parameters share a type, such as
     * BaseEditText. If two of them were swapped, the code would still compile but the views would
     * bind to the wrong fields.
     */
    public IbanFragmentBinding(Object bindingComponent, View root, com.belrator.android.base.view.edittext.BaseEditText accountNumberEditText, com.belrator.android.base.view.textview.BaseTextViewRegular accountNumberErrorTextView, androidx.constraintlayout.widget.ConstraintLayout bankAccountNumberLayout, com.belrator.android.ui.component.ComboBoxWithHeader bankComboBox, com.belrator.android.base.view.edittext.BaseEditText bankNameEditText, com.belrator.android.base.view.textview.BaseTextViewRegular bankNameErrorTextView, androidx.constraintlayout.widget.ConstraintLayout bankNameLayout, com.belrator.android.base.view.textview.BaseTextViewBold btnCancel, com.belrator.android.base.view.textview.BaseTextViewBold btnConfirm, com.belrator.android.base.view.edittext.BaseEditText etFullName, com.belrator.android.base.view.edittext.BaseEditText fatherNameEditText, com.belrator.android.base.view.textview.BaseTextViewRegular fatherNameErrorTextView, androidx.constraintlayout.widget.ConstraintLayout fatherNameLayout, com.belrator.android.ui.component.IbanEditText ibanEditText, android.widget.ImageView ivClose, com.belrator.android.base.view.edittext.BaseEditText swiftCodeEditText, com.belrator.android.base.view.textview.BaseTextViewRegular swiftCodeErrorTextView, androidx.constraintlayout.widget.ConstraintLayout swiftCodeLayout, com.belrator.android.base.view.edittext.BaseEditText taxNumberEditText, com.belrator.android.base.view.textview.BaseTextViewRegular taxNumberErrorTextView, androidx.constraintlayout.widget.ConstraintLayout taxNumberLayout, com.belrator.android.base.view.textview.BaseTextViewRegular tvFullNameError, com.belrator.android.base.view.textview.BaseTextViewBold tvNewIban) {
        // A local field count of 0 means no observable objects are tracked, which fits the lack of
        // variables here.
        super(bindingComponent, root, 0);
        this.accountNumberEditText = accountNumberEditText;
        this.accountNumberErrorTextView = accountNumberErrorTextView;
        this.bankAccountNumberLayout = bankAccountNumberLayout;
        this.bankComboBox = bankComboBox;
        this.bankNameEditText = bankNameEditText;
        this.bankNameErrorTextView = bankNameErrorTextView;
        this.bankNameLayout = bankNameLayout;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.etFullName = etFullName;
        this.fatherNameEditText = fatherNameEditText;
        this.fatherNameErrorTextView = fatherNameErrorTextView;
        this.fatherNameLayout = fatherNameLayout;
        this.ibanEditText = ibanEditText;
        this.ivClose = ivClose;
        this.swiftCodeEditText = swiftCodeEditText;
        this.swiftCodeErrorTextView = swiftCodeErrorTextView;
        this.swiftCodeLayout = swiftCodeLayout;
        this.taxNumberEditText = taxNumberEditText;
        this.taxNumberErrorTextView = taxNumberErrorTextView;
        this.taxNumberLayout = taxNumberLayout;
        this.tvFullNameError = tvFullNameError;
        this.tvNewIban = tvNewIban;
    }
}
