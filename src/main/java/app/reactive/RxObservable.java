/*
 * An Observable of Object that leaves subscribeActual to subclasses. It adds subscribe(Observer2),
 * which rejects a null observer with an NPE and calls subscribeActual directly. An NPE raised
 * inside subscribeActual propagates unchanged.
 */
package app.reactive;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

public abstract class RxObservable extends Observable<Object> implements ObservableSource<Object> {
	@Override
	public abstract void subscribeActual(Observer<? super Object> observer);

	public final void subscribe(Observer2 observer) {
		if (observer == null) {
			throw new NullPointerException("observer is null");
		}
		// Other failures are reported through RxJavaPlugins, then rethrown as an NPE with the original
		// cause.
		try {
			subscribeActual(observer);
		} catch (NullPointerException e) {
			throw e;
		} catch (Throwable t) {
			// throwIfFatal rethrows VirtualMachineError, ThreadDeath and LinkageError at once, so
			// those skip the plugin hook and are not wrapped.
			Exceptions.throwIfFatal(t);
			RxJavaPlugins.onError(t);
			NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
			npe.initCause(t);
			throw npe;
		}
	}
}
