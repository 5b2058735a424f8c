/*
 * Immutable pair of an int type code and a message for customer update errors; the message is not
 * null-checked, so it may be null.
 */
package com.belrator.android.model.personalinfo;

public final class UpdateCustomerErrorMessage {
    private final int type;
    private final String message;


    public UpdateCustomerErrorMessage(int type, String message) {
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
