package functions;

/**
 * A yes/no test on one value.
 */
public interface Filter2 {
    boolean test(Object value);
}
