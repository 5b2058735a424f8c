package com.belrator.android.network.data;

import android.content.Context;

import rc.a_2;

/**
 * Each get() builds a fresh AppPreferencesHelper; nothing is cached here.
 */
public final class AppPreferencesHelper_Factory implements a_2 {

    private final a_2 contextProvider;

    @Override
    public AppPreferencesHelper get() {
        // The provider must yield a Context, or the cast throws ClassCastException.
        return newInstance((Context) this.contextProvider.get());
    }

    public static AppPreferencesHelper_Factory create(a_2 contextProvider) {
        return new AppPreferencesHelper_Factory(contextProvider);
    }

    public static AppPreferencesHelper newInstance(Context context) {
        return new AppPreferencesHelper(context);
    }

    public AppPreferencesHelper_Factory(a_2 contextProvider) {
        this.contextProvider = contextProvider;
    }
}
