/*
 * A Worker whose subclasses implement schedule with a runnable and a unit. scheduleNow passes
 * NANOSECONDS and drops the returned Disposable.
 */
package app.reactive;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public abstract class Worker extends io.reactivex.Scheduler.Worker {
	public abstract Disposable schedule(Runnable worker, TimeUnit unit);

	public void scheduleNow(Runnable task) {
		this.schedule(task, TimeUnit.NANOSECONDS);
	}
}
