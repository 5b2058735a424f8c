/*
 * Gson TypeToken for Environment, read from this subclass's generic superclass.
 */
package com.belrator.android.util;

import com.google.gson.reflect.TypeToken;

import app.core2.Environment;

public final class PrefUtil$getEnvironment$type$1 extends TypeToken<Environment> {
}
