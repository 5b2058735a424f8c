/*
 * Queues tasks so that one thread runs them. execute appends a task and wakes the thread recorded
 * in runner, while drain runs the queue on the calling thread and parks while it is empty.
 * shutdown swaps runner for a marker and runs what is left. After that, execute withdraws new
 * tasks and may reject them. The queue itself is the state shared between submitters and the
 * draining thread.
 */
package grpc;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.locks.LockSupport;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SerializingExecutor extends ConcurrentLinkedQueue<Runnable> implements Executor {
    public static final Logger log = Logger.getLogger(SerializingExecutor.class.getName());
    /**
     * Sentinel that execute compares by identity to detect shutdown.
     */
    public static final Object shutdownMarker = new Object();
    /**
     * Holds the parked draining thread, null when no thread waits, or shutdownMarker after
     * shutdown.
     */
    public volatile Object runner;

    // Throws any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    // Runs the queued tasks on the calling thread, parking until the first one arrives.
    public final void drain() {
        try {
            // Clears the interrupt flag and fails before touching the queue.
            if (Thread.interrupted()) {
                throw new InterruptedException();
            }

            Runnable runnable2 = (Runnable) poll();
            if (runnable2 == null) {
                // Publishing the thread before polling again closes the gap: a task added after
                // this write triggers an unpark, and one added before it is found by the poll.
                this.runner = Thread.currentThread();
                try {
                    while (true) {
                        runnable2 = (Runnable) poll();
                        if (runnable2 != null) {
                            break;
                        }
                        // park can return spuriously or on unpark, so the loop polls again either
                        // way.
                        LockSupport.park(this);
                        if (Thread.interrupted()) {
                            throw new InterruptedException();
                        }
                    }
                } finally {
                    this.runner = null;
                }
            }
            // Once a task is found, this keeps running tasks until the queue is empty, without
            // parking again.
            do {
                try {
                    runnable2.run();
                } catch (Throwable th2) {
                    Level level = Level.WARNING;
                    log.log(level, "Runnable threw exception", th2);
                }
                runnable2 = (Runnable) poll();
            } while (runnable2 != null);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        add(runnable);
        // With no waiting thread, runner is null and unpark(null) does nothing, so the task waits
        // for the next drain.
        Object obj = this.runner;
        Object obj2 = shutdownMarker;
        if (obj != obj2) {
            LockSupport.unpark((Thread) obj);
        } else if (remove(runnable)) {
            if (ExecutorSettings.rejectAfterShutdown) {
                throw new RejectedExecutionException();
            }
        }
    }

    public final void shutdown() {
        this.runner = shutdownMarker;
        while (true) {
            Runnable runnable = (Runnable) poll();
            if (runnable == null) {
                return;
            }
            try {
                runnable.run();
            } catch (Throwable th) {
                Level level = Level.WARNING;
                log.log(level, "Runnable threw exception", th);
            }
        }
    }
}
