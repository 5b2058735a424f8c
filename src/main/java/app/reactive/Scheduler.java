package app.reactive;

import java.util.concurrent.TimeUnit;

import ld.y_2;

public abstract class Scheduler {
	static {
		TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15L));
	}

	/**
	 * Each call creates a new worker. The returned handle disposes that worker, and the worker
	 * runs the task only once.
	 */
	public yb.b scheduleDirect(Runnable run, TimeUnit timeUnit) {
		Worker worker = this.createWorker();
		y_2.B(run);
		ScheduledRunnable task = new ScheduledRunnable(run, worker);
		worker.schedule(task, timeUnit);
		return task;
	}

	public yb.b scheduleDirectNow(Runnable run) {
		return this.scheduleDirect(run, TimeUnit.NANOSECONDS);
	}

	public abstract Worker createWorker();
}
