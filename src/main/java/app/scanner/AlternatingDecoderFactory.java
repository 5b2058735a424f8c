package app.scanner;

import app.inject.AnalyticsListener;

import barcode.BarcodeReader;
import barcode.ImageSource;
import barcode.InvertedImageSource;

import imaging.ImageBinarizer;

public final class AlternatingDecoderFactory extends DecoderFactory {
    /**
     * Per-instance state, flipped on every createDecoder call.
     */
    public boolean useInverted;

    public AlternatingDecoderFactory(BarcodeReader reader) {
        super(reader);
        // The first decoder uses the inverted source, the second the plain one, and so on.
        this.useInverted = true;
    }

    // Switches between the inverted and the plain source on every call.
    @Override
    public final AnalyticsListener createDecoder(ImageSource luminanceSource) {
        if (useInverted) {
            useInverted = false;
            return new AnalyticsListener(new ImageBinarizer(new InvertedImageSource(luminanceSource)));
        } else {
            useInverted = true;
            return new AnalyticsListener(new ImageBinarizer(luminanceSource));
        }
    }
}
