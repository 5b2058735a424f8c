package com.belrator.android.network.interceptor;

import android.content.Context;

import com.belrator.android.network.entity.GetConfigEntity;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import kd.l_2;

import config.ConfigHelper;

import app.analytics.h0_2;
import app.analytics.l0_2;
import app.analytics.n0_2;
import app.analytics.o_2;
import app.analytics.t_2;
import app.analytics.u_2;
import app.analytics.v_2;
import app.analytics.w_2;
import app.analytics.y_2;

import rd.c_2;

import tc.s_2;
import kotlin.jvm.internal.Intrinsics;

import urls.ApiHosts;

import app.data.source.f_2;

/**
 * Rewrites each request onto the base URL saved in preferences. Requests for CDN hosts (while CDN
 * mode is on) or for ApiHosts.hosts are forwarded untouched.
 */
public final class ChangeableBaseUrlInterceptor implements y_2 {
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
    public n0_2 intercept(qd.x_2 chain) throws IOException {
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
            String[] cdnHosts = x_2.cdnHosts;
            int cdnHostCount = cdnHosts.length;

            for (int index = 0; index < cdnHostCount; ++index) {
                String cdnHost = cdnHosts[index];
                if (l_2.K(((f_2) chain).f.b.j, cdnHost, false)) {
                    return ((f_2) chain).b(((f_2) chain).f);
                }
            }
        }

        String[] hosts = ApiHosts.hosts;
        int hostCount = hosts.length;

        // The first match forwards the original request and skips all rewriting below.
        for (int index = 0; index < hostCount; ++index) {
            String s = hosts[index];

            if (l_2.L(((f_2) chain).f.b.j, s)) {
                return ((f_2) chain).b(((f_2) chain).f);
            }
        }

        String savedBaseUrl = this.context.getSharedPreferences("", 0).getString("SERVICE_BASE_URL", this.baseUrl);
        // The getString default only covers a missing key. A stored "" or the literal string
        // "null" also fall back to the constructor's baseUrl.
        if (savedBaseUrl == null || Intrinsics.areEqual(savedBaseUrl, "null") || savedBaseUrl != null && savedBaseUrl.length() == 0) {
            savedBaseUrl = this.baseUrl;
        }

        v_2 baseUrlBuilder = new v_2();
        baseUrlBuilder.f(null, savedBaseUrl);
        w_2 baseHttpUrl = baseUrlBuilder.b();
        v_2 urlBuilder = new v_2();
        urlBuilder.h(baseHttpUrl.b);
        urlBuilder.e(baseHttpUrl.e);

        // Base path segments go first, skipping empty and "null" ones, so the request path is
        // appended after them.
        for (String segment : (List<String>) baseHttpUrl.g) {
            if (segment.length() > 0 && !Intrinsics.areEqual(segment, "null")) {
                urlBuilder.g(false, false, 0, segment.length(), segment);
            }
        }
        f_2 realChain_one = (f_2) chain;
        h0_2 realCall_one = realChain_one.f;

        for (String segment : (List<String>) realCall_one.b.g) {
            // A segment is skipped when l_2.K matches it against the URL built so far, which keeps
            // base-path segments from being repeated.
            if (segment.length() > 0 && !Intrinsics.areEqual(segment, "null") && !l_2.K(urlBuilder.toString(), segment, false)) {
                urlBuilder.g(false, false, 0, segment.length(), segment);
            }
        }
        w_2 actualURL = realCall_one.b;
        boolean hasQuery;
        hasQuery = actualURL.h != null;
        if (hasQuery) {
            if (actualURL.h != null) {
                StringBuilder sb = new StringBuilder();
                o_2.a0(actualURL.h, sb);
                String str = sb.toString();
                // Empty tokens between "&&" are dropped by StringTokenizer.
                StringTokenizer st = new StringTokenizer(str, "&", false);
                while (st.hasMoreElements()) {
                    String token = st.nextElement().toString();
                    StringTokenizer st1 = new StringTokenizer(token, "=", false);
                    int pos = 0;
                    String key = "";
                    String value = "";
                    // Example: "a=b=c" gives key a and value c, because pos stays 1 and later
                    // pieces overwrite value. "a" alone gives value "". "=x" gives key x, since
                    // the leading "=" is skipped.
                    while (st1.hasMoreElements()) {
                        String value2 = st1.nextElement().toString();
                        if (pos == 0) {
                            key = value2;
                            pos++;
                        } else if (pos == 1) {
                            value = value2;
                        }
                    }
                    urlBuilder.a(key, value);
                }
            }
        }
        Map tags = new LinkedHashMap();
        String m = realCall_one.c;
        l0_2 body = realCall_one.e;
        Map ct = realCall_one.f;
        // The tags are copied so the new request does not share the original's map.
        if (((Map) ct).isEmpty()) {
            tags = new LinkedHashMap();
        } else {
            tags = new LinkedHashMap(ct);
        }
        t_2 builder = realCall_one.d.f();
        w_2 actualUrl = urlBuilder.b();
        u_2 actHeaders = builder.c();
        byte[] headers = c_2.a;
        Map immutableTags;
        if (tags.isEmpty()) {
            immutableTags = s_2.a;
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap(tags));
        }

        // Method, headers and body carry over from the original request; only the URL changes.
        h0_2 req = new h0_2(actualUrl, m, actHeaders, body, immutableTags);
        return realChain_one.b(req);
    }
}
