package com.belrator.android.model.login;

import kotlin.jvm.internal.Intrinsics;

public final class LoginErrorMessage {
    private final int type;
    private final String message;

    /**
     * Immutable pair; the message must be non-null, and type is any int, unchecked here.
     */
    public LoginErrorMessage(int type, String message) {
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
