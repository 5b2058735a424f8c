/*
 * Answers the two buttons of a ConfirmDialog shown about one address at checkout. The negative
 * button only dismisses the dialog. The positive button dismisses it and then passes the stored
 * fragment and address to CheckoutFragment.openEditAddress.
 */
package checkout;

import app.callbacks.DialogActionCallback;
import dialog.ConfirmDialog;
import com.belrator.android.network.model.address.Address;
import com.belrator.android.ui.checkout.CheckoutFragment;

public final class AddressDialogClickListener implements DialogActionCallback {

    public final CheckoutFragment fragment;

    public final Address address;

    // Selects which of the merged dialog callbacks this instance acts as.
    public final int type;

    public AddressDialogClickListener(int type, Address address, CheckoutFragment checkoutFragment) {
        this.type = type;
        this.fragment = checkoutFragment;
        this.address = address;
    }

    @Override
    public final void negativeClick(ConfirmDialog confirmDialog) {
        // Every type value, 0 or any other, takes the same path here.
        switch (this.type) {
            case 0:
                confirmDialog.dismiss();
                break;
            default:
                confirmDialog.dismiss();
                break;
        }
    }

    @Override
    public final void positiveClick(ConfirmDialog confirmDialog) {
        switch (this.type) {
            case 0:
                // The dialog is dismissed before openEditAddress runs, so it is already closed
                // when the handoff starts; any type value gives this order.
                confirmDialog.dismiss();
                CheckoutFragment.openEditAddress(this.fragment, this.address);
                break;
            default:
                confirmDialog.dismiss();
                CheckoutFragment.openEditAddress(this.fragment, this.address);
                break;
        }
    }
}
