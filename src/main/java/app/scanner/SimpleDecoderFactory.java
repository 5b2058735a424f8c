package app.scanner;

import app.inject.AnalyticsListener;

import barcode.BarcodeReader;
import barcode.ImageSource;
import barcode.InvertedImageSource;

import imaging.ImageBinarizer;

public final class SimpleDecoderFactory extends DecoderFactory {
    /**
     * Every decoder reads the inverted source; the plain image is never tried.
     */
    @Override
    public final AnalyticsListener createDecoder(ImageSource source) {
        return new AnalyticsListener(new ImageBinarizer(new InvertedImageSource(source)));
    }

    public SimpleDecoderFactory(BarcodeReader reader) {
        super(reader);
    }
}
