/*
 * Gson TypeToken for LastOrderStatusValues, read from this subclass's generic superclass.
 */
package com.belrator.android.util;

import com.google.gson.reflect.TypeToken;
import com.belrator.android.network.entity.LastOrderStatusValues;

public final class PrefUtil$getLastOrderStatusSummary$type$1 extends TypeToken<LastOrderStatusValues> {
}
