/*
 * Hosts a PolicyFragment in a container view and passes it two strings read from the launching
 * intent. onCreate sets the layout, then copies the COME_GET_IT_WEB_VIEW and WEB_VIEW_HEADER
 * extras into spanType and toolbarTitle, turning null into an empty string. Only after that does
 * it call init, which bundles those fields as fragment arguments and commits an animated add. The
 * order matters because init reads the fields at the moment it is called.
 */
package com.belrator.android.ui.home.solvavo;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belrator.android.ui.policy.PolicyFragment;

import app.solvavo.HiltBaseComponentActivity;

import java.util.LinkedHashMap;

import ro.belrator.global.R;

import kotlin.jvm.internal.Intrinsics;

public final class ComeAndGetItNowWebActivity extends HiltBaseComponentActivity {
    public String spanType;
    public String toolbarTitle;

    public ComeAndGetItNowWebActivity() {
        // Both fields start as empty strings, so they are non-null even before onCreate reads the
        // extras.
        String empty = "";
        this.spanType = empty;
        this.toolbarTitle = empty;
        new LinkedHashMap();
    }

    public final void init() {
        Bundle args = new Bundle();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(beginTransaction, "fm.beginTransaction()");
        Fragment policyFragment = new PolicyFragment();
        args.putString("spanType", this.spanType);
        args.putString("toolbarTitle", this.toolbarTitle);
        policyFragment.setArguments(args);
        // The first two animations run for this add; the last two apply only if this transaction
        // is later popped.
        beginTransaction.setCustomAnimations(R.anim.slide_in_from_up, R.anim.slide_out_to_down, R.anim.slide_in_from_down, R.anim.slide_out_to_up);
        // The container must exist in the layout set in onCreate, so init must not run before
        // setContentView.
        beginTransaction.add(R.id.come_and_get_now_webview_container, policyFragment);
        beginTransaction.commit();
    }

    @Override // androidx.fragment.app.FragmentActivity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_come_and_get_it_now_web);
        String spanTypeExtra = getIntent().getStringExtra("COME_GET_IT_WEB_VIEW");
        if (spanTypeExtra == null) {
            spanTypeExtra = "";
        }
        this.spanType = spanTypeExtra;
        String headerExtra = getIntent().getStringExtra("WEB_VIEW_HEADER");
        this.toolbarTitle = headerExtra != null ? headerExtra : "";
        // On recreation the FragmentManager restores the fragment itself, so adding it again would
        // put a second copy in the container.
        if (savedInstanceState == null) {
            init();
        }
    }
}
