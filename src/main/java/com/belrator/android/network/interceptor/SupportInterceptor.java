package com.belrator.android.network.interceptor;

import android.content.Context;
import android.provider.Settings;

import com.belrator.android.network.entity.GetConfigEntity;

import java.util.Locale;

import app.core2.ApiConstants;

import kd.l_2;

import config.ConfigHelper;

import app.analytics.g0_2;
import app.analytics.h0_2;
import app.analytics.n0_2;
import app.analytics.y_2;

import kotlin.jvm.internal.Intrinsics;

import u0.c_2;

import app.data.source.f_2;

public final class SupportInterceptor implements y_2 {
    private final Context mcontext;

    public final Context getMcontext() {
        return this.mcontext;
    }

    public SupportInterceptor(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.mcontext = context;
    }

    /**
     * Adds session, customer and device headers to each request. Requests to the payment tokens
     * URL instead get only their own headers.
     */
    @Override
    public n0_2 intercept(qd.x_2 chain) {
        Intrinsics.checkNotNullParameter(chain, "chain");
        f_2 realChain = (f_2) chain;
        h0_2 request = realChain.f;
        g0_2 requestBuilder = new g0_2(request);
        String sessionToken = ConfigHelper.getSessionToken(this.mcontext);
        if (sessionToken != null && sessionToken.length() > 0) {
            requestBuilder.a("sessionToken", sessionToken);
        }
        if (ConfigHelper.getCustomerId(this.mcontext) != null) {
            String customerId = ConfigHelper.getCustomerId(this.mcontext);
            // customerId is sent only when it parses to a nonzero long. Here the stored value must
            // be numeric, or parseLong throws.
            if (!(customerId != null && Long.parseLong(customerId) == 0L)) {
                String currentCustomerId = ConfigHelper.getCustomerId(this.mcontext);
                if (currentCustomerId != null && currentCustomerId.length() != 0) {
                    requestBuilder.a("customerId", String.valueOf(ConfigHelper.getCustomerId(this.mcontext)));
                }
            }
        }
        String guestSessionId = ConfigHelper.getGuestSessionId(this.mcontext);
        if (guestSessionId != null && guestSessionId.length() > 0) {
            String customerId = ConfigHelper.getCustomerId(this.mcontext);
            // guestSessionId is sent only for guests: when the customer id is absent, empty, or
            // matches "0".
            if (customerId == null || customerId.length() == 0 || l_2.M(ConfigHelper.getCustomerId(this.mcontext), "0", false)) {
                requestBuilder.a("guestSessionId", ConfigHelper.getGuestSessionId(this.mcontext));
            }
        }
        // A fixed string, not read from the installed package.
        requestBuilder.a("versionCode", "1.0.13");
        String culture = null;
        Locale locale = ConfigHelper.getLocale(this.mcontext, (Locale) null);
        if (locale != null) {
            culture = locale.toLanguageTag();
        }
        // With no saved locale, the culture falls back to "tr-TR".
        requestBuilder.a("culture", culture == null ? "tr-TR" : culture);
        requestBuilder.a("countryId", ConfigHelper.getCountryId(this.mcontext));
        String regionId = ConfigHelper.getString(this.mcontext, "DEFAULT_REGION_ID", "1");
        // A missing or empty region falls back to "1". Otherwise the stored value is read again.
        if (regionId == null || regionId.length() == 0) {
            regionId = "1";
        } else {
            regionId = ConfigHelper.getString(this.mcontext, "DEFAULT_REGION_ID", "1");
        }
        requestBuilder.a("regionId", regionId);
        requestBuilder.a("platform", "android");
        requestBuilder.a("photoSize", "2X");
        GetConfigEntity config = ConfigHelper.getConfig(this.mcontext);
        String warehouseGroupId;
        // A missing config or warehouse group id falls back to "1".
        if (config == null || (warehouseGroupId = config.getWarehouseGroupId()) == null) {
            warehouseGroupId = "1";
        }
        requestBuilder.a("warehouseGroupId", warehouseGroupId);
        String androidId = Settings.Secure.getString(this.mcontext.getContentResolver(), "android_id");
        Intrinsics.checkNotNullExpressionValue(androidId, "getString(mcontext.conte\u2026       Secure.ANDROID_ID)");
        requestBuilder.a("environmentId", androidId);
        requestBuilder.a("User-Agent", ApiConstants.userAgent);
        // Token requests get only the payment provider headers
        if (Intrinsics.areEqual(realChain.f.b.j, "https://api.paymentsos.com/tokens")) {
            g0_2 tokenRequestBuilder = new g0_2(request);
            tokenRequestBuilder.a("app_id", "YOUR_APP_ID");
            tokenRequestBuilder.a("public_key", "YOUR_PUBLIC_KEY");
            tokenRequestBuilder.a("api-version", "1.3.0");
            tokenRequestBuilder.a("x-payments-os-env", "live");
            return realChain.b(tokenRequestBuilder.b());
        }
        // Adding Sensor data to Api Interceptor
        for (String path : ApiConstants.endpointPaths) {
            if (l_2.K(realChain.f.b.j, path, false)) {
                String sensorData;
                // The lock means no two requests through this interceptor call c_2.b() at the same
                // time.
                synchronized (t.a_2.class) {
                    sensorData = c_2.b();
                }
                Intrinsics.checkNotNullExpressionValue(sensorData, "getSensorData()");
                requestBuilder.a("X-acf-sensor-data", sensorData);
            }
        }
        return realChain.b(requestBuilder.b());
    }
}
