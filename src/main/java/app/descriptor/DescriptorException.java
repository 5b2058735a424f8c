/*
 * Unchecked exception carrying a message and, optionally, the ClassCastException behind it.
 */
package app.descriptor;

public final class DescriptorException extends RuntimeException {

    public DescriptorException(String message) {
        super(message);
    }

    public DescriptorException(String message, ClassCastException classCastException) {
        super(message, classCastException);
    }
}
