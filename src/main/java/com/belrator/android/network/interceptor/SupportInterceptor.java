/*
 * Adds the app's common headers to each outgoing request: session, customer or guest identity, app
 * version, culture, country, region, platform, photo size, warehouse group, device id and user
 * agent, read mostly from ConfigHelper on every call. The exact token URL instead gets a fresh
 * copy of the original request with only four payment headers. Other requests whose URL contains a
 * listed endpoint path also carry sensor data from CYFMonitor.
 */
package com.belrator.android.network.interceptor;

import android.content.Context;
import android.provider.Settings;

import com.belrator.android.network.entity.GetConfigEntity;

import java.util.Locale;

import app.core2.ApiConstants;

import kotlin.text.StringsKt;

import config.ConfigHelper;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import kotlin.jvm.internal.Intrinsics;

import com.cyberfend.cyfsecurity.CYFMonitor;

public final class SupportInterceptor implements Interceptor {
    private final Context mcontext;

    public final Context getMcontext() {
        return this.mcontext;
    }

    public SupportInterceptor(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.mcontext = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();
        String sessionToken = ConfigHelper.getSessionToken(this.mcontext);
        // A null or empty token adds no sessionToken header.
        if (sessionToken != null && sessionToken.length() > 0) {
            requestBuilder.addHeader("sessionToken", sessionToken);
        }
        if (ConfigHelper.getCustomerId(this.mcontext) != null) {
            String customerId = ConfigHelper.getCustomerId(this.mcontext);
            // customerId is sent unless it is empty or parses to zero. A non-numeric stored value
            // does not count as zero.
            if (!(customerId != null && Long.valueOf(0L).equals(StringsKt.toLongOrNull(customerId)))) {
                String currentCustomerId = ConfigHelper.getCustomerId(this.mcontext);
                if (currentCustomerId != null && currentCustomerId.length() != 0) {
                    requestBuilder.addHeader("customerId", String.valueOf(ConfigHelper.getCustomerId(this.mcontext)));
                }
            }
        }
        // The guest id is sent only when there is no usable customer id: null, empty or exactly
        // "0". Customer "0" with a guest id sends guestSessionId and no customerId; customer "42"
        // sends customerId only.
        String guestSessionId = ConfigHelper.getGuestSessionId(this.mcontext);
        if (guestSessionId != null && guestSessionId.length() > 0) {
            String customerId = ConfigHelper.getCustomerId(this.mcontext);
            if (customerId == null || customerId.length() == 0 || StringsKt.equals(ConfigHelper.getCustomerId(this.mcontext), "0", false)) {
                requestBuilder.addHeader("guestSessionId", ConfigHelper.getGuestSessionId(this.mcontext));
            }
        }
        requestBuilder.addHeader("versionCode", "1.0.13");
        String culture = null;
        // toLanguageTag gives a BCP 47 tag such as "en-US"; with no stored locale the header falls
        // back to "tr-TR".
        Locale locale = ConfigHelper.getLocale(this.mcontext, (Locale) null);
        if (locale != null) {
            culture = locale.toLanguageTag();
        }
        requestBuilder.addHeader("culture", culture == null ? "tr-TR" : culture);
        requestBuilder.addHeader("countryId", ConfigHelper.getCountryId(this.mcontext));
        // A stored empty region id is replaced by "1"; a missing one already defaults to "1" in
        // the lookup.
        String regionId = ConfigHelper.getString(this.mcontext, "DEFAULT_REGION_ID", "1");
        if (regionId == null || regionId.length() == 0) {
            regionId = "1";
        } else {
            regionId = ConfigHelper.getString(this.mcontext, "DEFAULT_REGION_ID", "1");
        }
        requestBuilder.addHeader("regionId", regionId);
        requestBuilder.addHeader("platform", "android");
        requestBuilder.addHeader("photoSize", "2X");
        GetConfigEntity config = ConfigHelper.getConfig(this.mcontext);
        String warehouseGroupId;
        // Missing config and a null warehouse group id both send "1".
        if (config == null || (warehouseGroupId = config.getWarehouseGroupId()) == null) {
            warehouseGroupId = "1";
        }
        requestBuilder.addHeader("warehouseGroupId", warehouseGroupId);
        String androidId = Settings.Secure.getString(this.mcontext.getContentResolver(), "android_id");
        // The request fails here, before it is sent, if the device returns no ANDROID_ID.
        Intrinsics.checkNotNullExpressionValue(androidId, "getString(mcontext.conte\u2026       Secure.ANDROID_ID)");
        requestBuilder.addHeader("environmentId", androidId);
        requestBuilder.addHeader("User-Agent", ApiConstants.userAgent);
        // Token requests get only the payment provider headers
        if (Intrinsics.areEqual(request.url().toString(), "https://api.paymentsos.com/tokens")) {
            // Built from the original request, not requestBuilder, so none of the headers added
            // above reach the token URL; the match is on the whole URL string, so any query string
            // makes it miss.
            Request.Builder tokenRequestBuilder = request.newBuilder();
            tokenRequestBuilder.addHeader("app_id", "YOUR_APP_ID");
            tokenRequestBuilder.addHeader("public_key", "YOUR_PUBLIC_KEY");
            tokenRequestBuilder.addHeader("api-version", "1.3.0");
            tokenRequestBuilder.addHeader("x-payments-os-env", "live");
            return chain.proceed(tokenRequestBuilder.build());
        }
        // Adding Sensor data to Api Interceptor
        for (String path : ApiConstants.endpointPaths) {
            // Matching is a substring test on the full URL; addHeader appends, so each listed path
            // found adds its own X-acf-sensor-data header.
            if (StringsKt.contains(request.url().toString(), path, false)) {
                String sensorData;
                // The lock means no two requests through this interceptor read the sensor data at
                // the same time.
                synchronized (CYFMonitor.class) {
                    sensorData = CYFMonitor.getSensorData();
                }
                Intrinsics.checkNotNullExpressionValue(sensorData, "getSensorData()");
                requestBuilder.addHeader("X-acf-sensor-data", sensorData);
            }
        }
        // Every other request goes out with the accumulated headers; addHeader never replaces a
        // header the request already had.
        return chain.proceed(requestBuilder.build());
    }
}
