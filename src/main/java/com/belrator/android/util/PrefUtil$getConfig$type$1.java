package com.belrator.android.util;

import com.google.gson.reflect.TypeToken;
import com.belrator.android.network.entity.GetConfigEntity;

/**
 * @noinspection unused
 */
public final class PrefUtil$getConfig$type$1 extends TypeToken<GetConfigEntity> {
}
