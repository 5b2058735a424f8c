package app.reactive;

import io.reactivex.Single;
import io.reactivex.exceptions.Exceptions;

public abstract class RxSingle extends Single<Object> {

	@Override
	public abstract void subscribeActual(io.reactivex.SingleObserver<? super Object> subscriber);

	/**
	 * There is no null check here. Non-NPE failures go only to Exceptions.throwIfFatal before being
	 * rethrown as an NPE with the cause.
	 */
	public final void subscribe(SingleObserver subscriber) {
		try {
			subscribeActual(subscriber);
		} catch (NullPointerException e) {
			throw e;
		} catch (Throwable ex) {
			Exceptions.throwIfFatal(ex);
			NullPointerException breakHere = new NullPointerException("subscribeActual failed");
			breakHere.initCause(ex);
			throw breakHere;
		}
	}
}
