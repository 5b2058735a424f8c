/*
 * Inflates fast_delivery_info_view and fills its one text view, once, with a localized message
 * rendered from HTML markup; nothing updates it after construction.
 */
package com.belrator.android.ui.component;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.belrator.android.base.view.textview.BaseTextViewRegular;

import java.util.LinkedHashMap;

import app.common.AppUtils;

import ro.belrator.global.R;

import kotlin.jvm.internal.Intrinsics;

public final class FastDeliveryInfoView extends RelativeLayout {

    public FastDeliveryInfoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Local to the constructor and used for one lookup only, so the class keeps no cache
        // field.
        LinkedHashMap viewCache = new LinkedHashMap();
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(getContext()).inflate(R.layout.fast_delivery_info_view, this, true);
        Integer num = R.id.textView;
        View viewById = (View) viewCache.get(num);
        if (viewById == null) {
            viewById = this.findViewById(R.id.textView);
            if (viewById != null) {
                viewCache.put(num, viewById);
            } else {
                viewById = null;
            }
        }
        TextView textView = (BaseTextViewRegular) viewById;
        if (textView != null) {
            Context itContext = this.getContext();
            CharSequence message;
            if (itContext != null) {

                // Fetches the fastDeliveryInfo_android string with the localized deliveryProblem
                // string passed as an extra argument, both through AppUtils with this view's
                // context.
                String localizedStringFromContext = AppUtils.getLocalizedStringFromContext(itContext, R.string.fastDeliveryInfo_android, AppUtils.getLocalizedStringFromContext(itContext, R.string.deliveryProblem));
                // API 24 and up use HtmlCompat in legacy mode, and older versions fall back to the
                // one-argument Html.fromHtml; either way the markup becomes styled text for
                // setText.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    message = HtmlCompat.fromHtml(localizedStringFromContext, HtmlCompat.FROM_HTML_MODE_LEGACY);
                    Intrinsics.checkNotNullExpressionValue(message, "fromHtml(message, Html.FROM_HTML_MODE_LEGACY)");
                } else {
                    message = Html.fromHtml(localizedStringFromContext);
                    Intrinsics.checkNotNullExpressionValue(message, "fromHtml(message)");
                }
            } else {
                // Without a context the text view is cleared.
                message = "";
            }
            textView.setText(message);
        }
    }
}
