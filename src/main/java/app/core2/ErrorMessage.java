package app.core2;

/** An error a screen shows: a code that tells errors apart and the text shown for it. */
public final class ErrorMessage {
    public final int code;
    public final String message;

    public ErrorMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
