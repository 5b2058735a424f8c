/*
 * Provider that builds an AppPreferencesHelper from a Context taken from another Provider; each
 * get call fetches the context and creates a new helper, nothing is cached here.
 */
package com.belrator.android.network.data;

import android.content.Context;

import javax.inject.Provider;

public final class AppPreferencesHelper_Factory implements Provider<AppPreferencesHelper> {

    private final Provider contextProvider;

    @Override
    public AppPreferencesHelper get() {
        // The raw provider's value is cast, so anything other than a Context fails here with
        // ClassCastException.
        return newInstance((Context) this.contextProvider.get());
    }

    public static AppPreferencesHelper_Factory create(Provider contextProvider) {
        return new AppPreferencesHelper_Factory(contextProvider);
    }

    public static AppPreferencesHelper newInstance(Context context) {
        return new AppPreferencesHelper(context);
    }

    public AppPreferencesHelper_Factory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }
}
