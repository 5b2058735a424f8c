package app.util;

import android.os.Bundle;

/** Small helpers for argument bundles and for building strings and URLs piece by piece. */
public final class BundleFactory {
    private BundleFactory() {
    }

    /** A bundle holding one string argument. */
    public static Bundle create(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /** The base followed by the path, e.g. a CDN URL and "v2/modelOption.json"; a null base counts as "null". */
    public static String buildUrl(StringBuilder builder, String base, String path) {
        builder.append(base);
        builder.append(path);
        return builder.toString();
    }

    /** The text followed by the value; a null on either side reads "null". */
    public static String concat(String text, Object value) {
        return text + value;
    }

    public static String concat(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String appendAndBuild(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Ends a toString() text: the last value and the closing character. */
    public static String appendLast(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** Linear interpolation from start towards end by fraction, added to base. */
    public static float interpolate(float end, float start, float fraction, float base) {
        return base + fraction * (end - start);
    }

    /** Binding variables and click payloads that a layout declares but does not use pass through here. */
    public static void check(Object value) {
    }
}
