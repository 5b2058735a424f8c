/*
 * Gson TypeToken for Store, read from this subclass's generic superclass.
 */
package com.belrator.android.util;

import com.google.gson.reflect.TypeToken;
import com.belrator.android.network.model.warehouse.Store;

public final class PrefUtil$getStore$type$1 extends TypeToken<Store> {
}
