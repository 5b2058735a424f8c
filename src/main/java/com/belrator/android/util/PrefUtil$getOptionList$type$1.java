package com.belrator.android.util;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/** @noinspection unused*/
public final class PrefUtil$getOptionList$type$1 extends TypeToken<ArrayList<Integer>> {
}
