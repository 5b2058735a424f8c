/*
 * Immutable pair of an int type code and a confirmation error message; a null message makes the
 * constructor throw before any field is set.
 */
package com.belrator.android.model.confirmation;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmationErrorMessage {
    private final int type;
    private final String message;

    public ConfirmationErrorMessage(int type, String message) {
        Intrinsics.checkNotNullParameter(message, "message");

        this.type = type;
        this.message = message;
    }

    public final String getMessage() {
        return this.message;
    }

    public final int getType() {
        return this.type;
    }
}
