/*
 * Decodes a MaxiCode symbol from an image that holds only the symbol. decode(image, map) finds the
 * bounding box of set pixels and samples a 30x33 module grid inside it. It maps the sampled
 * modules onto 144 six-bit codewords through BindingAdapters.BIT_NUMBERS and runs the shared
 * decoder over them. It then picks the data layout from the mode in codeword 0 and builds the text
 * with ResultKt. The PURE_BARCODE hint must be present; the one-argument overload passes a null
 * map, so it always throws NotFoundException.
 */
package app.barcode3;

import app.inject.AnalyticsListener;
import app.inject.Dispatcher;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Map;

import com.google.zxing.BarcodeFormat;
import barcode.BarcodeReader;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import app.scan.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import adapters.BindingAdapters;
import kotlin.ResultKt;
import com.google.zxing.common.BitMatrix;

public final class MaxiCodeReader implements BarcodeReader {
    /**
     * Shared zero-length array used as the points of every result, since this path locates no
     * finder points.
     */
    public static final ResultPoint[] NO_POINTS = new ResultPoint[0];
    /**
     * One instance per reader, reused by every correctBytes call in decode.
     */
    public final Dispatcher decoder = new Dispatcher(20, 0);

    /**
     * Throws NotFoundException when the hint map is null or lacks PURE_BARCODE, or when the image
     * has no set pixel. Throws FormatException for a mode outside 2 to 5, or for a mode-2 postcode
     * length above 10.
     */
    @Override
    public final Result decode(AnalyticsListener image, Map map) throws ChecksumException, FormatException, NotFoundException {
        if (map == null || !map.containsKey(DecodeHintType.PURE_BARCODE)) {
            throw NotFoundException.INSTANCE;
        } else {
            BitMatrix matrix = image.getMatrix();
            // Bounding box of all set bits in the matrix
            int left = matrix.width;
            int matrixHeight = matrix.height;
            int top = matrixHeight;
            int right = -1;
            int bottom = -1;
            // Each row is stored as rowSize 32-bit words. A nonzero word holds at least one set
            // pixel, so it updates top and bottom directly, and updates left and right after
            // finding its lowest or highest set bit.
            for (int y = 0; y < matrixHeight; y++) {
                for (int x32 = 0; x32 < matrix.rowSize; x32++) {
                    int theBits = matrix.bits[y * matrix.rowSize + x32];
                    if (theBits != 0) {
                        if (y < top) {
                            top = y;
                        }
                        if (y > bottom) {
                            bottom = y;
                        }
                        // The scan runs only when this word starts left of the current left edge.
                        // Shifting left by 31 - bit stays zero until bit reaches the lowest set
                        // bit. For a word 0b1000 at x32 = 2, bit stops at 3 and left becomes 64 +
                        // 3 = 67.
                        if (x32 << 5 < left) {
                            int bit = 0;
                            while ((theBits << (31 - bit)) == 0) {
                                bit++;
                            }
                            if ((x32 << 5) + bit < left) {
                                left = (x32 << 5) + bit;
                            }
                        }
                        // Scans down from bit 31: the unsigned shift stays zero until bit reaches
                        // the highest set bit, so the word 0b1000 at x32 = 2 gives right = 67.
                        // Both loops end because theBits is nonzero.
                        if ((x32 << 5) + 31 > right) {
                            int bit = 31;
                            while ((theBits >>> bit) == 0) {
                                bit--;
                            }
                            if ((x32 << 5) + bit > right) {
                                right = (x32 << 5) + bit;
                            }
                        }
                    }
                }
            }
            // With no set pixel, right stays -1 and left stays at the matrix width, so the
            // rectangle is null. Otherwise width and height are inclusive, e.g. left 10 and right
            // 69 give a width of 60.
            int[] enclosingRectangle = right < left || bottom < top
                    ? null
                    : new int[]{left, top, right - left + 1, bottom - top + 1};
            if (enclosingRectangle == null) {
                throw NotFoundException.INSTANCE;
            } else {
                int left2 = enclosingRectangle[0];
                int top2 = enclosingRectangle[1];
                int width = enclosingRectangle[2];
                int height = enclosingRectangle[3];
                int bitsWidth = 30;
                int bitsHeight = 33;
                // Sample a 30x33 module grid; odd rows are shifted by half a module
                int rowOffsetInc = (bitsWidth + 31) / 32;
                int[] bits = new int[rowOffsetInc * bitsHeight];
                for (int y = 0; y < bitsHeight; y++) {
                    // (y * height + height / 2) / 33 samples the centre of each module row; with
                    // height 66, row 1 reads pixel row top + 3.
                    int iOffset = top2 + (y * height + height / 2) / bitsHeight;
                    for (int x = 0; x < bitsWidth; x++) {
                        // Odd rows add half the box width before dividing by 30. With width 60, x
                        // = 0 reads column left + 1 on even rows and left + 2 on odd rows.
                        int jOffset = left2 + ((x * width + width / 2) + (y & 1) * width / 2) / bitsWidth;
                        if (matrix.get(jOffset, iOffset)) {
                            int offset = (y * rowOffsetInc) + (x / 32);
                            bits[offset] |= 1 << (x & 0x1f);
                        }
                    }
                }
                // Map the sampled modules onto the 6-bit codewords
                byte[] codewords = new byte[144];
                // BIT_NUMBERS gives, for each grid position, the codeword bit it carries, or a
                // negative value where it carries none. Bits run six per codeword, most
                // significant first, so bit 7 sets 1 << 4 in codewords[1].
                for (int y = 0; y < bitsHeight; y++) {
                    int[] bitNumberRow = BindingAdapters.BIT_NUMBERS[y];
                    for (int x = 0; x < bitsWidth; x++) {
                        int bit = bitNumberRow[x];
                        if (bit >= 0 && ((bits[y * rowOffsetInc + x / 32] >>> (x & 0x1f)) & 1) != 0) {
                            codewords[bit / 6] |= (byte) (1 << (5 - bit % 6));
                        }
                    }
                }
                // The mode is read from the low four bits of codeword 0 only after this first
                // correctBytes pass over the leading codewords, so it sees whatever that pass
                // writes back.
                decoder.correctBytes(codewords, 0, 10, 10, 0);
                int mode = codewords[0] & 0x0F;
                byte[] datawords;
                // Modes 2 to 4 use 94 data codewords and mode 5 uses 78. For each, correctBytes
                // runs twice from index 20, with a final argument of 1 and then 2. Any other mode
                // is rejected.
                switch (mode) {
                    case 2:
                    case 3:
                    case 4:
                        decoder.correctBytes(codewords, 20, 84, 40, 1);
                        decoder.correctBytes(codewords, 20, 84, 40, 2);
                        datawords = new byte[94];
                        break;
                    case 5:
                        decoder.correctBytes(codewords, 20, 68, 56, 1);
                        decoder.correctBytes(codewords, 20, 68, 56, 2);
                        datawords = new byte[78];
                        break;
                    default:
                        throw FormatException.getFormatInstance();
                }
                // The data codewords are the first 10 codewords followed by those from index 20;
                // codewords 10 to 19 are not copied. For mode 5 that makes 10 + 68 = 78.
                System.arraycopy(codewords, 0, datawords, 0, 10);
                System.arraycopy(codewords, 20, datawords, 10, datawords.length - 10);
                StringBuilder result = new StringBuilder(144);
                switch (mode) {
                    case 2:
                    case 3:
                        String postcode;
                        if (mode == 2) {
                            // ResultKt.getInt builds a number from the dataword bits listed, in
                            // the order given. Mode 2 reads a numeric postcode and its digit count
                            // this way.
                            int pc = ResultKt.getInt(datawords,
                                    new byte[]{33, 34, 35, 36, 25, 26, 27, 28, 29, 30, 19, 20, 21, 22, 23, 24, 13, 14, 15,
                                    16, 17, 18, 7, 8, 9, 10, 11, 12, 1, 2});
                            int pcLen = ResultKt.getInt(datawords, new byte[]{39, 40, 41, 42, 31, 32});
                            if (pcLen > 10) {
                                throw FormatException.getFormatInstance();
                            }
                            // The pattern has pcLen zeros, so the number is left-padded to that
                            // many digits: pc 1234 with pcLen 5 gives 01234.
                            postcode = new DecimalFormat("0000000000".substring(0, pcLen)).format(pc);
                        } else {
                            // Mode 3 builds a six-character postcode. Each character comes from
                            // the first character set, at the index read from six bits.
                            StringBuilder sb = new StringBuilder(6);
                            sb.append(ResultKt.CHARACTER_SETS[0].charAt(ResultKt.getInt(datawords, new byte[]{39, 40, 41, 42, 31, 32})));
                            sb.append(ResultKt.CHARACTER_SETS[0].charAt(ResultKt.getInt(datawords, new byte[]{33, 34, 35, 36, 25, 26})));
                            sb.append(ResultKt.CHARACTER_SETS[0].charAt(ResultKt.getInt(datawords, new byte[]{27, 28, 29, 30, 19, 20})));
                            sb.append(ResultKt.CHARACTER_SETS[0].charAt(ResultKt.getInt(datawords, new byte[]{21, 22, 23, 24, 13, 14})));
                            sb.append(ResultKt.CHARACTER_SETS[0].charAt(ResultKt.getInt(datawords, new byte[]{15, 16, 17, 18, 7, 8})));
                            sb.append(ResultKt.CHARACTER_SETS[0].charAt(ResultKt.getInt(datawords, new byte[]{9, 10, 11, 12, 1, 2})));
                            postcode = sb.toString();
                        }
                        // Country and service are zero-padded to three digits, e.g. 56 becomes
                        // 056.
                        NumberFormat threeDigits = new DecimalFormat("000");
                        String country = threeDigits.format(ResultKt.getInt(datawords,
                                new byte[]{53, 54, 43, 44, 45, 46, 47, 48, 37, 38}));
                        String service = threeDigits.format(ResultKt.getInt(datawords,
                                new byte[]{55, 56, 57, 58, 59, 60, 49, 50, 51, 52}));
                        // Text for modes 2 and 3 starts at dataword 10. When it starts with the
                        // prefix tested below, the postcode, country and service fields, each
                        // ended by the 0x1D separator, are inserted at index 9; otherwise they go
                        // in front.
                        result.append(ResultKt.decodeText(10, 84, datawords));
                        if (result.toString().startsWith("[)>\u001E01\u001D")) {
                            result.insert(9, postcode + '\u001D' + country + '\u001D' + service + '\u001D');
                        } else {
                            result.insert(0, postcode + '\u001D' + country + '\u001D' + service + '\u001D');
                        }
                        break;
                    case 4:
                        // Modes 4 and 5 read text from dataword 1 to the end: 93 words for mode 4
                        // and 77 for mode 5.
                        result.append(ResultKt.decodeText(1, 93, datawords));
                        break;
                    case 5:
                        result.append(ResultKt.decodeText(1, 77, datawords));
                        break;
                }
                String resultString = result.toString();
                // The mode digit, e.g. 4, is reported as the error-correction level.
                String ecLevel = String.valueOf(mode);
                Result decoded = new Result(resultString, datawords, NO_POINTS, BarcodeFormat.MAXICODE);
                if (ecLevel != null) {
                    decoded.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
                }
                return decoded;
            }
        }
    }

    @Override
    public final Result decode(AnalyticsListener image) throws ChecksumException, FormatException, NotFoundException {
        return decode(image, null);
    }

    /**
     * No field of this class is cleared between decodes.
     */
    @Override
    public final void reset() {
        // do nothing
    }
}
