package common;

/**
 * An event that carries one value; unwrap hands the value on (MultiTypeHandler type 10).
 */
public interface Event {
    Object unwrap();
}
