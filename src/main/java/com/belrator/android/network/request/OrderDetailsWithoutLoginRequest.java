/*
 * Immutable lookup keyed by order number and e-mail, serialized as "orderNumber" and "email". Each
 * value must be non-null at construction.
 */
package com.belrator.android.network.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailsWithoutLoginRequest {
    @SerializedName("email")
    private final String email;
    @SerializedName("orderNumber")
    private final String orderNumber;

    /**
     * Takes the order number first and the e-mail second; swapping them still compiles because
     * both are Strings.
     */
    public OrderDetailsWithoutLoginRequest(String orderNumber, String email) {
        Intrinsics.checkNotNullParameter(orderNumber, "orderNumber");
        Intrinsics.checkNotNullParameter(email, "email");
        this.orderNumber = orderNumber;
        this.email = email;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getOrderNumber() {
        return this.orderNumber;
    }
}
