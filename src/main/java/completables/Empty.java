package completables;

/**
 * The result that completes with nothing, which every failure maps to (MultiTypeHandler type 15).
 */
public final class Empty {
    public static final Empty INSTANCE = new Empty();

    private Empty() {}
}
