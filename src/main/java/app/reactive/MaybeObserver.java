package app.reactive;

/**
 * Callback for a source that ends with one value, with none, or with an error.
 */
public interface MaybeObserver {
	void onSubscribe(yb.b disposable);

	void onComplete();

	void onError(Throwable throwable);

	void onSuccess(Object t);
}
