package app.reactive;

import org.reactivestreams.Publisher;

/**
 * Marker type that adds nothing to Publisher.
 */
public interface ReactiveStreamSource extends Publisher<Object> {

}
