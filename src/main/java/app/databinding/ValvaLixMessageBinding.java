/*
 * Gives the views of a message form to code as public final fields: a LinearLayout root,
 * BaseTextView texts, BaseEditText inputs, a PhoneEditText, a bold title and three SISpinner
 * pickers. A subclass builds it by passing the binding component, the root view and every view to
 * the one constructor. The constructor stores each view once, and the fields can never be rebound
 * after that, so callers read views straight from the fields. The superclass is told to track no
 * observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding ValvaLixMessageBindingImpl: its views with ids and its variables.
 */
public abstract class ValvaLixMessageBinding extends ViewDataBinding {
    /**
     * Each field is final and assigned only in the constructor, so a view reference never changes
     * for the binding's lifetime.
     */
    public final android.widget.LinearLayout rootLayout;
    public final com.belrator.android.base.view.textview.BaseTextView counterText;
    public final com.belrator.android.base.view.textview.BaseTextView emEposta;
    public final com.belrator.android.base.view.textview.BaseTextView emFirstName;
    public final com.belrator.android.base.view.textview.BaseTextView emMessage;
    public final com.belrator.android.base.view.textview.BaseTextView emSubSubject;
    public final com.belrator.android.base.view.textview.BaseTextView emSubject;
    public final com.belrator.android.base.view.textview.BaseTextView emSubjectType;
    public final com.belrator.android.base.view.textview.BaseTextView emSurname;
    public final com.belrator.android.base.view.edittext.BaseEditText emailEditText;
    public final com.belrator.android.base.view.edittext.BaseEditText firstNameEditText;
    public final com.belrator.android.base.view.edittext.BaseEditText messageEditText;
    public final com.belrator.android.base.view.edittext.BaseEditText orderNumberEditText;
    public final com.belrator.android.ui.component.PhoneEditText phoneEditText;
    public final com.belrator.android.base.view.textview.BaseTextViewBold titleText;
    public final com.belrator.android.base.view.edittext.BaseEditText subSubjectEditText;
    /**
     * Each of the three SISpinner fields is declared right after a BaseEditText with the same name
     * stem (subSubject, subject, subjectType). The constructor's parameters keep the same pairing.
     */
    public final com.belrator.android.base.view.SISpinner subSubjectSpinner;
    public final com.belrator.android.base.view.edittext.BaseEditText subjectEditText;
    public final com.belrator.android.base.view.SISpinner subjectSpinner;
    public final com.belrator.android.base.view.edittext.BaseEditText subjectTypeEditText;
    public final com.belrator.android.base.view.SISpinner subjectTypeSpinner;
    public final com.belrator.android.base.view.edittext.BaseEditText surnameEditText;

    /**
     * The parameters follow the field order exactly, and many share one type (eight BaseTextView,
     * eight BaseEditText). Two swapped arguments of the same type still compile but bind the wrong
     * views, so the order must match at the call site.
     */
    public ValvaLixMessageBinding(Object bindingComponent, View root, android.widget.LinearLayout rootLayout, com.belrator.android.base.view.textview.BaseTextView counterText, com.belrator.android.base.view.textview.BaseTextView emEposta, com.belrator.android.base.view.textview.BaseTextView emFirstName, com.belrator.android.base.view.textview.BaseTextView emMessage, com.belrator.android.base.view.textview.BaseTextView emSubSubject, com.belrator.android.base.view.textview.BaseTextView emSubject, com.belrator.android.base.view.textview.BaseTextView emSubjectType, com.belrator.android.base.view.textview.BaseTextView emSurname, com.belrator.android.base.view.edittext.BaseEditText emailEditText, com.belrator.android.base.view.edittext.BaseEditText firstNameEditText, com.belrator.android.base.view.edittext.BaseEditText messageEditText, com.belrator.android.base.view.edittext.BaseEditText orderNumberEditText, com.belrator.android.ui.component.PhoneEditText phoneEditText, com.belrator.android.base.view.textview.BaseTextViewBold titleText, com.belrator.android.base.view.edittext.BaseEditText subSubjectEditText, com.belrator.android.base.view.SISpinner subSubjectSpinner, com.belrator.android.base.view.edittext.BaseEditText subjectEditText, com.belrator.android.base.view.SISpinner subjectSpinner, com.belrator.android.base.view.edittext.BaseEditText subjectTypeEditText, com.belrator.android.base.view.SISpinner subjectTypeSpinner, com.belrator.android.base.view.edittext.BaseEditText surnameEditText) {
        // The 0 is ViewDataBinding's count of local observable fields to track. This binding
        // therefore registers no listeners on observable data, and rootLayout and the other views
        // are only stored.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.counterText = counterText;
        this.emEposta = emEposta;
        this.emFirstName = emFirstName;
        this.emMessage = emMessage;
        this.emSubSubject = emSubSubject;
        this.emSubject = emSubject;
        this.emSubjectType = emSubjectType;
        this.emSurname = emSurname;
        this.emailEditText = emailEditText;
        this.firstNameEditText = firstNameEditText;
        this.messageEditText = messageEditText;
        this.orderNumberEditText = orderNumberEditText;
        this.phoneEditText = phoneEditText;
        this.titleText = titleText;
        this.subSubjectEditText = subSubjectEditText;
        this.subSubjectSpinner = subSubjectSpinner;
        this.subjectEditText = subjectEditText;
        this.subjectSpinner = subjectSpinner;
        this.subjectTypeEditText = subjectTypeEditText;
        this.subjectTypeSpinner = subjectTypeSpinner;
        this.surnameEditText = surnameEditText;
    }
}
