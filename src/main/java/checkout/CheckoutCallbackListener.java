/*
 * Passes address list callbacks through to static helpers on CheckoutFragment. A selected count
 * goes to showDeleteAddressDialog. A selected address is checked for null and then goes to
 * openEditAddress. The type value does not change either path.
 */
package checkout;

import app.callbacks.AddressSelectionCallback;
import com.belrator.android.network.model.address.Address;
import com.belrator.android.ui.checkout.CheckoutFragment;
import kotlin.jvm.internal.Intrinsics;

public final class CheckoutCallbackListener implements AddressSelectionCallback {

    // Selects which of the merged callbacks this instance acts as.
    public final int type;

    public final CheckoutFragment fragment;

    public CheckoutCallbackListener(CheckoutFragment checkoutFragment, int type) {
        this.type = type;
        this.fragment = checkoutFragment;
    }

    @Override
    public final void onCountSelected(Integer num) {
        switch (this.type) {
            case 0:
                CheckoutFragment.showDeleteAddressDialog(this.fragment, num);
                break;
            default:
                CheckoutFragment.showDeleteAddressDialog(this.fragment, num);
                break;
        }
    }

    @Override
    public final void onAddressSelected(Address address) {
        int type = this.type;
        CheckoutFragment checkoutFragment = this.fragment;
        switch (type) {
            case 0:
                // A null address throws here, before openEditAddress is reached; the same holds
                // for every type.
                Intrinsics.checkNotNullParameter(address, "address");
                CheckoutFragment.openEditAddress(checkoutFragment, address);
                break;
            default:
                Intrinsics.checkNotNullParameter(address, "address");
                CheckoutFragment.openEditAddress(checkoutFragment, address);
                break;
        }
    }
}
