/*
 * A Runnable that dispatches on taskId to one of four jobs over an untyped target and an int
 * argument. Id 0 precomputes clusters for zoom level argument on a CachedClusterAlgorithm. Id 1
 * asks a TypeHolder's reader for argument, reporting any failure to its listener and then closing
 * the reader. Id 2 forwards argument to a StreamListener's source, and every other id forwards it
 * to a Session's state.
 */
package app.map.cluster;

import transport.MessageReader;
import transport.Session;
import streams.StreamListener;
import app.net.TypeHolder;

public final class ClusterTask implements Runnable {


    @Override
    public final void run() {
        switch (taskId) {
            case 0: {
                try {
                    // Waits a random 500 to 999 ms before computing; an interrupt only ends the
                    // wait early, and the computation still runs.
                    Thread.sleep(500 + (long) (Math.random() * 500D));
                } catch (InterruptedException ignored) {
                }
                ((CachedClusterAlgorithm) target).getClustersForZoom(argument);
                return;
            }
            case 1: {
                TypeHolder holder = ((TypeHolder) target);
                // A closed reader is left untouched.
                if (((MessageReader) holder.reader).isClosed()) {
                    return;
                }
                StreamListener closeable = (StreamListener) holder.listener;
                boolean flag = false;
                try {
                    ((MessageReader) holder.reader).request(argument);
                } catch (Throwable throwable) {
                    // The flag defers closing the reader until the listener has been told of the
                    // failure.
                    closeable.onFailure(throwable);
                    flag = true;
                }
                if (flag) {
                    ((MessageReader) holder.reader).close();
                }
                return;
            }
            case 2: {
                ((StreamListener) target).source.requestMessages(argument);
                return;
            }
            default: {
                ((Session) target).state.onMessagesRequested(argument);
                return;
            }
        }
    }

    public ClusterTask(int i, int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
        this.argument = i;
    }

    public final Object target;
    public final int argument;
    public final int taskId;
}
