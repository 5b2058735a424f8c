/*
 * Stores the referrer string of each received broadcast, overwriting the previous one; getReferrer
 * reads it back, null when absent, and clearReferrer removes it.
 */
package com.pelteno.insider.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * Keeps the referrer information in the shared preferences.
 */
public class ReferrerReceiver extends BroadcastReceiver {

    /**
     * The file and the key share the name "referrer"; all three methods must use the same pair.
     */
    private static final String SHARED_PREF = "referrer";
    private static final String SHARED_PREF_REFERRER = "referrer";

    public static void clearReferrer(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(SHARED_PREF_REFERRER).apply();
    }

    public static String getReferrer(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
        return preferences.getString(SHARED_PREF_REFERRER, null);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // With no referrer extra, putString with null removes the key, as clearReferrer does.
        // apply writes to disk asynchronously but updates memory at once, so getReferrer sees the
        // new value immediately.
        context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE).edit()
                .putString(SHARED_PREF_REFERRER, intent.getStringExtra("referrer")).apply();
    }
}
