package com.belrator.android.util;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/** @noinspection unused*/
public final class PrefUtil$getApplicationHandlerPref$type$1 extends TypeToken<HashMap<String, Boolean>> {
}
