package app.reactive;

import io.reactivex.FlowableSubscriber;

/**
 * Single hook that subscribes the given FlowableSubscriber handler.
 */
public interface SubscriberSink {
    void subscribeTo(FlowableSubscriber handler);
}
