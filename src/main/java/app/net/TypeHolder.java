package app.net;

/**
 * Pairs a stream's reader with its listener, for a request task that uses both.
 */
public final class TypeHolder {

    public final Object reader;
    public final Object listener;

    public TypeHolder(Object reader, Object listener) {
        this.reader = reader;
        this.listener = listener;
    }
}
