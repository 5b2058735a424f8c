/*
 * Holds the views and the single variable of a return-confirmation layout for Android data
 * binding. A subclass maps the layout and hands each view to the constructor, which stores it in a
 * public final field. Setting returnResult goes through the abstract setter, which the subclass
 * implements. The fields cover locker details, return address and codes, payment notes, and two
 * container layouts for success and error.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding ReturnConfirmBinding: its views with ids and its variables.
 */
public abstract class AbstractReturnConfirmBinding extends ViewDataBinding {
    /**
     * Image view for closing the screen; what it does on click is wired outside this class.
     */
    public final android.widget.ImageView ivClose;
    /**
     * Locker address, name and PIN each come as a value view plus a label view. Value and label
     * share a type, so the constructor cannot catch a swap between them.
     */
    public final com.belrator.android.base.view.textview.BaseTextViewRegular tvLockerAddress;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular tvLockerAddressLabel;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular tvLockerName;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular tvLockerNameLabel;
    /**
     * PIN code and its label are bold text views, unlike the regular-weight locker name and
     * address.
     */
    public final com.belrator.android.base.view.textview.BaseTextViewBold tvLockerPinCode;
    public final com.belrator.android.base.view.textview.BaseTextViewBold tvLockerPinCodeLabel;
    public final com.belrator.android.base.view.textview.BaseTextViewBold tvReturnAddressLabel;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular tvReturnAddress;
    /**
     * Only a label view exists for the return code here; the code value itself has no field of its
     * own in this class.
     */
    public final com.belrator.android.base.view.textview.BaseTextViewRegular tvReturnCodeLabel;
    /**
     * Credit card, BriroDex and wire notes are all medium-weight text views, so any of the three
     * fits the others' constructor slots.
     */
    public final com.belrator.android.base.view.textview.BaseTextViewMedium tvCreditCardInfo;
    /**
     * One of two ConstraintLayout containers, the other being returnSuccesLayout. Both have the
     * same type, so their constructor positions must not be swapped.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout returnErrorLayout;
    public final com.belrator.android.base.view.textview.BaseTextViewMedium tvBriroDexInfo;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular tvReturnMessage;
    /**
     * Bold text view for the RMA code, kept apart from the return code label above.
     */
    public final com.belrator.android.base.view.textview.BaseTextViewBold tvRmaCode;
    /**
     * The name is spelled returnSuccesLayout; code that refers to it must use this exact spelling.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout returnSuccesLayout;
    public final com.belrator.android.base.view.textview.BaseTextViewMedium tvWireInfo;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular tvShippingCompanyReturnLabel;
    public final com.belrator.android.base.view.textview.BaseTextViewBold tvShippingCompanyReturnNumber;
    public final com.belrator.android.base.view.textview.BaseTextViewSemiBold tvReturnTitle;
    public final com.belrator.android.base.view.textview.BaseTextViewBold tvReturnPaymentInfo;
    /**
     * Regular text view whose name refers to upper-case text. Any case conversion happens in the
     * code that binds it, not here.
     */
    public final com.belrator.android.base.view.textview.BaseTextViewRegular tvUpperCaseText;

    /**
     * The single bound variable, null until set through setReturnResult or by direct assignment.
     */
    public com.belrator.android.network.model.order.ReturnResult returnResult;

    /**
     * All twenty-two views are passed by position in the same order as the fields. Many share a
     * text view type, so an out-of-order call compiles but binds the wrong views.
     */
    public AbstractReturnConfirmBinding(Object bindingComponent, View root, android.widget.ImageView ivClose, com.belrator.android.base.view.textview.BaseTextViewRegular tvLockerAddress, com.belrator.android.base.view.textview.BaseTextViewRegular tvLockerAddressLabel, com.belrator.android.base.view.textview.BaseTextViewRegular tvLockerName, com.belrator.android.base.view.textview.BaseTextViewRegular tvLockerNameLabel, com.belrator.android.base.view.textview.BaseTextViewBold tvLockerPinCode, com.belrator.android.base.view.textview.BaseTextViewBold tvLockerPinCodeLabel, com.belrator.android.base.view.textview.BaseTextViewBold tvReturnAddressLabel, com.belrator.android.base.view.textview.BaseTextViewRegular tvReturnAddress, com.belrator.android.base.view.textview.BaseTextViewRegular tvReturnCodeLabel, com.belrator.android.base.view.textview.BaseTextViewMedium tvCreditCardInfo, androidx.constraintlayout.widget.ConstraintLayout returnErrorLayout, com.belrator.android.base.view.textview.BaseTextViewMedium tvBriroDexInfo, com.belrator.android.base.view.textview.BaseTextViewRegular tvReturnMessage, com.belrator.android.base.view.textview.BaseTextViewBold tvRmaCode, androidx.constraintlayout.widget.ConstraintLayout returnSuccesLayout, com.belrator.android.base.view.textview.BaseTextViewMedium tvWireInfo, com.belrator.android.base.view.textview.BaseTextViewRegular tvShippingCompanyReturnLabel, com.belrator.android.base.view.textview.BaseTextViewBold tvShippingCompanyReturnNumber, com.belrator.android.base.view.textview.BaseTextViewSemiBold tvReturnTitle, com.belrator.android.base.view.textview.BaseTextViewBold tvReturnPaymentInfo, com.belrator.android.base.view.textview.BaseTextViewRegular tvUpperCaseText) {
        // Passes zero as the count of observable local fields, so the base class watches no
        // observable objects for this binding.
        super(bindingComponent, root, 0);
        this.ivClose = ivClose;
        this.tvLockerAddress = tvLockerAddress;
        this.tvLockerAddressLabel = tvLockerAddressLabel;
        this.tvLockerName = tvLockerName;
        this.tvLockerNameLabel = tvLockerNameLabel;
        this.tvLockerPinCode = tvLockerPinCode;
        this.tvLockerPinCodeLabel = tvLockerPinCodeLabel;
        this.tvReturnAddressLabel = tvReturnAddressLabel;
        this.tvReturnAddress = tvReturnAddress;
        this.tvReturnCodeLabel = tvReturnCodeLabel;
        this.tvCreditCardInfo = tvCreditCardInfo;
        this.returnErrorLayout = returnErrorLayout;
        this.tvBriroDexInfo = tvBriroDexInfo;
        this.tvReturnMessage = tvReturnMessage;
        this.tvRmaCode = tvRmaCode;
        this.returnSuccesLayout = returnSuccesLayout;
        this.tvWireInfo = tvWireInfo;
        this.tvShippingCompanyReturnLabel = tvShippingCompanyReturnLabel;
        this.tvShippingCompanyReturnNumber = tvShippingCompanyReturnNumber;
        this.tvReturnTitle = tvReturnTitle;
        this.tvReturnPaymentInfo = tvReturnPaymentInfo;
        this.tvUpperCaseText = tvUpperCaseText;
    }

    /**
     * Implemented by the subclass; it is the declared way to supply the return data to the layout.
     */
    public abstract void setReturnResult(com.belrator.android.network.model.order.ReturnResult returnResult);
}
