package app.reactive;

import io.reactivex.Completable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

public abstract class RxCompletable extends Completable {
    // toFlowable() is Completable's own.

    @Override
    public abstract void subscribeActual(io.reactivex.CompletableObserver completableObserver);

    public final Completable mergeWith(RxCompletable other) {
        // Sources are merged in order: this first, then other.
        RxCompletable[] sources = {this, other};
        return Completable.mergeArray(sources);
    }

	public final void subscribe(CompletableObserver s) {

        if (s == null) {
            throw new NullPointerException("s is null");
        }
        // Any failure other than an NPE goes to Exceptions.throwIfFatal and RxJavaPlugins.onError,
        // then leaves as an NPE carrying it as cause.
        try {
            subscribeActual(s);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            RxJavaPlugins.onError(t);
            NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            npe.initCause(t);
            throw npe;
        }
    }
}
