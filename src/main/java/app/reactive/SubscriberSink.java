package app.reactive;

/**
 * Single hook that subscribes the given gc.i_2 handler.
 */
public interface SubscriberSink {
    void subscribeTo(gc.i_2 handler);
}
