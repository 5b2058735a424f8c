package app.reactive;

import java.util.concurrent.TimeUnit;

public abstract class Worker implements yb.b {
	public abstract yb.b schedule(Runnable worker, TimeUnit unit);

	/**
	 * Schedules with NANOSECONDS as the unit.
	 */
	public void scheduleNow(Runnable task) {
		this.schedule(task, TimeUnit.NANOSECONDS);
	}
}
