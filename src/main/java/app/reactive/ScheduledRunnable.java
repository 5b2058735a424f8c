package app.reactive;

/**
 * Runs its task once and then disposes the worker it was scheduled on.
 */
public final class ScheduledRunnable
implements Runnable, yb.b {
	public final Runnable task;
	public final Worker worker;
	public Thread runner;

	public ScheduledRunnable(Runnable task, Worker worker) {
		this.task = task;
		this.worker = worker;
	}

	@Override
	public final void c() {
		// When disposed from its own thread, a thread worker is shut down directly.
		if (this.runner == Thread.currentThread() && this.worker instanceof lc.j_2) {
			lc.j_2 threadWorker = (lc.j_2) this.worker;
			if (!threadWorker.b) {
				threadWorker.b = true;
				threadWorker.a.shutdown();
			}
		} else {
			this.worker.c();
		}
	}

	@Override
	public final void run() {
		// The runner thread is recorded so that c() can tell whether it is being called from
		// inside the task.
		this.runner = Thread.currentThread();
		try {
			this.task.run();
		} finally {
			// The worker is disposed after every run, even when the task throws.
			this.c();
			this.runner = null;
		}
	}
}
