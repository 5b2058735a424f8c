package common;

/**
 * A message that carries one value; unwrap hands the value on (MultiTypeHandler type 8).
 */
public interface Message {
    Object unwrap();
}
