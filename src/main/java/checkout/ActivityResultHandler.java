/*
 * Routes the results of activities launched from the checkout screen back into CheckoutFragment
 * and its CheckoutViewModel. Each handler instance serves one launcher. The type fixed at
 * construction picks the branch: 0 for card payment, 1 for address selection, and any other value
 * for adding or editing an address. Each branch reacts only to specific result codes and ignores
 * all others, cancellation included.
 */
package checkout;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import app.common.AppUtils;
import com.belrator.android.network.data.GenericNetworkPopUp;
import com.belrator.android.network.entity.CcProcessOrderResult;
import com.belrator.android.network.entity.GetCcProcessOrderEntity;
import com.belrator.android.network.model.address.Address;
import com.belrator.android.ui.HomeActivity;
import com.belrator.android.ui.checkout.CheckoutFragment;
import com.belrator.android.ui.checkout.CheckoutViewModel;

import ro.belrator.global.R;

import coroutines.CoroutineLauncher;

// --------------------------------------------------------------------------
// ActivityResultHandler: CheckoutFragment'ın activity sonuçlarını işleyen callback
// --------------------------------------------------------------------------
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final CheckoutFragment fragment;
    public final int type; // hangi sonucun işleneceğini ayırır

    public ActivityResultHandler(CheckoutFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        switch (type) {
            case 0: // cc payment result
                ActivityResult r = (ActivityResult) result;
                if (r.getResultCode() == Activity.RESULT_OK) {
                    CheckoutViewModel model = fragment.getCheckoutViewModel();
                    // The order entity is read from the view model's navigationEvent at the moment
                    // the result arrives. A null value passes the cast, but a non-null value of
                    // any other type throws ClassCastException.
                    GetCcProcessOrderEntity ccIdEntity =
                            (GetCcProcessOrderEntity) fragment.getCheckoutViewModel()
                                    .navigationEvent.getValue();
                    CcProcessOrderResult ccResult;
                    String orderNumber = null;
                    // The assignment inside the condition leaves orderNumber null when either part
                    // is missing. For example, an entity whose getResult() is null gives
                    // orderNumber = null.
                    if (ccIdEntity != null && (ccResult = ccIdEntity.getResult()) != null) {
                        orderNumber = ccResult.getOrderNumber();
                    }
                    // Payment options are reloaded even when no order number was found; null is
                    // passed in that case, with FALSE as the third argument.
                    LoadPaymentOptionsCoroutineKt.loadPaymentOptionsCoroutine(model, orderNumber, Boolean.FALSE);
                } else if (r.getResultCode() == 291) {
                    FragmentActivity activity = fragment.requireActivity();
                    if (activity instanceof HomeActivity) {
                        ((HomeActivity) activity).showNetworkPopUp(
                                new GenericNetworkPopUp(
                                        AppUtils.getLocalizedStringFromFragment(fragment, R.string.somethingWrong),
                                        AppUtils.getLocalizedStringFromFragment(fragment, R.string.ccPaymentErrorMessage),
                                        0,
                                        null));
                    }
                }
                break;

            case 1: // address selection result
                ActivityResult r2 = (ActivityResult) result;
                if (r2.getResultCode() == Activity.RESULT_OK) {
                    // The chosen address comes from the view model's shipping address, not from
                    // the result Intent, so it must already be stored there when OK is returned.
                    Address addressResult = fragment.getCheckoutViewModel().getShippingAddress();
                    fragment.currentDeliveryAddress = addressResult;
                    // The field is set before the callback so both hold the same address; the
                    // first argument is passed as null.
                    fragment.onDeliveryAddressChosen(null, addressResult);
                }
                break;

            default: // add/edit address result
                ActivityResult r3 = (ActivityResult) result;
                if (r3.getResultCode() == Activity.RESULT_OK) {
                    // REFRESH_ADDRESS_LIST is checked first and wins. When both extras are
                    // present, only setupAddressStep runs and the billing address keeps its old
                    // value.
                    boolean addDelivery = r3.getData() != null && r3.getData().hasExtra("REFRESH_ADDRESS_LIST");
                    if (addDelivery) {
                        fragment.setupAddressStep();
                    } else {
                        boolean addBilling = r3.getData() != null && r3.getData().hasExtra("ADDED_ADDRESS");
                        if (addBilling) {
                            Address addedAddress = null;
                            if (r3.getData() != null) {
                                Object addedExtra = r3.getData().getSerializableExtra("ADDED_ADDRESS");
                                // If ADDED_ADDRESS holds something other than an Address,
                                // addedAddress stays null and the current billing address is
                                // cleared rather than kept.
                                if (addedExtra instanceof Address) addedAddress = (Address) addedExtra;
                            }
                            fragment.currentBillingAddress = addedAddress;
                        }
                    }
                }
                break;
        }
    }
}
