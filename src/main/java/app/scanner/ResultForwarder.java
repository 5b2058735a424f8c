/*
 * Passes each candidate point that ZXing reports to whichever Decoder is stored in resultHandler;
 * while that field is null, the points are dropped.
 */
package app.scanner;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

import com.journeyapps.barcodescanner.Decoder;

public final class ResultForwarder implements ResultPointCallback {
    public Decoder resultHandler;

    @Override
    public final void foundPossibleResultPoint(ResultPoint point) {
        // Read into a local once, so the null check and the call use the same reference.
        Decoder decoderFactory = this.resultHandler;
        if(decoderFactory != null) {
            decoderFactory.foundPossibleResultPoint(point);
        }
    }
}
