package app.reactive;

import ld.y_2;

public abstract class RxObservable implements Subscribable {
	public abstract void subscribeActual(Observer2 observer);

	public final void subscribe(Observer2 observer) {
		// A null observer is rejected before subscribeActual runs.
		if (observer == null) {
			throw new NullPointerException("observer is null");
		}
		// Other failures are reported through y_2, then rethrown as an NPE with the original
		// cause.
		try {
			subscribeActual(observer);
		} catch (NullPointerException e) {
			throw e;
		} catch (Throwable t) {
			y_2.K(t);
			y_2.A(t);
			NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
			npe.initCause(t);
			throw npe;
		}
	}
}
