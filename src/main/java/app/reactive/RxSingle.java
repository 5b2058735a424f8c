package app.reactive;

import ld.y_2;

public abstract class RxSingle {

	public abstract void subscribeActual(SingleObserver subscriber);

	/**
	 * There is no null check here. Non-NPE failures go only to y_2.K before being rethrown as an
	 * NPE with the cause.
	 */
	public final void subscribe(SingleObserver subscriber) {
		try {
			subscribeActual(subscriber);
		} catch (NullPointerException e) {
			throw e;
		} catch (Throwable ex) {
			y_2.K(ex);
			NullPointerException breakHere = new NullPointerException("subscribeActual failed");
			breakHere.initCause(ex);
			throw breakHere;
		}
	}
}
