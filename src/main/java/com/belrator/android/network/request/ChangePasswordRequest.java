/*
 * Immutable body for a password change, sent as "oldPassword" and "password". Both constructor
 * arguments are checked for null, so the getters never return null.
 */
package com.belrator.android.network.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordRequest {
    @SerializedName("oldPassword")
    private final String oldPassword;
    @SerializedName("password")
    private final String password;

    /**
     * The current password comes first and the new one second; both are Strings, so swapping them
     * still compiles.
     */
    public ChangePasswordRequest(String oldPassword, String password) {
        Intrinsics.checkNotNullParameter(oldPassword, "oldPassword");
        Intrinsics.checkNotNullParameter(password, "password");
        this.oldPassword = oldPassword;
        this.password = password;
    }

    public final String getOldPassword() {
        return this.oldPassword;
    }

    public final String getPassword() {
        return this.password;
    }
}
