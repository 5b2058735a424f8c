/*
 * A ZXing Decoder that always binarizes the inverted luminance source, so every frame is decoded
 * with light and dark swapped.
 */
package app.scanner;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.InvertedLuminanceSource;
import com.google.zxing.LuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.common.HybridBinarizer;

import com.journeyapps.barcodescanner.Decoder;

public final class SimpleDecoderFactory extends Decoder {
    @Override
    public final BinaryBitmap toBitmap(LuminanceSource source) {
        return new BinaryBitmap(new HybridBinarizer(new InvertedLuminanceSource(source)));
    }

    public SimpleDecoderFactory(Reader reader) {
        super(reader);
    }
}
