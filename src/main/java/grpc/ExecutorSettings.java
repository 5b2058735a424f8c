package grpc;

/**
 * Settings of the executors in this package.
 */
public final class ExecutorSettings {
    // Whether SerializingExecutor refuses a task handed to it after shutdown; otherwise the task
    // is dropped.
    public static boolean rejectAfterShutdown;

    private ExecutorSettings() {
    }
}
