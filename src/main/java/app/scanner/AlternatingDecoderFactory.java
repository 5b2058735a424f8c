/*
 * A ZXing Decoder whose bitmaps alternate between an inverted and a plain luminance source, so
 * successive frames are tried in both polarities, each through a hybrid binarizer.
 */
package app.scanner;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.InvertedLuminanceSource;
import com.google.zxing.LuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.common.HybridBinarizer;

import com.journeyapps.barcodescanner.Decoder;

public final class AlternatingDecoderFactory extends Decoder {
    /**
     * Per-instance state, flipped on every toBitmap call.
     */
    public boolean useInverted;

    public AlternatingDecoderFactory(Reader reader) {
        super(reader);
        this.useInverted = true;
    }

    // Switches between the inverted and the plain source on every call.
    @Override
    public final BinaryBitmap toBitmap(LuminanceSource luminanceSource) {
        // Because the flag starts true, calls 1, 3 and 5 use the inverted source and calls 2 and 4
        // use the plain one.
        if (useInverted) {
            useInverted = false;
            return new BinaryBitmap(new HybridBinarizer(new InvertedLuminanceSource(luminanceSource)));
        } else {
            useInverted = true;
            return new BinaryBitmap(new HybridBinarizer(luminanceSource));
        }
    }
}
