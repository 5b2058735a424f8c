/*
 * Gson TypeToken for CategoryEntity, read from this subclass's generic superclass.
 */
package com.belrator.android.util;

import com.google.gson.reflect.TypeToken;
import com.belrator.android.network.entity.CategoryEntity;

public final class PrefUtil$getCategory$type$1 extends TypeToken<CategoryEntity> {
}
