/*
 * Gson TypeToken for ArrayList<Filter>; the subclass keeps the element type that erasure drops.
 */
package com.belrator.android.util;

import com.google.gson.reflect.TypeToken;
import com.belrator.android.network.model.product.Filter;

import java.util.ArrayList;

public final class PrefUtil$getFilterList$type$1 extends TypeToken<ArrayList<Filter>> {
}
