/*
 * Gathers several small behaviours into one class that implements six interfaces, and the mode
 * integer decides what most methods do. The no-argument constructor sets mode 3, and the other
 * constructors set the given mode, 8 or 6. create gives a cached thread pool, except in mode 17,
 * where it gives a one-thread timer pool. readValue, test and toString also switch on mode. apply
 * returns its argument unchanged, run does nothing, and b returns a constant.
 */
package app.grpc;

import ac.a_2;
import ac.c_2;
import ac.d_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

import ld.v_2;

import app.common.l1_2;
import app.common.q1_2;
import app.common.t0_2;
import app.common.x0_2;

import nb.g3_2;
import nb.h5_2;
import nb.n1_2;

public final class GrpcExecutorFactory implements q1_2, h5_2, g3_2, a_2, d_2, c_2 {

    /**
     * Public and mutable; any value not listed in a switch falls to that switch's default.
     */
    public int mode;

    public GrpcExecutorFactory() {
        mode = 3;
    }

    public final ExecutorService createCachedExecutor() {
        ThreadFactory threadFactory;
        // Only the thread-name pattern given to n1_2.d differs: mode 16 gets
        // grpc-default-executor-%d and every other mode gets grpc-okhttp-%d.
        switch (mode) {
            case 16:
                threadFactory = n1_2.d("grpc-default-executor-%d");
                break;
            default:
                threadFactory = n1_2.d("grpc-okhttp-%d");
                break;
        }
        // The pool has no size bound; it starts threads on demand and reuses idle ones.
        return Executors.newCachedThreadPool(threadFactory);
    }

    public final int readValue(Object obj) {
        // Mode 5 reads x() from a t0_2, mode 6 reads c() from an x0_2, and any other mode reads
        // x() from an l1_2. An argument of the wrong type throws ClassCastException.
        switch (mode) {
            case 5:
                return ((t0_2) obj).x();
            case 6:
                return ((x0_2) obj).c();
            default:
                return ((l1_2) obj).x();
        }
    }

    private ScheduledExecutorService createExecutor() {
        ThreadFactory threadFactory = n1_2.d("grpc-timer-%d");
        // With one core thread, timer tasks run one at a time.
        ScheduledExecutorService service = Executors.newScheduledThreadPool(1, threadFactory);
        try {
            // Enabled reflectively so that cancelled timer tasks are removed from the queue where supported.
            service.getClass().getMethod("setRemoveOnCancelPolicy", new Class[]{Boolean.TYPE}).invoke(service, Boolean.TRUE);
        } catch (NoSuchMethodException ignored) {
        } catch (RuntimeException e) {
            // If the method is missing, the NoSuchMethodException is ignored and the pool keeps
            // its default policy. Unchecked failures propagate as they are, and checked ones, such
            // as an InvocationTargetException, are wrapped in a RuntimeException.
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // The wrapper hides the ThreadPoolExecutor setters, so callers cannot reconfigure the
        // pool.
        return Executors.unconfigurableScheduledExecutorService(service);
    }

    public final Object create() {
        // Mode 16 and every unlisted mode both return the cached pool; only mode 17 returns the
        // timer pool.
        switch (mode) {
            case 16:
                return createCachedExecutor();
            case 17:
                return createExecutor();
            default:
                return createCachedExecutor();
        }
    }

	@Override
	public final void run() {
        // Do nothing.
    }

    @Override
    public final boolean test(Object obj) {
        // Only mode 23 returns false; every other mode accepts any argument, null included.
        switch (mode) {
            case 23:
                return false;
            default:
                return true;
        }
    }

    @Override
    public final int b() {
        return 443;
    }

    @Override
    public final String toString() {
        // Unlisted modes fall back to Object.toString.
        switch (mode) {
            case 4:
                return "service config is unused";
            case 16:
                return "grpc-default-executor";
            case 21:
                return "EmptyAction";
            case 24:
                return "IdentityFunction";
        }
        return super.toString();
    }

	@Override
	public final Object apply(Object obj) {
        return obj;
    }

    public GrpcExecutorFactory(int mode) {
        this.mode = mode;
    }

    /**
     * The owner is ignored; only mode 8 is set.
     */
    public GrpcExecutorFactory(ExecutorOwner owner) {
        this(8);
    }

    /**
     * The source is ignored; only mode 6 is set.
     */
    public GrpcExecutorFactory(v_2 source) {
        this(6);
    }

    /**
     * The argument is ignored, so mode ends up 3.
     */
    public GrpcExecutorFactory(Object obj) {
        this();
    }
}
