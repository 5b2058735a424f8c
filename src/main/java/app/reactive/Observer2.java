/*
 * Fixes RxJava's Observer to Object items and restates its four callbacks.
 */
package app.reactive;

public interface Observer2 extends io.reactivex.Observer<Object> {
	void onSubscribe(io.reactivex.disposables.Disposable disposable);

	void onNext(final Object value);

	void onComplete();

	void onError(Throwable e);
}
