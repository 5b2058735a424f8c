/*
 * Launcher screen that shows SplashFragment in fragment_container, and closes itself instead when
 * it is not its task's root.
 */
package com.belrator.android.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import injection.HiltSplashActivityBase;

import java.util.LinkedHashMap;

import app.splash.SplashFragment;

import ro.belrator.global.R;

import kotlin.jvm.internal.Intrinsics;

public final class SplashActivity extends HiltSplashActivityBase {
    public SplashActivity() {
        new LinkedHashMap<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // A copy that is not the root of its task finishes at once, before any fragment is added.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        // A recreated splash keeps the fragment restored from its saved state.
        if (savedInstanceState != null) {
            return;
        }
        // Reached only on first creation, so the fragment is added once.
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(beginTransaction, "supportFragmentManager.beginTransaction()");
        beginTransaction.add(R.id.fragment_container, new SplashFragment());
        beginTransaction.commit();
    }
}
