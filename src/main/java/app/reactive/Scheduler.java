/*
 * A Scheduler whose workers are this package's Worker. scheduleDirect runs a task on a fresh
 * worker, wrapped in a ScheduledRunnable that disposes the worker once the task ends.
 */
package app.reactive;

import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

public abstract class Scheduler extends io.reactivex.Scheduler {
	static {
		TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15L));
	}

	public Disposable scheduleDirect(Runnable run, TimeUnit timeUnit) {
		app.reactive.Worker worker = this.createWorker();
		// The plugin hook may replace the runnable before it is wrapped and scheduled.
		run = RxJavaPlugins.onSchedule(run);
		ScheduledRunnable task = new ScheduledRunnable(run, worker);
		worker.schedule(task, timeUnit);
		// The wrapper is returned, so disposing it disposes the worker created for this one task.
		return task;
	}

	public Disposable scheduleDirectNow(Runnable run) {
		return this.scheduleDirect(run, TimeUnit.NANOSECONDS);
	}

	@Override
	public abstract app.reactive.Worker createWorker();
}
