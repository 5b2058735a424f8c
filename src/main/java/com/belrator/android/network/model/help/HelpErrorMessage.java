/*
 * Immutable pair of an int type code and a message text. The constructor rejects a null message,
 * so getMessage never returns null.
 */
package com.belrator.android.network.model.help;

import kotlin.jvm.internal.Intrinsics;

public final class HelpErrorMessage {
    private final String message;
    private final int type;

    public HelpErrorMessage(int type, String message) {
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
