/*
 * Immutable header and body texts for a failed-session popup, both required non-null and fixed at
 * construction.
 */
package com.belrator.android.network.data;

import kotlin.jvm.internal.Intrinsics;

public final class SessionFailedPopUp {
    private final String header;
    private final String body;


    public final String getBody() {
        return this.body;
    }

    public final String getHeader() {
        return this.header;
    }

    public SessionFailedPopUp(String header, String body) {
        Intrinsics.checkNotNullParameter(header, "header");
        Intrinsics.checkNotNullParameter(body, "body");
        this.header = header;
        this.body = body;
    }
}
