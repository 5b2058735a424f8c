/*
 * Watches device orientation and, when the display rotation actually changes, records the new
 * rotation in the shared RotationState. It then schedules a dispatcher task on the camera
 * preview's handler after a 250 ms delay.
 */
package app.scanner;

import android.content.Context;
import android.os.Handler;
import android.view.OrientationEventListener;
import android.view.WindowManager;

import app.inject.Dispatcher;
import app.tasks.DispatchTask;

import orientation.RotationState;

public final class RotationListener extends OrientationEventListener {
    public final RotationState owner;

    public RotationListener(RotationState rotationState, Context context) {
        // 3 is passed as the sensor rate for orientation events.
        super(context, 3);
        this.owner = rotationState;
    }

    @Override
    public final void onOrientationChanged(int orientation) {
        WindowManager windowManager = (WindowManager) this.owner.windowManager;
        Dispatcher dispatcher = (Dispatcher) this.owner.callback;
        // Events are ignored until the state has both a window manager and a callback.
        if(windowManager == null) {
            return;
        }
        if(dispatcher == null) {
            return;
        }
        int rotation = windowManager.getDefaultDisplay().getRotation();
        if(rotation != this.owner.lastRotation) {
            // The rotation is recorded before posting, so the many later events with the same
            // rotation post nothing; for example, a change from 0 to 1 posts once.
            this.owner.lastRotation = rotation;
            CameraPreview preview = (CameraPreview) dispatcher.delegate;
            Handler handler = preview.handler;
            DispatchTask dispatchTask = new DispatchTask(dispatcher, 22);
            handler.postDelayed(dispatchTask, 250L);
        }
    }
}
