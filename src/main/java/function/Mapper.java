package function;

/**
 * Maps one value to another.
 */
public interface Mapper<T, R> {
    R apply(T value);
}
