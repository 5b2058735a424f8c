/*
 * Gson TypeToken for GetConfigEntity, read from this subclass's generic superclass.
 */
package com.belrator.android.util;

import com.google.gson.reflect.TypeToken;
import com.belrator.android.network.entity.GetConfigEntity;

public final class PrefUtil$setConfig$1$type$1 extends TypeToken<GetConfigEntity> {
}
