package com.belrator.android.network.interceptor;

import android.content.Context;

import com.belrator.android.network.entity.GetConfigEntity;

import java.io.IOException;
import java.util.List;

import kotlin.text.StringsKt;

import config.ConfigHelper;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import kotlin.jvm.internal.Intrinsics;

import urls.ApiHosts;

/**
 * Rewrites each request onto the base URL saved in preferences. Requests for CDN hosts (while CDN
 * mode is on) or for ApiHosts.hosts are forwarded untouched (the latter to PAYMENT_TOKEN_URL when
 * that setting is stored).
 */
public final class ChangeableBaseUrlInterceptor implements Interceptor {
    private String baseUrl;
    private Context context;

    public final String getBaseUrl() {
        return this.baseUrl;
    }

    public final void setBaseUrl(String baseUrl) {
        Intrinsics.checkNotNullParameter(baseUrl, "<set-?>");
        this.baseUrl = baseUrl;
    }

    public final Context getContext() {
        return this.context;
    }

    public final void setContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        this.context = context;
    }

    public ChangeableBaseUrlInterceptor(String baseUrl, Context context) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(context, "context");

        this.baseUrl = baseUrl;
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        GetConfigEntity config = ConfigHelper.getConfig(this.context);
        boolean cdnModeActive;
        // With no stored config, CDN mode counts as off.
        if (config != null) {
            cdnModeActive = config.getCdnModeActive();
        } else {
            cdnModeActive = false;
        }

        // CDN requests pass through unchanged while CDN mode is active
        if (cdnModeActive) {
            String[] cdnHosts = ApiHosts.cdnHosts;
            int cdnHostCount = cdnHosts.length;

            for (int index = 0; index < cdnHostCount; ++index) {
                String cdnHost = cdnHosts[index];
                if (StringsKt.contains(chain.request().url().toString(), cdnHost, false)) {
                    return chain.proceed(chain.request());
                }
            }
        }

        String[] hosts = ApiHosts.hosts;
        int hostCount = hosts.length;

        // The first match forwards the original request and skips all rewriting below.
        for (int index = 0; index < hostCount; ++index) {
            String s = hosts[index];

            if (StringsKt.contains(chain.request().url().toString(), s, false)) {
                // A stored PAYMENT_TOKEN_URL (a payment stand-in on this machine) takes the call instead.
                String movedUrl = this.context.getSharedPreferences("", Context.MODE_PRIVATE).getString("PAYMENT_TOKEN_URL", null);
                return chain.proceed(movedUrl == null ? chain.request() : chain.request().newBuilder().url(movedUrl).build());
            }
        }

        String savedBaseUrl = this.context.getSharedPreferences("", Context.MODE_PRIVATE).getString("SERVICE_BASE_URL", this.baseUrl);
        // The getString default only covers a missing key. A stored "" or the literal string
        // "null" also fall back to the constructor's baseUrl.
        if (savedBaseUrl == null || Intrinsics.areEqual(savedBaseUrl, "null") || savedBaseUrl != null && savedBaseUrl.length() == 0) {
            savedBaseUrl = this.baseUrl;
        }

        HttpUrl baseHttpUrl = HttpUrl.get(savedBaseUrl);
        HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
        urlBuilder.scheme(baseHttpUrl.scheme());
        urlBuilder.host(baseHttpUrl.host());
        // The base URL's port is kept too, so a base URL on another port than the scheme's
        // default is reached.
        urlBuilder.port(baseHttpUrl.port());

        // Base path segments go first, skipping empty and "null" ones, so the request path is
        // appended after them.
        for (String segment : baseHttpUrl.pathSegments()) {
            if (segment.length() > 0 && !Intrinsics.areEqual(segment, "null")) {
                urlBuilder.addPathSegment(segment);
            }
        }
        Request realCall_one = chain.request();
        List<String> baseSegments = urlBuilder.build().pathSegments();
        int repeated = 0;

        for (String segment : realCall_one.url().pathSegments()) {
            // Leading segments that repeat the base path, in its order, are skipped, which keeps
            // base-path segments from being repeated; every later segment is kept.
            if (repeated >= 0 && repeated < baseSegments.size() && segment.equals(baseSegments.get(repeated))) {
                repeated++;
            } else if (segment.length() > 0 && !Intrinsics.areEqual(segment, "null")) {
                repeated = -1;
                urlBuilder.addPathSegment(segment);
            }
        }
        HttpUrl actualURL = realCall_one.url();
        boolean hasQuery;
        hasQuery = actualURL.query() != null;
        if (hasQuery) {
            if (actualURL.query() != null) {
                // Names and values as OkHttp split them from the encoded query, so an "=" or an
                // escaped "&" stays inside its value. A name without "=" gets the value "".
                for (int index = 0; index < actualURL.querySize(); ++index) {
                    String value = actualURL.queryParameterValue(index);
                    urlBuilder.addQueryParameter(actualURL.queryParameterName(index), value == null ? "" : value);
                }
            }
        }
        // Method, headers, body and tags carry over from the original request; only the URL changes.
        Request req = realCall_one.newBuilder().url(urlBuilder.build()).build();
        return chain.proceed(req);
    }
}
