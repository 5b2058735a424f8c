/*
 * Observes LiveData on the order-return confirmation screen, and the constructor's mode picks
 * which payload it handles. In mode 0 it receives a ReturnResult. It reveals the success layout
 * and only those detail views whose fields are non-empty, then binds the result to the layout. In
 * any other mode it receives a Boolean and shows the error layout when it is true. Views are only
 * ever made visible here, never hidden.
 */
package app.fragment.hilt;

import android.view.View;

import androidx.lifecycle.Observer;

import com.belrator.android.network.model.order.ReturnResult;
import com.belrator.android.ui.profile.orderreturnconfirm.OrderReturnConfirmFragment;

import kotlin.jvm.internal.Intrinsics;

public final class OrderReturnObserver implements Observer {

    public final OrderReturnConfirmFragment fragment;
    /**
     * Must match the observed LiveData's payload type, because onChanged casts args to
     * ReturnResult for 0 and to Boolean otherwise, and a mismatch throws ClassCastException.
     */
    public final int mode;

    public OrderReturnObserver(OrderReturnConfirmFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object args) {
        // Mode 0 shows a return result, any other mode shows the error state.
        switch (mode) {
            case 0 -> {
                ReturnResult returnResult = (ReturnResult) args;
                int i = OrderReturnConfirmFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getBinding().returnSuccesLayout.setVisibility(View.VISIBLE);
                // A null result posted to the LiveData throws here rather than being skipped.
                Intrinsics.checkNotNullExpressionValue(returnResult, "returnResult");
                String creditCardInfo = returnResult.getCreditCardInfo();
                // Null and empty are treated alike, so a credit card info of "" leaves
                // tvCreditCardInfo as the layout defines it.
                if (creditCardInfo != null && creditCardInfo.length() != 0) {
                    fragment.getBinding().tvCreditCardInfo.setVisibility(View.VISIBLE);
                }
                String briroDexInfo = returnResult.getBriroDexInfo();
                if (briroDexInfo != null && briroDexInfo.length() != 0) {
                    fragment.getBinding().tvBriroDexInfo.setVisibility(View.VISIBLE);
                }
                String wireInfo = returnResult.getWireInfo();
                if (wireInfo != null && wireInfo.length() != 0) {
                    fragment.getBinding().tvWireInfo.setVisibility(View.VISIBLE);
                }
                String shippingCompanyReturnNumber = returnResult.getShippingCompanyReturnNumber();
                // One non-empty return number reveals both the label and the value view.
                if (shippingCompanyReturnNumber != null && shippingCompanyReturnNumber.length() != 0) {
                    fragment.getBinding().tvShippingCompanyReturnLabel.setVisibility(View.VISIBLE);
                    fragment.getBinding().tvShippingCompanyReturnNumber.setVisibility(View.VISIBLE);
                }
                String lockerPinCode = returnResult.getLockerPinCode();
                // Only the PIN code decides whether all six locker views appear, so name and
                // address show whenever a PIN exists, even if they are empty.
                if (lockerPinCode != null && lockerPinCode.length() != 0) {
                    fragment.getBinding().tvLockerPinCodeLabel.setVisibility(View.VISIBLE);
                    fragment.getBinding().tvLockerPinCode.setVisibility(View.VISIBLE);
                    fragment.getBinding().tvLockerNameLabel.setVisibility(View.VISIBLE);
                    fragment.getBinding().tvLockerName.setVisibility(View.VISIBLE);
                    fragment.getBinding().tvLockerAddressLabel.setVisibility(View.VISIBLE);
                    fragment.getBinding().tvLockerAddress.setVisibility(View.VISIBLE);
                }
                // Binding the result lets the data-binding layout fill in the text of the views
                // just revealed.
                fragment.getBinding().setReturnResult(returnResult);
            }
            default -> {
                Boolean bool = (Boolean) args;
                int i2 = OrderReturnConfirmFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null Boolean throws instead of being treated as false.
                Intrinsics.checkNotNullExpressionValue(bool, "isError");
                // False leaves the error layout as it is; nothing here hides it.
                if (bool) {
                    fragment.getBinding().returnErrorLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
