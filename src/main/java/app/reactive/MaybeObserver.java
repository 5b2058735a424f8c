/*
 * Fixes RxJava's MaybeObserver to Object values and restates its four callbacks.
 */
package app.reactive;

public interface MaybeObserver extends io.reactivex.MaybeObserver<Object> {
	void onSubscribe(io.reactivex.disposables.Disposable disposable);

	void onComplete();

	void onError(Throwable throwable);

	void onSuccess(Object t);
}
