/*
 * Gson TypeToken for BaseRequest, read from this subclass's generic superclass.
 */
package com.belrator.android.util;

import com.google.gson.reflect.TypeToken;
import com.belrator.android.network.request.BaseRequest;

public final class PrefUtil$setLastSuccessRequest$1$type$1 extends TypeToken<BaseRequest> {
}
