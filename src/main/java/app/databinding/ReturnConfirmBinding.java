/*
 * Binds a ReturnResult to the return-confirmation screen. The constructor maps the layout into a
 * 30-slot array, hands the views to the base class, clears their tags and requests a first full
 * bind. setReturnResult, or setVariable with id 16, stores the result, sets bit 0x1 and schedules
 * a rebind. executeBindings then copies the result's getters into local strings and writes them
 * into the text views. Bit 0x2, set only by invalidateAll, also runs that text pass and in
 * addition applies upper-case styling to tvUpperCaseText. Every read-and-reset or update of
 * mDirtyFlags happens inside synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewMedium;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.network.model.order.ReturnResult;

import app.media.MediaUtils;
import ro.belrator.global.R;

public final class ReturnConfirmBinding extends AbstractReturnConfirmBinding {
    /**
     * Maps the ids of views that have no binding expression to slots 20–29, so mapBindings can
     * find them by id. Slots 0–19 hold the root and the views whose tags are cleared below.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    // 0x1: returnResult changed, 0x2: full rebind requested
    public long mDirtyFlags = -1L;

    static {
        viewIndexMap.put(R.id.linearLayout, 20);
        viewIndexMap.put(R.id.ivClose, 21);
        viewIndexMap.put(R.id.returnErrorLayout, 22);
        viewIndexMap.put(R.id.returnFailImage, 23);
        viewIndexMap.put(R.id.returnConfirmScrollView, 24);
        viewIndexMap.put(R.id.returnSuccesLayout, 25);
        viewIndexMap.put(R.id.lavReturnConfirm, 26);
        viewIndexMap.put(R.id.tvPrice, 27);
        viewIndexMap.put(R.id.view4, 28);
        viewIndexMap.put(R.id.returnAddressLayout, 29);
    }

    public ReturnConfirmBinding(View root, DataBindingComponent bindingComponent) {
        // Array size 30 is one more than the highest slot used, 29.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, null, viewIndexMap));
    }

    private ReturnConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base constructor expects at that position. A wrong
        // index or type makes the constructor throw ClassCastException, or attaches the wrong view
        // to a field.
        super(bindingComponent, root,
                (ImageView) bindings[21],
                (BaseTextViewRegular) bindings[17],
                (BaseTextViewRegular) bindings[16],
                (BaseTextViewRegular) bindings[15],
                (BaseTextViewRegular) bindings[14],
                (BaseTextViewBold) bindings[19],
                (BaseTextViewBold) bindings[18],
                (BaseTextViewBold) bindings[12],
                (BaseTextViewRegular) bindings[13],
                (BaseTextViewRegular) bindings[6],
                (BaseTextViewMedium) bindings[3],
                (ConstraintLayout) bindings[22],
                (BaseTextViewMedium) bindings[4],
                (BaseTextViewRegular) bindings[10],
                (BaseTextViewBold) bindings[7],
                (ConstraintLayout) bindings[25],
                (BaseTextViewMedium) bindings[5],
                (BaseTextViewRegular) bindings[8],
                (BaseTextViewBold) bindings[9],
                (BaseTextViewSemiBold) bindings[1],
                (BaseTextViewBold) bindings[11],
                (BaseTextViewRegular) bindings[2]);
        // mapBindings located these views through their tags. Clearing the tags afterwards leaves
        // each view's tag free for other uses.
        tvLockerAddress.setTag(null);
        tvLockerAddressLabel.setTag(null);
        tvLockerName.setTag(null);
        tvLockerNameLabel.setTag(null);
        tvLockerPinCode.setTag(null);
        tvLockerPinCodeLabel.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        tvReturnAddressLabel.setTag(null);
        tvReturnAddress.setTag(null);
        tvReturnCodeLabel.setTag(null);
        tvCreditCardInfo.setTag(null);
        tvBriroDexInfo.setTag(null);
        tvReturnMessage.setTag(null);
        tvRmaCode.setTag(null);
        tvWireInfo.setTag(null);
        tvShippingCompanyReturnLabel.setTag(null);
        tvShippingCompanyReturnNumber.setTag(null);
        tvReturnTitle.setTag(null);
        tvUpperCaseText.setTag(null);
        tvReturnPaymentInfo.setTag(null);
        // Registers this binding on the root view so the binding can be looked up from that view.
        setRootTag(root);
        // Replaces the initial -1 with just bit 0x2, which is enough to run every branch of
        // executeBindings on the first pass.
        invalidateAll();
    }

    @Override
    public final void setReturnResult(@Nullable ReturnResult returnResult) {

        // The field is written before the lock is taken. executeBindings reads the field only
        // after it has taken the flags, so the new value is visible to the pass that this call
        // schedules.
        this.returnResult = returnResult;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses 16, the same id that setVariable accepts, so observers of that property are
        // notified.
        notifyPropertyChanged(16);
        // Binding is deferred to a later executeBindings pass. Several calls before that pass only
        // OR the same bit again, so a single pass applies the latest result.
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setReturnResult that arrives
        // during this pass sets a fresh bit and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String returnResultReturnCodeLabel = null;
        // The field is read once, so the whole pass uses one result even if the field is replaced
        // partway through.
        ReturnResult returnResult = this.returnResult;
        String returnResultLockerName = null;
        String returnResultLockerNameLabel = null;
        String returnResultLockerPinCode = null;
        String returnResultLockerPinCodeLabel = null;
        String returnResultLockerAddressLabel = null;
        String stringValueOfReturnResultRmaCode = null;
        String stringValueOfReturnResultShippingCompanyReturnNumber = null;
        String returnResultLockerAddress = null;
        String stringValueOfReturnResultReturnCode = null;
        String returnResultReturnTitle = null;
        String returnResultReturnAddressLabel = null;
        String returnResultReturnMessage = null;
        String returnResultCreditCardInfo = null;
        String returnResultReturnAddress = null;
        String returnResultShippingCompanyReturnLabel = null;
        String returnResultBriroDexInfo = null;
        String returnResultReturnPaymentInfo = null;
        String returnResultWireInfo = null;
        Long returnResultRmaCode = null;
        String returnResultShippingCompanyReturnNumber = null;

        // Mask 0x3 matches either a changed returnResult (0x1) or a full rebind (0x2), so both
        // cases refresh every text view from the current result.
        if ((dirtyFlags & 0x3L) != 0) {

            // When returnResult is null, every getter local stays null, and the derived strings
            // below are built from those null values.
            if (returnResult != null) {
                // read returnResult.lockerName
                returnResultLockerName = returnResult.getLockerName();
                // read returnResult.returnAddress
                returnResultReturnAddress = returnResult.getReturnAddress();
                // read returnResult.briroDexInfo
                returnResultBriroDexInfo = returnResult.getBriroDexInfo();
                // read returnResult.returnCodeLabel
                returnResultReturnCodeLabel = returnResult.getReturnCodeLabel();
                // read returnResult.lockerAddressLabel
                returnResultLockerAddressLabel = returnResult.getLockerAddressLabel();
                // read returnResult.lockerAddress
                returnResultLockerAddress = returnResult.getLockerAddress();
                // read returnResult.shippingCompanyReturnLabel
                returnResultShippingCompanyReturnLabel = returnResult.getShippingCompanyReturnLabel();
                // read returnResult.returnMessage
                returnResultReturnMessage = returnResult.getReturnMessage();
                // read returnResult.returnPaymentInfo
                returnResultReturnPaymentInfo = returnResult.getReturnPaymentInfo();
                // read returnResult.lockerNameLabel
                returnResultLockerNameLabel = returnResult.getLockerNameLabel();
                // read returnResult.returnTitle
                returnResultReturnTitle = returnResult.getReturnTitle();
                // read returnResult.wireInfo
                returnResultWireInfo = returnResult.getWireInfo();
                // read returnResult.creditCardInfo
                returnResultCreditCardInfo = returnResult.getCreditCardInfo();
                // read returnResult.returnAddressLabel
                returnResultReturnAddressLabel = returnResult.getReturnAddressLabel();
                // read returnResult.lockerPinCode
                returnResultLockerPinCode = returnResult.getLockerPinCode();
                // read returnResult.rmaCode
                returnResultRmaCode = returnResult.getRmaCode();
                // read returnResult.shippingCompanyReturnNumber
                returnResultShippingCompanyReturnNumber = returnResult.getShippingCompanyReturnNumber();
                // read returnResult.lockerPinCodeLabel
                returnResultLockerPinCodeLabel = returnResult.getLockerPinCodeLabel();
            }

            // read returnResult.returnCodeLabel + ":"
            stringValueOfReturnResultReturnCode = returnResultReturnCodeLabel + ":";

            // unbox returnResult.rmaCode, null becomes 0
            long returnResultRmaCodeUnboxed = ViewDataBinding.safeUnbox(returnResultRmaCode);

            // read String.valueOf(returnResult.shippingCompanyReturnNumber)
            stringValueOfReturnResultShippingCompanyReturnNumber = String.valueOf(returnResultShippingCompanyReturnNumber);
            // read String.valueOf(ViewDataBinding.safeUnbox(returnResult.rmaCode))
            stringValueOfReturnResultRmaCode = String.valueOf(returnResultRmaCodeUnboxed);
        }

        // Uses the same 0x3 mask as the block above, so each derived string is computed before it
        // is written. For example, a returnCodeLabel of "Code" is shown as "Code:", and an rmaCode
        // of 4821L is shown as "4821".
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvLockerAddress, returnResultLockerAddress);
            TextViewBindingAdapter.setText(this.tvLockerAddressLabel, returnResultLockerAddressLabel);
            TextViewBindingAdapter.setText(this.tvLockerName, returnResultLockerName);
            TextViewBindingAdapter.setText(this.tvLockerNameLabel, returnResultLockerNameLabel);
            TextViewBindingAdapter.setText(this.tvLockerPinCode, returnResultLockerPinCode);
            TextViewBindingAdapter.setText(this.tvLockerPinCodeLabel, returnResultLockerPinCodeLabel);
            TextViewBindingAdapter.setText(this.tvReturnAddressLabel, returnResultReturnAddressLabel);
            TextViewBindingAdapter.setText(this.tvReturnAddress, returnResultReturnAddress);
            TextViewBindingAdapter.setText(this.tvReturnCodeLabel, stringValueOfReturnResultReturnCode);
            TextViewBindingAdapter.setText(this.tvCreditCardInfo, returnResultCreditCardInfo);
            TextViewBindingAdapter.setText(this.tvBriroDexInfo, returnResultBriroDexInfo);
            TextViewBindingAdapter.setText(this.tvReturnMessage, returnResultReturnMessage);
            TextViewBindingAdapter.setText(this.tvRmaCode, stringValueOfReturnResultRmaCode);
            TextViewBindingAdapter.setText(this.tvWireInfo, returnResultWireInfo);
            TextViewBindingAdapter.setText(this.tvShippingCompanyReturnLabel, returnResultShippingCompanyReturnLabel);
            TextViewBindingAdapter.setText(this.tvShippingCompanyReturnNumber, stringValueOfReturnResultShippingCompanyReturnNumber);
            TextViewBindingAdapter.setText(this.tvReturnTitle, returnResultReturnTitle);
            TextViewBindingAdapter.setText(this.tvReturnPaymentInfo, returnResultReturnPaymentInfo);
        }

        // Runs only on a full rebind, not when a new returnResult arrives. tvUpperCaseText takes
        // no text from returnResult in this method.
        if ((dirtyFlags & 0x2L) != 0) {
            MediaUtils.setTextUpperCase(this.tvUpperCaseText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the all-ones initial value before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Uses plain assignment, not OR, so any pending 0x1 bit is dropped. That is harmless
            // because 0x2 alone already drives the full 0x3 text pass.
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 16 is the only variable id this binding accepts. Any other id returns false so the
        // caller can tell the variable does not belong to this layout. A value that is not a
        // ReturnResult throws ClassCastException at the cast.
        if (16 == variableId) {
            setReturnResult((ReturnResult) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

}
