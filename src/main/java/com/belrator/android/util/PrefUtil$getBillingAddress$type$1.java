/*
 * Gson TypeToken for Address, read from this subclass's generic superclass.
 */
package com.belrator.android.util;

import com.google.gson.reflect.TypeToken;
import com.belrator.android.network.model.address.Address;

public final class PrefUtil$getBillingAddress$type$1 extends TypeToken<Address> {
}
