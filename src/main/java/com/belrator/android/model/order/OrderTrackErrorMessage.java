/*
 * Immutable pair of an int type code and a message, fixed in the constructor; the message is not
 * null-checked, so it may be null.
 */
package com.belrator.android.model.order;

public final class OrderTrackErrorMessage {
    private final int type;
    private final String message;


    public OrderTrackErrorMessage(int type, String message) {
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
