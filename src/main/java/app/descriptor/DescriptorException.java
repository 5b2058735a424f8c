package app.descriptor;

public final class DescriptorException extends RuntimeException {

    public DescriptorException(String str) {
        super(str);
    }

    /**
     * Keeps the failed cast as the cause, so its stack trace is reported with this message.
     */
    public DescriptorException(String str, ClassCastException classCastException) {
        super(str, classCastException);
    }
}
