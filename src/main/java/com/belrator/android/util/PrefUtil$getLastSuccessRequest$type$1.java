package com.belrator.android.util;

import com.google.gson.reflect.TypeToken;
import com.belrator.android.network.request.BaseRequest;

/** @noinspection rawtypes*/
public final class PrefUtil$getLastSuccessRequest$type$1 extends TypeToken<BaseRequest> {
}
