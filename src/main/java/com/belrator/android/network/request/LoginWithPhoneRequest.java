/*
 * Immutable login body keyed "phoneNumber" and "password". Both values are checked for null on
 * construction, so neither getter returns null.
 */
package com.belrator.android.network.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class LoginWithPhoneRequest {
    @SerializedName("password")
    private final String password;
    @SerializedName("phoneNumber")
    private final String phoneNumber;

    /**
     * Takes the phone number first and the password second; both are Strings, so swapped arguments
     * still compile.
     */
    public LoginWithPhoneRequest(String phoneNumber, String password) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(password, "password");
        this.phoneNumber = phoneNumber;
        this.password = password;
    }

    public final String getPassword() {
        return this.password;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }
}
