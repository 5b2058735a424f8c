package text;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import java.util.Arrays;
import java.util.List;

import kotlin.text.StringsKt;

/** String helpers of the app, most of them the Kotlin text functions under Java-friendly names. */
public final class StringUtils {
    private StringUtils() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** Replaces every occurrence of separator by replacement, e.g. "12.50" with "." and "," gives "12,50". */
    public static String replaceSeparator(String text, String separator, String replacement) {
        return text == null ? null : text.replace(separator, replacement);
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /** The text with the first occurrence of part shown bold; the text as it is when part is absent. */
    public static CharSequence highlight(Context context, String text, String part) {
        if (text == null) {
            return "";
        }
        SpannableString spannable = new SpannableString(text);
        int start = part == null || part.isEmpty() ? -1 : text.indexOf(part);
        if (start >= 0) {
            spannable.setSpan(new StyleSpan(Typeface.BOLD), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix) {
        return StringsKt.endsWith(text, suffix, false);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean containsText(CharSequence text, CharSequence other, boolean ignoreCase) {
        return text != null && contains(text, other, ignoreCase);
    }

    /** flags is the Kotlin default-argument mask: the search starts at 0 and is case-sensitive. */
    public static int indexOf(CharSequence text, String other, int flags) {
        return StringsKt.indexOf(text, other, 0, false);
    }

    public static List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, Arrays.copyOf(delimiters, delimiters.length), false, 0);
    }

    public static boolean matches(String text, String other, boolean ignoreCase) {
        return StringsKt.equals(text, other, ignoreCase);
    }
}
