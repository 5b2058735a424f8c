/*
 * Opens the edit-address screen for an address chosen in the address list. onAddressSelected works
 * out two delivery flags from the address's delivery method and packs them, with the address, into
 * an EditAddressArgs inside a Bundle. It then navigates with that Bundle and registers an
 * AddressResultHandler on the fragment for ADDRESS_RESULT_KEY. onCountSelected does nothing.
 */
package addresslist;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentKt;
import androidx.navigation.Navigation;

import app.callbacks.AddressSelectionCallback;

import editaddress.EditAddressArgs;

import com.belrator.android.network.model.address.Address;
import com.belrator.android.ui.profile.addresslist.AddressListFragment;

import ro.belrator.global.R;

import kotlin.jvm.internal.Intrinsics;

public final class AddressEditListener implements AddressSelectionCallback {

    /**
     * Both flags are cleared and set again from the delivery method of each selected address, so
     * every edit reflects only the address being edited.
     */
    public boolean fastDeliverySelected;

    public boolean storePickupSelected;

    public final AddressListFragment fragment;

    public AddressEditListener(AddressListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAddressSelected(Address address) {
        // A null address throws here, before either flag is touched.
        Intrinsics.checkNotNullParameter(address, "address");
        fastDeliverySelected = false;
        storePickupSelected = false;

        // Intrinsics.areEqual tolerates a null delivery method, which leaves both flags false.
        if(Intrinsics.areEqual(address.getDeliveryMethod(), "FAST_DELIVERY")) {
            fastDeliverySelected = true;
        }

        // Either pickup variant sets the pickup flag. For example, STORE_PICKUP_CLICK_COLLECT
        // gives storePickupSelected true and fastDeliverySelected false.
        if(Intrinsics.areEqual(address.getDeliveryMethod(), "STORE_PICKUP")
                || Intrinsics.areEqual(address.getDeliveryMethod(), "STORE_PICKUP_CLICK_COLLECT")) {
            storePickupSelected = true;
        }

        EditAddressArgs bearer = new EditAddressArgs();
        bearer.address = address;
        bearer.editable = true;
        // The flags travel to the next screen only as these availability fields of the arguments.
        bearer.fastDeliveryAvailable = fastDeliverySelected;
        bearer.canAddDetail = Boolean.TRUE;
        bearer.storePickupAvailable = storePickupSelected;
        Bundle arguments = new Bundle();
        // The arguments are stored as Serializable under EDIT_ADDRESS_BEARER, so EditAddressArgs
        // and the Address it holds must be serializable.
        arguments.putSerializable("EDIT_ADDRESS_BEARER", bearer);
        arguments.putBoolean("CAN_POP_TO_BACK", true);
        FragmentActivity activity = fragment.requireActivity();
        Navigation.findNavController(activity, R.id.navHostFragment)
                .navigate(R.id.action_addressListFragment_to_addGlobalAddressFragment, arguments);
        // Each selection registers the handler again, and registering for the same key replaces
        // the earlier listener. This lets the edit screen's result reach this fragment.
        FragmentKt.setFragmentResultListener(fragment, "ADDRESS_RESULT_KEY", new AddressResultHandler(fragment));
    }

    @Override
    public final void onCountSelected(Integer count) {

    }
}
