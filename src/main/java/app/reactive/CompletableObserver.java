/*
 * Restates the three callbacks of RxJava's CompletableObserver under this package's type.
 */
package app.reactive;

public interface CompletableObserver extends io.reactivex.CompletableObserver {
    void onComplete();

    void onError(Throwable e);

    void onSubscribe(io.reactivex.disposables.Disposable s);
}
