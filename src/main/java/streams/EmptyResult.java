package streams;

/**
 * The result with no value, given for a message that can't be shown (MultiTypeHandler type 11).
 */
public final class EmptyResult {
    public static final EmptyResult INSTANCE = new EmptyResult();

    private EmptyResult() {}
}
