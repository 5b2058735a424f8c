package com.belrator.android.util;

import com.google.gson.reflect.TypeToken;
import com.belrator.android.network.model.warehouse.Store;

/**
 * Store Tipi
 * @noinspection unused
 */
public final class PrefUtil$setStore$1$type$1 extends TypeToken<Store> {
}
