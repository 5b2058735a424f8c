package app.reactive;

/**
 * A result that carries one value (MultiTypeHandler type 11, for a message that can be shown).
 */
public final class Payload {
    public final Object value;

    private Payload(Object value) {
        this.value = value;
    }

    public static Payload of(Object value) {
        return new Payload(value);
    }
}
