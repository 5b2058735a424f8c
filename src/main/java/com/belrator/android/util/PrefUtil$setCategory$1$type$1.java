package com.belrator.android.util;

import com.google.gson.reflect.TypeToken;
import com.belrator.android.network.entity.CategoryEntity;

/**
 * CategoryEntity tipi
 * @noinspection unused
*/
public final class PrefUtil$setCategory$1$type$1 extends TypeToken<CategoryEntity> {
}
