/*
 * Event object carrying one CheckoutSection value; the constructor rejects null, and the final
 * field cannot change afterwards.
 */
package com.belrator.android.model.eventbus;

import app.core2.CheckoutSection;

import kotlin.jvm.internal.Intrinsics;

public final class CheckoutAnim {
    private final CheckoutSection enumCheckoutAnim;

    public CheckoutAnim(CheckoutSection enumCheckoutAnim) {
        Intrinsics.checkNotNullParameter(enumCheckoutAnim, "enumCheckoutAnim");

        this.enumCheckoutAnim = enumCheckoutAnim;
    }

    public final CheckoutSection getEnumCheckoutAnim() {
        return this.enumCheckoutAnim;
    }
}
