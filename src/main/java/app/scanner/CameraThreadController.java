/*
 * Groups what camera control needs: the worker, a decoder factory, a caller-supplied handler and
 * two tasks built once against this controller. scheduleClose posts the close task to the worker's
 * handler, so it runs on that handler's looper thread rather than on the caller's thread.
 */
package app.scanner;

import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.v4.media.BoundTask;

import app.bridge.TaggedHolder;

import camera.CameraWorker;

import jobs.IndexedTask;

import tracking.AdjustTracker;

public final class CameraThreadController {
    public final CameraWorker cameraManager;
    public DecoderFactory decoderFactory;
    public final Handler mainHandler;
    public Handler handler;
    public HandlerThread thread;
    public boolean running = false;
    public final Object lock = new Object();
    public final IndexedTask openCameraTask = new IndexedTask(this, 3);
    public final TaggedHolder closeCameraTask = new TaggedHolder(this, 25);
    public Rect framingRect;
    public static final int NO_FLAGS = 0;

    public CameraThreadController(CameraWorker cameraWorker, DecoderFactory decoderFactory, Handler mainHandler) {
        // The thread check runs before any field is assigned.
        AdjustTracker.checkMainThread();
        this.cameraManager = cameraWorker;
        this.decoderFactory = decoderFactory;
        this.mainHandler = mainHandler;
    }

    public final void scheduleClose() {
        Handler workerHandler = this.cameraManager.handler;
        // Posting only queues the wrapped task, so scheduleClose returns before the close has run.
        workerHandler.post(new BoundTask(26, this.cameraManager, this.closeCameraTask));
    }
}
