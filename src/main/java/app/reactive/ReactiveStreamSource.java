package app.reactive;

/**
 * Marker type that adds nothing to he.b.
 */
public interface ReactiveStreamSource extends he.b {

}
