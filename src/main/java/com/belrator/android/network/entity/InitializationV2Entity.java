package com.belrator.android.network.entity;

import com.google.gson.annotations.SerializedName;

import tc.x_2;

/**
 * The value comes from JSON key "guestSessionId". The field is final and has no setter.
 */
public final class InitializationV2Entity extends BaseEntity {
    @SerializedName("guestSessionId")
    private final String guestSessionId;

    public final String getGuestSessionId() {
        return this.guestSessionId;
    }

    public InitializationV2Entity(String guestSessionId) {
        super(null, 1, null);
        x_2.i(guestSessionId, "guestSessionId");
        this.guestSessionId = guestSessionId;
    }
}
