/*
 * Navigation action from the delivery-point screen to the billing-address destination, carrying
 * OPEN_BILLING_ADDRESS set to true. The constructor stores the flag in the arguments map,
 * getArguments copies it into a Bundle for the navigation component, and equals, hashCode and
 * toString all read it back through isOpenBillingAddress.
 */
package app.checkout.deliverypoint;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import ro.belrator.global.R;

public final class ActionDeliveryPointToBillingAddress implements NavDirections {
    /**
     * Raw map keyed by argument name. The constructor puts the single entry and nothing in this
     * class removes it, so isOpenBillingAddress can unbox it without a null check.
     */
    public final HashMap arguments = new HashMap();

    public ActionDeliveryPointToBillingAddress() {
        this.arguments.put("OPEN_BILLING_ADDRESS", true);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionDeliveryPointToBillingAddress actionDeliveryPointToBillingAddress = (ActionDeliveryPointToBillingAddress) object;
        // Two instances match when both hold the key and agree on its value. Because the
        // constructor always stores true, freshly built instances are always equal.
        return this.arguments.containsKey("OPEN_BILLING_ADDRESS") == actionDeliveryPointToBillingAddress.arguments.containsKey("OPEN_BILLING_ADDRESS") && isOpenBillingAddress() == actionDeliveryPointToBillingAddress.isOpenBillingAddress();
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("OPEN_BILLING_ADDRESS")) {
            bundle.putBoolean("OPEN_BILLING_ADDRESS", ((Boolean) this.arguments.get("OPEN_BILLING_ADDRESS")).booleanValue());
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_delivery_point_to_billing_address;
    }

    public final boolean isOpenBillingAddress() {
        return ((Boolean) this.arguments.get("OPEN_BILLING_ADDRESS")).booleanValue();
    }

    @Override
    public final int hashCode() {
        // Example: with the flag true, (1 + 31) * 31 = 992, plus the constant that toString prints
        // as actionId.
        return (31 * ((isOpenBillingAddress() ? 1 : 0) + 31)) + 2131361899;
    }

    @Override
    public final String toString() {
        return "ActionDeliveryPointToBillingAddress(actionId=2131361899){OPENBILLINGADDRESS=" + isOpenBillingAddress() + "}";
    }
}
