/*
 * Immutable pair of an int type code and a password-change error message; a null message makes the
 * constructor throw before any field is set.
 */
package com.belrator.android.model.changepassword;

import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordErrorMessage {
    private final int type;
    private final String message;

    public ChangePasswordErrorMessage(int type, String message) {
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
