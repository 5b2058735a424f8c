/*
 * Gathers unrelated helpers in one class. Each method reads the shared delegate field as the type
 * it needs: an InputStream for the byte readers and skip, an ArrayPool for encode, a TaggedHolder
 * for correctBytes, a data-binding object for onChange, a String array for getCount and toString,
 * or a ContentResolver for buildUriFetcher. The kind field picks the branch in onChange and
 * toString. The constructor used decides which delegate is present, so callers must pair each
 * instance with the methods that match its delegate.
 */
package app.inject;

import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.google.zxing.ChecksumException;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.belrator.android.network.entity.BriroDexEntity;
import com.belrator.android.ui.guestcheckout.NonUserOrderViewModel;
import com.belrator.android.ui.login.AccountViewModel;
import com.belrator.android.ui.profile.orderreturnselectcountry.RefundBuyerCountryViewModel;

import gf.math.GaloisException;
import gf.math.GaloisField;

import app.bridge.TaggedHolder;

import app.databinding.AccountFragmentBinding3;
import app.databinding.BriroDexBinding;
import app.databinding.ForgotPasswordBinding2;
import app.databinding.NonUserOrderLoginBinding;
import app.databinding.RefundBuyerCountryBinding;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;

public final class Dispatcher implements Encoder, Continuation, InverseBindingListener {

    /**
     * Read by onChange (23 to 26, anything else falls to the default branch) and by toString (29);
     * the one-int constructor fixes it at 17.
     */
    public int kind;
    /**
     * Each method casts this to its own expected type, so calling a method whose type does not
     * match throws ClassCastException.
     */
    public Object delegate;

    public Dispatcher(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Decode a data URL like "data:image/png;base64,AAAAASUVORK5CYII="
     */
    public static ByteArrayInputStream decodeDataUrl(String dataUrl) {
        // The checks run in order: image prefix, then a comma, then a ";base64" marker just before
        // that comma; the first one that fails throws IllegalArgumentException.
        if (!dataUrl.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        // Locate the comma that ends the metadata part
        int commaIndex = dataUrl.indexOf(',');
        if (commaIndex == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }

        // For "data:image/png;base64,AAAA" the comma is at index 21, so meta is
        // "data:image/png;base64" and the payload is "AAAA".
        String meta = dataUrl.substring(0, commaIndex);
        if (!meta.endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }

        // At this point, we can split out metadata from the rest
        String base64Data = dataUrl.substring(commaIndex + 1);
        // Android's Base64.decode throws IllegalArgumentException on a malformed payload, so bad
        // input fails here rather than later in a stream read.
        byte[] imageData = Base64.decode(base64Data, Base64.DEFAULT);
        return new ByteArrayInputStream(imageData);
    }

    /**
     * Returns one unsigned byte (0 to 255) as a short; end of stream throws EOFException instead
     * of returning -1.
     */
    public final short readUInt8() throws IOException {
        int ch = ((InputStream) delegate).read();
        if (ch == -1) {
            throw new EOFException();
        } else {
            return (short) ch;
        }
    }

    /**
     * Copies the whole stream into the file through a 64 KiB buffer borrowed from the pool; it
     * returns true only when every read, write and the close succeed.
     */
    @Override
    public final boolean encode(Object data, File file, Options options) {
        InputStream inputStream = (InputStream) data;
        byte[] buffer = ((ArrayPool) delegate).get(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            outputStream.close();
            success = true;
        } catch (IOException e) {
            // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is enabled
            // for the tag; either way encode returns false.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            // The finally block closes the stream on the failure path and always hands the buffer
            // back to the pool, even when an exception escapes.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            ((ArrayPool) delegate).put(buffer);
        }
        return success;
    }

    /**
     * Copies the block's codewords out of bytes starting at offset, has the TaggedHolder correct
     * them, then writes only the data part back in place.
     */
    public final void correctBytes(byte[] bytes, int offset, int dataBytes, int ecBytes, int blockID) throws ChecksumException {
        int numEcBytesInBlock = dataBytes + ecBytes;

        // blockID 0 takes every byte; 1 and 2 take the even or odd positions
        int div;
        if (blockID == 0) {
            div = 1;
        } else {
            div = 2;
        }

        // With dataBytes 6, ecBytes 4 and blockID 2: the block has 10 bytes, div is 2, the array
        // holds 5 values from positions 1, 3, 5, 7 and 9, and decode is told there are 2
        // error-correction values.
        int numDataCodewords = numEcBytesInBlock / div;
        int[] codewordBytesPositive = new int[numDataCodewords];

        for (int i = 0; i < numEcBytesInBlock; i++) {
            if (blockID == 0 || i % 2 == blockID - 1) {
                codewordBytesPositive[i / div] = bytes[i + offset] & 0xFF;
            }
        }

        // Any GaloisException from decode is rethrown as ChecksumException, so callers handle only
        // one failure type.
        try {
            ((TaggedHolder) delegate).decode(codewordBytesPositive, ecBytes / div);
        } catch (GaloisException ignored) {
            // A correction failure is reported as ChecksumException.
            throw ChecksumException.getChecksumInstance();
        }

        // The values are read back from the same array after decode, so this relies on decode
        // writing its result into it. Only the first dataBytes positions are restored; in the
        // example above these are positions 1, 3 and 5 from indices 0 to 2.
        for (int i = 0; i < dataBytes; i++) {
            if (blockID == 0 || i % 2 == blockID - 1) {
                bytes[i + offset] = (byte) codewordBytesPositive[i / div];
            }
        }
    }

    /**
     * Inverse binding callback: it reads the current text of one field and pushes it into the
     * model. A null view model, LiveData or entity drops the value silently.
     */
    @Override
    public final void onChange() {
        int kindValue = kind;
        switch (kindValue) {
            case 23: {
                // Kind 23 sends the email field text to forgotPasswordEmail.
                String text = TextViewBindingAdapter.getTextString(((ForgotPasswordBinding2) this.delegate).emailEdit);
                AccountViewModel viewModel = ((ForgotPasswordBinding2) this.delegate).mViewModel;
                boolean present = false;
                if (viewModel != null) {
                    present = true;
                }

                if (present) {
                    MutableLiveData liveData = viewModel.forgotPasswordEmail;
                    present = false;
                    if (liveData != null) {
                        present = true;
                    }

                    if (present) {
                        liveData.setValue(text);
                    }
                }
                break;
            }
            case 24: {
                // Kind 24 sends nameField's text to the view model's phone LiveData, as written.
                String text = TextViewBindingAdapter.getTextString(((AccountFragmentBinding3) this.delegate).nameField);
                AccountViewModel viewModel = ((AccountFragmentBinding3) this.delegate).viewModel;
                boolean present = false;
                if (viewModel != null) {
                    present = true;
                }

                if (present) {
                    MutableLiveData liveData = viewModel.phone;
                    present = false;
                    if (liveData != null) {
                        present = true;
                    }

                    if (present) {
                        liveData.setValue(text);
                    }
                }
                break;
            }
            case 25: {
                // Kind 25 sends orderNumberInput's text to paymentResult.
                String text = TextViewBindingAdapter.getTextString(((NonUserOrderLoginBinding) this.delegate).orderNumberInput);
                NonUserOrderViewModel viewModel = ((NonUserOrderLoginBinding) this.delegate).viewModel;
                boolean present = false;
                if (viewModel != null) {
                    present = true;
                }

                if (present) {
                    MutableLiveData liveData = viewModel.paymentResult;
                    present = false;
                    if (liveData != null) {
                        present = true;
                    }

                    if (present) {
                        liveData.setValue(text);
                    }
                }
                break;
            }
            case 26: {
                // Kind 26 sends editText's text to stateLiveData.
                String text = TextViewBindingAdapter.getTextString(((RefundBuyerCountryBinding) this.delegate).editText);
                RefundBuyerCountryViewModel viewModel = ((RefundBuyerCountryBinding) this.delegate).viewModel;
                boolean present = false;
                if (viewModel != null) {
                    present = true;
                }

                if (present) {
                    MutableLiveData liveData = viewModel.stateLiveData;
                    present = false;
                    if (liveData != null) {
                        present = true;
                    }

                    if (present) {
                        liveData.setValue(text);
                    }
                }
                break;
            }
            default: {
                // Any other kind treats the delegate as a BriroDexBinding and sets the entity's
                // wallet balance from valueText.
                String text = TextViewBindingAdapter.getTextString(((BriroDexBinding) this.delegate).valueText);
                BriroDexEntity entity = ((BriroDexBinding) this.delegate).moneyEntity;
                boolean present = false;
                if (entity != null) {
                    present = true;
                }

                if (present) {
                    entity.setAvailableWalletBalance(text);
                }
            }
        }

    }

    /**
     * Reads until length bytes have arrived or the stream ends. With length 10 and only 4 bytes
     * left it returns 4. EOFException is thrown only when the stream ends before any byte arrives.
     */
    public final int readFully(int length, byte[] data) throws IOException {
        int totalRead = 0;
        int read = 0;
        while (totalRead < length
                && (read = ((InputStream) delegate).read(data, totalRead, length - totalRead)) != -1) {
            totalRead += read;
        }
        // When length is 0 the loop never runs and read stays 0, so the result is 0 and nothing is
        // thrown.
        if (totalRead == 0 && read == -1) {
            throw new EOFException();
        }
        return totalRead;
    }

    /**
     * The delegate holds names and values in turn, so a length of 7 gives 3 whole pairs and the
     * unpaired last entry is left out.
     */
    public final int getCount() {
        int kindValue = this.kind;
        return ((String[]) this.delegate).length / 2;
    }

    /**
     * Skips up to n bytes and returns how many were actually passed over. A negative n returns 0.
     */
    public final long skip(long n) throws IOException {
        if (n < 0) {
            return 0;
        }
        long toSkip;
        for (toSkip = n; toSkip > 0; ) {
            long skipped = ((InputStream) delegate).skip(toSkip);
            // A skip of zero or less cannot tell a stall from end of stream, so one byte is read
            // to decide: -1 stops the loop, otherwise that byte counts as skipped.
            if (skipped <= 0) {
                if (((InputStream) delegate).read() == -1) {
                    break;
                } else {
                    skipped = 1L;
                }
            }
            toSkip -= skipped;
        }
        return n - toSkip;
    }

    /**
     * For header-backed instances, lists each name and value pair on its own line.
     */
    @Override
    public final String toString() {
        // Kind 29 renders the pairs, so ["Host","a","Accept","b"] becomes "Host: a\nAccept: b\n".
        switch (kind) {
            case 29:
                StringBuilder stringBuilder = new StringBuilder();
                int count = getCount();
                for (int i = 0; i < count; i++) {
                    int cursor = i * 2;
                    // The bounds checks yield null for an index outside the array, and
                    // StringBuilder appends null as "null".
                    String key = cursor >= 0 && cursor < ((String[])this.delegate).length ? ((String[])this.delegate)[cursor] : null;
                    stringBuilder.append(key);
                    stringBuilder.append(": ");
                    cursor += 1;
                    String value = cursor >= 0 && cursor < ((String[])this.delegate).length ? ((String[])this.delegate)[cursor] : null;
                    stringBuilder.append(value);
                    stringBuilder.append("\n");
                }
                return stringBuilder.toString();
            default:
                return super.toString();
        }
    }

    /**
     * The argument is not used; this constructor always builds a kind-17 instance around an empty
     * insertion-ordered map.
     */
    public Dispatcher(int ignored) {
        this.kind = 17;
        // 8 / 0.75 is about 10.67, and adding 1 and truncating gives 11. Under the default 0.75
        // load factor, eight entries then fit before the map resizes.
        float ratio = 8.0F / 0.75F;
        int capacity = (int)(ratio + 1.0F);
        this.delegate = new LinkedHashMap(capacity);
    }

    /**
     * Only type 20 gets a delegate, a TaggedHolder over GaloisField.smallField with 23; every
     * other type leaves delegate null.
     */
    public Dispatcher(int type, int ignored) {
        kind = type;
        if (type != 20) {
            this.delegate = null;
        } else {
            delegate = new TaggedHolder(GaloisField.smallField, 23);
        }
    }

    // Big-endian unsigned 16-bit value from two bytes
    public final int readUInt16() throws IOException {
        // For bytes 0x12 then 0x34 this returns 0x1234 (4660); end of stream on either read throws
        // EOFException.
        int byte1 = readUInt8();
        int byte2 = readUInt8();
        return (byte1 << 8) | byte2;
    }

    public final DataFetcher buildUriFetcher(Uri value) {
        // The delegate must be the ContentResolver that the fetcher will use to open the URI.
        ContentResolver contentResolver = (ContentResolver) delegate;
        return new StreamLocalUriFetcher(contentResolver, value);
    }

    /**
     * Uses only its arguments and never reads the delegate.
     */
    public final DataFetcher buildAssetFetcher(AssetManager value, String assetPath) {
        return new StreamAssetPathFetcher(value, assetPath);
    }

    /**
     * The task is ignored and the continuation always yields null.
     */
    @Override
    public final Object then(Task task) {
        return null;
    }
}
