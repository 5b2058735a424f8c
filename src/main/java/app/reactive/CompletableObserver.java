package app.reactive;

/**
 * Callback for a completable source, which signals completion or an error and no values.
 */
public interface CompletableObserver {
    void onComplete();

    void onError(Throwable e);

    void onSubscribe(yb.b s);
}
