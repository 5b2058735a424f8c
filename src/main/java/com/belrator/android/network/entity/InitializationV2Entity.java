/*
 * Response wrapper for a guest session id read from the JSON key "guestSessionId"; the constructor
 * rejects null and the final field never changes afterwards.
 */
package com.belrator.android.network.entity;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class InitializationV2Entity extends BaseEntity {
    @SerializedName("guestSessionId")
    private final String guestSessionId;

    public final String getGuestSessionId() {
        return this.guestSessionId;
    }

    public InitializationV2Entity(String guestSessionId) {
        super();
        Intrinsics.checkNotNullParameter(guestSessionId, "guestSessionId");
        this.guestSessionId = guestSessionId;
    }
}
