/*
 * Immutable pair of an int type code and a message for registration errors; the message is not
 * null-checked and may be null.
 */
package com.belrator.android.model.register;

public final class RegisterErrorMessage {
    private final int type;
    private final String message;


    public RegisterErrorMessage(int type, String message) {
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
