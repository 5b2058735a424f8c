/*
 * Shows a static web page. The title and URL come from the TITLE and WEB_URL intent extras; the
 * toolbar shows the title and the WebView loads the URL.
 */
package com.belrator.android.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.belrator.android.base.view.textview.BaseTextViewBold;

import java.util.LinkedHashMap;

import ro.belrator.global.R;

import kotlin.jvm.internal.Intrinsics;

public final class StaticPageWebViewActivity extends AppCompatActivity {
    /**
     * Maps view ids to views for _$_findCachedViewById, so each view is looked up once.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap<>();

    public final void onCloseButton(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_static_page_web_view);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Missing keys fall back to an empty title and URL; with no extras at all, the views
            // are left untouched.
            String string = extras.getString("TITLE", "");
            String string2 = extras.getString("WEB_URL", "");
            ((BaseTextViewBold) _$_findCachedViewById(R.id.contractToolbarTitle)).setText(string);
            ((WebView) _$_findCachedViewById(R.id.contractWebViewSpan)).loadUrl(string2);
        }
    }

    public final View _$_findCachedViewById(int id) {
        LinkedHashMap linkedHashMap = this.viewCache;
        View view = (View) linkedHashMap.get(id);
        // Only found views are cached, so an id absent from the layout is searched again on every
        // call and yields null.
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                linkedHashMap.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }
}
