package coroutines;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import config.ConfigHelper;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Starts the app's coroutines from Java, and shares, copies and logs text. */
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    /**
     * Launches block in scope, as Kotlin's launch does. flags is Kotlin's default-argument mask:
     * bit 1 means "no context given", bit 2 "default start".
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int flags) {
        CoroutineContext coroutineContext = context == null || (flags & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context;
        return BuildersKt.launch(scope, coroutineContext, CoroutineStart.DEFAULT, block);
    }

    /** The context a new coroutine runs in: the scope's context with the added one. */
    public static CoroutineContext newCoroutineContext(CoroutineContext context, CoroutineContext added, boolean isNewCoroutine) {
        return added == null ? context : context.plus(added);
    }

    /** Offers the text to other apps through the system chooser, or to one app when packageName is given. */
    public static void shareText(Context context, String title, String text, String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (packageName != null) {
            intent.setPackage(packageName);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        Intent chooser = Intent.createChooser(intent, title);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /**
     * The link to a product's variant: with generic set and a GENERIC_SHARE_URL stored, that URL
     * followed by "mix-and-match/urun/{product}/{variant}"; otherwise the stored SHARE_URL pattern
     * filled with the two ids; null when neither is stored.
     */
    public static String productShareLink(Context context, Integer productId, Integer variantId, Boolean generic) {
        String genericUrl = ConfigHelper.getString(context, "GENERIC_SHARE_URL", "");
        if (Boolean.TRUE.equals(generic) && genericUrl != null && !genericUrl.isEmpty()) {
            return String.format(genericUrl.concat("mix-and-match/urun/%s/%s"), String.valueOf(productId), String.valueOf(variantId));
        }
        String shareUrl = ConfigHelper.getString(context, "SHARE_URL", "");
        if (shareUrl == null || shareUrl.isEmpty()) {
            return null;
        }
        return String.format(shareUrl, String.valueOf(productId), String.valueOf(variantId));
    }

    /** Shares a product's link through the system chooser. */
    public static void shareCombine(Context context, String title, Integer productId, Integer variantId, boolean generic) {
        shareText(context, title, productShareLink(context, productId, variantId, generic), null);
    }

    /** Shares a product's link with one app, e.g. "com.whatsapp". */
    public static void shareProductToApp(Context context, Integer productId, Integer variantId, String packageName, Boolean generic) {
        shareText(context, null, productShareLink(context, productId, variantId, generic), packageName);
    }

    public static void copyToClipboard(Context context, String label, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        }
    }

    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }
}
