/*
 * An in-memory OkHttp CookieJar that keeps only the cookie list from the most recent response. It
 * starts with an empty list, each save replaces the whole list instead of merging, and each load
 * returns a new list of the stored cookies whose matches(url) is true.
 */
package app.cookies;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

// Custom cookie storage
public final class CookieStore implements CookieJar {

    public List cookies;

    public CookieStore() {
        List list = Collections.emptyList();
        Intrinsics.checkNotNullExpressionValue(list, "emptyList()");
        this.cookies = list;
    }

    @Override
    public final void saveFromResponse(HttpUrl url, List cookies) {
        Intrinsics.checkNotNullParameter(url, "url");
        // Each entry is checked to be a Cookie
        for (Cookie cookie : (List<Cookie>) cookies) {}
        // Replaces rather than merges, so cookies saved from an earlier response are dropped.
        this.cookies = cookies;
    }

    @Override
    public final List loadForRequest(HttpUrl url) {
        Intrinsics.checkNotNullParameter(url, "url");
        List<Cookie> matching = new ArrayList<>();
        for (Cookie cookie : (List<Cookie>) this.cookies) {
            // Cookie.matches compares the URL's host, path and scheme with the cookie's domain,
            // path and secure flag.
            if (cookie.matches(url)) {
                matching.add(cookie);
            }
        }
        return matching;
    }
}
