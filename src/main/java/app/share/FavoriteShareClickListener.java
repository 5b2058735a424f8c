/*
 * Handles a click on one option of the share sheet when a favorites-list link is shared. The
 * constructor fixes an action code, and onClick routes on it. Codes 0, 1 and 2 hand the link text
 * to one app package through CoroutineLauncher.shareText and log two analytics events. Code 3
 * opens a chooser titled with the localized share string, and any other code copies the link to
 * the clipboard. Every path ends by dismissing the sheet, whatever else happened.
 */
package app.share;

import android.content.ClipData;
import coroutines.CoroutineLauncher;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.belrator.android.network.model.productDetail.ProductModel;

import app.analytics.AnalyticsEvents;
import app.common.AppUtils;
import ro.belrator.global.R;

public final class FavoriteShareClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; any value outside 0 to 3, such as -1 or 7, falls to the copy
     * branch.
     */
    public final int actionType;
    public final Context context;
    public final ShareBottomSheet shareDialog;
    /**
     * The link text that every branch shares or copies; no branch alters it.
     */
    public final String favoriteListUrl;

    public FavoriteShareClickListener(final Context context, final ShareBottomSheet view, final String favoriteListUrl, final int actionType) {
        this.actionType = actionType;
        this.context = context;
        this.shareDialog = view;
        this.favoriteListUrl = favoriteListUrl;
    }

    @Override
    public final void onClick(final View view) {
        final int actionType = this.actionType;
        final Context context = this.context;
        final ShareBottomSheet shareDialog = this.shareDialog;
        final String favoriteListUrl = this.favoriteListUrl;
        switch (actionType) {
            case 0: {
                FavoriteShareClickListener.shareFavoritesToWhatsapp((Context)context, (ShareBottomSheet)shareDialog, (String)favoriteListUrl, view);
                break;
            }
            case 1: {
                FavoriteShareClickListener.shareFavoritesToFacebook((Context)context, (ShareBottomSheet)shareDialog, (String)favoriteListUrl, view);
                break;
            }
            case 2: {
                FavoriteShareClickListener.shareFavoritesToTwitter((Context)context, (ShareBottomSheet)shareDialog, (String)favoriteListUrl, view);
                break;
            }
            case 3: {
                FavoriteShareClickListener.shareFavoritesWithChooser((Context)context, (ShareBottomSheet)shareDialog, (String)favoriteListUrl, view);
                break;
            }
            default: {
                FavoriteShareClickListener.copyFavoritesLink((Context)context, (ShareBottomSheet)shareDialog, (String)favoriteListUrl, view);
            }
        }
    }

    /**
     * Shares to the com.whatsapp package with a null title, then logs the events with the name
     * "Whatsapp" and dismisses the sheet.
     */
    private static void shareFavoritesToWhatsapp(final Context context, final ShareBottomSheet shareDialog, final String favoriteListUrl, final View view) {
        final String localizedStringFromFragment = AppUtils.getLocalizedStringFromFragment(shareDialog, R.string.share);
        final String appName = "Whatsapp";
        CoroutineLauncher.shareText(context, null, favoriteListUrl, "com.whatsapp");
        final Bundle bundle = new Bundle();
        bundle.putString("application", appName);
        // Two events are logged in this order: share_favorites keyed by application, then share
        // with method, content_type Favorites and content_id.
        AnalyticsEvents.logEvent(context, "share_favorites", bundle);
        final ProductModel product = shareDialog.product;
        String modelCode;
        // With no product on the sheet, content_id is put into the bundle as null.
        if (product != null) {
            modelCode = product.getModelCode();
        }
        else {
            modelCode = null;
        }
        final Bundle shareBundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("method", appName), new kotlin.Pair<>("content_type", "Favorites"));
        shareBundle.putString("content_id", modelCode);
        AnalyticsEvents.logEvent(context, "share", shareBundle);
        shareDialog.dismiss();
    }

    /**
     * Same steps as the first branch, with the com.facebook.katana package and the name
     * "Facebook".
     */
    private static void shareFavoritesToFacebook(final Context context, final ShareBottomSheet shareDialog, final String favoriteListUrl, final View view) {
        final String localizedStringFromFragment = AppUtils.getLocalizedStringFromFragment(shareDialog, R.string.share);
        final String appName = "Facebook";
        CoroutineLauncher.shareText(context, null, favoriteListUrl, "com.facebook.katana");
        final Bundle bundle = new Bundle();
        bundle.putString("application", appName);
        AnalyticsEvents.logEvent(context, "share_favorites", bundle);
        final ProductModel product = shareDialog.product;
        String modelCode;
        if (product != null) {
            modelCode = product.getModelCode();
        }
        else {
            modelCode = null;
        }
        final Bundle shareBundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("method", appName), new kotlin.Pair<>("content_type", "Favorites"));
        shareBundle.putString("content_id", modelCode);
        AnalyticsEvents.logEvent(context, "share", shareBundle);
        shareDialog.dismiss();
    }

    /**
     * Same steps again, with the com.twitter.android package and the name "Twitter".
     */
    private static void shareFavoritesToTwitter(final Context context, final ShareBottomSheet shareDialog, final String favoriteListUrl, final View view) {
        final String localizedStringFromFragment = AppUtils.getLocalizedStringFromFragment(shareDialog, R.string.share);
        final String appName = "Twitter";
        CoroutineLauncher.shareText(context, null, favoriteListUrl, "com.twitter.android");
        final Bundle bundle = new Bundle();
        bundle.putString("application", appName);
        AnalyticsEvents.logEvent(context, "share_favorites", bundle);
        final ProductModel product = shareDialog.product;
        String modelCode;
        if (product != null) {
            modelCode = product.getModelCode();
        }
        else {
            modelCode = null;
        }
        final Bundle shareBundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("method", appName), new kotlin.Pair<>("content_type", "Favorites"));
        shareBundle.putString("content_id", modelCode);
        AnalyticsEvents.logEvent(context, "share", shareBundle);
        shareDialog.dismiss();
    }

    /**
     * Gives a title and a null package, so no single app is targeted; this branch logs no
     * analytics event.
     */
    private static void shareFavoritesWithChooser(final Context context, final ShareBottomSheet shareBottomSheet, final String favoriteListUrl, final View view) {
        CoroutineLauncher.shareText(context, AppUtils.getLocalizedStringFromFragment(shareBottomSheet, R.string.share), favoriteListUrl, null);
        shareBottomSheet.dismiss();
    }

    /**
     * Copies favoriteListUrl, not the stored share URL; the stored value only decides whether
     * anything is copied.
     */
    private static void copyFavoritesLink(final Context context, final ShareBottomSheet shareDialog, final String favoriteListUrl, final View view) {
        final String localizedStringFromFragment = AppUtils.getLocalizedStringFromFragment(shareDialog, R.string.share);
        // SHARE_URL defaults to empty, and the check below also treats a stored literal "null" as
        // empty, so in either case nothing is copied and no toast shows.
        final String shareUrl = context.getSharedPreferences("", Context.MODE_PRIVATE).getString("SHARE_URL", "");
        // The list link is copied only when a share URL is configured.
        if (!TextUtils.isEmpty((CharSequence)(!"null".equals(shareUrl) ? shareUrl : ""))) {
            final Object systemService = context.getSystemService("clipboard");
            ClipboardManager clipboardManager;
            // If the service lookup returns anything else, the clip is built but never set, while
            // the toast below still shows.
            if (systemService instanceof ClipboardManager) {
                clipboardManager = (ClipboardManager) systemService;
            }
            else {
                clipboardManager = null;
            }
            final ClipData primaryClip = ClipData.newPlainText((CharSequence)localizedStringFromFragment, (CharSequence)favoriteListUrl);
            if (clipboardManager != null) {
                clipboardManager.setPrimaryClip(primaryClip);
            }
            Toast.makeText(context, (CharSequence)"Kopyaland\u0131.", Toast.LENGTH_SHORT).show();
        }
        // Reached on both outcomes of the check above.
        shareDialog.dismiss();
    }
}
