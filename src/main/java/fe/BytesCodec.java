package fe;

import android.util.Base64;

/**
 * Base64 text form of the key-store initial vector: the application writes it to the preferences
 * at first start, the network setup reads it back.
 */
public final class BytesCodec {
    private BytesCodec() {
    }

    public static byte[] encode(byte[] bytes) {
        return Base64.encode(bytes, Base64.NO_WRAP);
    }

    public static byte[] decode(byte[] text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
