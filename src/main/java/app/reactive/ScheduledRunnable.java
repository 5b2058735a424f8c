package app.reactive;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.schedulers.NewThreadWorker;

/**
 * Runs its task once and then disposes the worker it was scheduled on.
 */
public final class ScheduledRunnable
implements Runnable, Disposable {
	public final Runnable task;
	public final io.reactivex.Scheduler.Worker worker;
	public Thread runner;

	public ScheduledRunnable(Runnable task, io.reactivex.Scheduler.Worker worker) {
		this.task = task;
		this.worker = worker;
	}

	@Override
	public final void dispose() {
		// When disposed from its own thread, a thread worker is shut down directly.
		if (this.runner == Thread.currentThread() && this.worker instanceof NewThreadWorker) {
			((NewThreadWorker) this.worker).shutdown();
		} else {
			this.worker.dispose();
		}
	}

	@Override
	public final boolean isDisposed() {
		return this.worker.isDisposed();
	}

	@Override
	public final void run() {
		// The runner thread is recorded so that dispose() can tell whether it is being called from
		// inside the task.
		this.runner = Thread.currentThread();
		try {
			this.task.run();
		} finally {
			// The worker is disposed after every run, even when the task throws.
			this.dispose();
			this.runner = null;
		}
	}
}
