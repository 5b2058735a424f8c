package barcode;

import com.belrator.android.ui.search.barcodesearch.BarcodeSearchFragment;
import com.journeyapps.barcodescanner.CaptureManager;

/**
 * Posted on the barcode screen's handler: kind 2 resumes the camera capture (once the camera
 * permission is granted), any other kind pauses it.
 */
public final class BarcodeRunnable implements Runnable {
    public final BarcodeSearchFragment fragment;
    public final int kind;

    public BarcodeRunnable(BarcodeSearchFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        CaptureManager manager = fragment.captureManager;
        if (manager == null) {
            return;
        }
        if (kind == 2) {
            manager.onResume();
        } else {
            manager.onPause();
        }
    }
}
