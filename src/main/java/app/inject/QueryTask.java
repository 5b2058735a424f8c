/*
 * Wraps a database query as a Callable. When enabled, call builds a TaskRunnable for the query,
 * posts it onto the database's executor together with a TaskCompletionSource, and returns null
 * without waiting for the work.
 */
package app.inject;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import app.data.Database;
import app.data.ExecutorHolder;

import codec.HexDigits;

import app.tasks.TaskRunnable;

public final class QueryTask implements Callable {

    public final boolean enabled;
    public final Database database;
    public final HexDigits query;

    @Override
    public final Object call() {
        // When disabled, call does nothing and returns null.
        if (enabled) {
            Database db = database;
            HexDigits queryValue = query;

            // The runnable carries the database and the query, so the work posted below runs on
            // db.executor rather than on the caller's thread.
            TaskRunnable runnable = new TaskRunnable(6, db, queryValue);
            ExecutorService service = ExecutorHolder.defaultService;
            TaskCompletionSource source = new TaskCompletionSource();
            Executor executor = db.executor;
            executor.execute(new androidx.room.e_2(runnable, executor, 2, source));
            // The Task is neither returned nor awaited, so call returns null before the posted
            // work has finished.
            source.getTask();
        }
        return null;
    }

    public QueryTask(boolean enabled, Database database, HexDigits query) {
        this.enabled = enabled;
        this.database = database;
        this.query = query;
    }
}
