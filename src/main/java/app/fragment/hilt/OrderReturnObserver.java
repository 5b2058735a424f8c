package app.fragment.hilt;

import android.view.View;

import androidx.lifecycle.Observer;

import com.belrator.android.network.model.order.ReturnResult;
import com.belrator.android.ui.profile.orderreturnconfirm.OrderReturnConfirmFragment;

import tc.x_2;

/**
 * Mode picks how the emitted value is read: 0 expects a ReturnResult, any other a Boolean; a wrong
 * type throws ClassCastException.
 */
public final class OrderReturnObserver implements Observer {

    public final OrderReturnConfirmFragment fragment;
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
                x_2.i(fragment, "this$0");
                fragment.getBinding().resultContainer.setVisibility(View.VISIBLE);
                x_2.h(returnResult, "returnResult");
                String creditCardInfo = returnResult.getCreditCardInfo();
                // Null and empty both count as absent and leave the view as the layout set it.
                if (creditCardInfo != null && creditCardInfo.length() != 0) {
                    fragment.getBinding().creditCardInfoView.setVisibility(View.VISIBLE);
                }
                String briroDexInfo = returnResult.getBriroDexInfo();
                if (briroDexInfo != null && briroDexInfo.length() != 0) {
                    fragment.getBinding().briroDexInfoView.setVisibility(View.VISIBLE);
                }
                String wireInfo = returnResult.getWireInfo();
                if (wireInfo != null && wireInfo.length() != 0) {
                    fragment.getBinding().wireInfoView.setVisibility(View.VISIBLE);
                }
                // The "no number" views become INVISIBLE, not GONE, so they keep their space in
                // the layout.
                String shippingCompanyReturnNumber = returnResult.getShippingCompanyReturnNumber();
                if (shippingCompanyReturnNumber != null && shippingCompanyReturnNumber.length() != 0) {
                    fragment.getBinding().shippingReturnNumberTitle.setVisibility(View.VISIBLE);
                    fragment.getBinding().shippingReturnNumberView.setVisibility(View.VISIBLE);
                    fragment.getBinding().noShippingNumberView.setVisibility(View.INVISIBLE);
                    fragment.getBinding().noShippingNumberTitle.setVisibility(View.INVISIBLE);
                }
                String lockerPinCode = returnResult.getLockerPinCode();
                if (lockerPinCode != null && lockerPinCode.length() != 0) {
                    // Views are only ever shown here, never hidden again, so a later result
                    // without a pin keeps what an earlier one set.
                    fragment.getBinding().noLockerPinView.setVisibility(View.GONE);
                    fragment.getBinding().lockerPinTitle.setVisibility(View.VISIBLE);
                    fragment.getBinding().lockerPinCode.setVisibility(View.VISIBLE);
                    fragment.getBinding().lockerPinHintTitle.setVisibility(View.VISIBLE);
                    fragment.getBinding().lockerPinHint.setVisibility(View.VISIBLE);
                    fragment.getBinding().lockerPinHeader.setVisibility(View.VISIBLE);
                    fragment.getBinding().lockerPinFooter.setVisibility(View.VISIBLE);
                }
                // The result is bound after the visibility changes above.
                fragment.getBinding().setResult(returnResult);
            }
            default -> {
                Boolean bool = (Boolean) args;
                int i2 = OrderReturnConfirmFragment.DEFAULT_VALUE;
                x_2.i(fragment, "this$0");
                x_2.h(bool, "isError");
                // False leaves errorView as it is; nothing here hides it.
                if (bool) {
                    fragment.getBinding().errorView.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
