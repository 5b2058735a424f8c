package app.scanner;

import barcode.PointCallback;
import barcode.ScanPoint;

public final class ResultForwarder implements PointCallback {
    public DecoderFactory resultHandler;

    @Override
    public final void onResult(ScanPoint point) {
        // Read once so the null check and the call use the same handler.
        DecoderFactory decoderFactory = this.resultHandler;
        if(decoderFactory != null) {
            decoderFactory.onResult(point);
        }
    }
}
