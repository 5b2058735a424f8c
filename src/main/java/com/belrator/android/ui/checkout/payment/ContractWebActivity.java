/*
 * Shows a contract as HTML in a web view under a toolbar title, both passed in as intent extras.
 * createIntent writes the two keys that onCreate reads back, so the keys must match on both sides.
 * onCreate throws if the extras bundle or either string is missing. Views are looked up once and
 * then kept in a map for later calls.
 */
package com.belrator.android.ui.checkout.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.belrator.android.base.view.textview.BaseTextViewBold;

import java.util.LinkedHashMap;
import java.util.Objects;

import ro.belrator.global.R;

public final class ContractWebActivity extends AppCompatActivity {

    /**
     * Maps view ids to views already found, so repeated lookups skip findViewById.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();

    public String contractHtml = "";
    public String contractTitle = "";

    public final Intent createIntent(final Context context,
                                     final String contractSummarySale,
                                     final String contractTitle) {
        final Intent intent = new Intent(context, ContractWebActivity.class);
        final Bundle bundle = new Bundle();
        bundle.putString("CONTRACT_KEY", contractSummarySale);
        bundle.putString("CONTRACT_TITLE_KEY", contractTitle);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * On Close Button Click.
     * @param view view
     */
    public final void onCloseContract(View view) {
        onBackPressed();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_web);

        Bundle extras = getIntent().getExtras();
        // Throws here if the activity was started without extras, for example by an intent not
        // made with createIntent.
        Objects.requireNonNull(extras);

        String contractHtmlStr = extras.getString("CONTRACT_KEY");
        Objects.requireNonNull(contractHtmlStr);

        this.contractHtml = contractHtmlStr;
        String contractTitleStr = extras.getString("CONTRACT_TITLE_KEY");
        Objects.requireNonNull(contractTitleStr);


        // The title is shown as plain text, while the HTML is loaded with no base URL and no MIME
        // type, using UTF-8 as the encoding.
        this.contractTitle = contractTitleStr;
        ((BaseTextViewBold) this._$_findCachedViewById(R.id.contractToolbarTitle)).setText(this.contractTitle);
        ((WebView) this._$_findCachedViewById(R.id.contractWebViewSpan)).loadDataWithBaseURL(null, this.contractHtml,
                null, "UTF-8", null);
    }

    /**
     * Returns the cached view for an id, or finds it and caches it. A failed lookup returns null
     * but is not cached, so it is tried again on the next call.
     */
    public final View _$_findCachedViewById(int viewId) {
        LinkedHashMap cache = this.viewCache;
        View view = (View) cache.get(viewId);
        if (view == null) {
            View found = this.findViewById(viewId);
            if (found == null) {
                return null;
            }

            cache.put(viewId, found);
            view = found;
        }

        return view;
    }
}
