/*
 * Fixes RxJava's SingleObserver to Object values and restates its three callbacks.
 */
package app.reactive;

public interface SingleObserver extends io.reactivex.SingleObserver<Object> {
	void onSubscribe(io.reactivex.disposables.Disposable disposable);

	void onError(final Throwable e);

	void onSuccess(final Object value);
}
