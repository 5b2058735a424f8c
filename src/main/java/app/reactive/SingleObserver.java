package app.reactive;

/**
 * Callback for a source that ends in exactly one value or one error.
 */
public interface SingleObserver {
	void onSubscribe(yb.b disposable);

	void onError(final Throwable e);

	void onSuccess(final Object value);
}
