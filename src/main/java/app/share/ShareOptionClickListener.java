/*
 * Handles a click on one option of the product share sheet. onClick routes on the action code.
 * Code 0 copies a product link to the clipboard. Codes 1 to 3 hand the product and variant ids to
 * CoroutineLauncher.shareProductToApp for one app package, and any other code opens a chooser
 * through shareCombine. Each share branch then launches a tracker coroutine on GlobalScope with
 * the variant id, so the logging runs apart from the click, and every branch dismisses the sheet
 * last.
 */
package app.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import java.util.Arrays;
import java.util.Objects;

import config.ConfigHelper;
import coroutines.CoroutineLauncher;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import app.common.AppUtils;
import ro.belrator.global.R;

public final class ShareOptionClickListener implements View.OnClickListener {
    /**
     * The numbering differs from FavoriteShareClickListener: here 0 copies and the default opens
     * the chooser.
     */
    public final int actionType;
    public final Context context;
    public final ShareBottomSheet shareDialog;
    public final int productId;
    public final int variantId;

    public ShareOptionClickListener(final Context context, final ShareBottomSheet view, final int productId, final int variantId, final int actionType) {
        this.actionType = actionType;
        this.context = context;
        this.shareDialog = view;
        this.productId = productId;
        this.variantId = variantId;
    }

    @Override
    public final void onClick(final View view) {
        final int actionType = this.actionType;
        final Context context = this.context;
        final ShareBottomSheet shareDialog = this.shareDialog;
        final int productId = this.productId;
        final int variantId = this.variantId;
        switch (actionType) {
            case 0: {
                ShareOptionClickListener.copyShareLink((Context)context, (ShareBottomSheet)shareDialog, (int)productId, (int)variantId, (View)view);
                break;
            }
            case 1: {
                ShareOptionClickListener.shareToWhatsapp((Context)context, (ShareBottomSheet)shareDialog, (int)productId, (int)variantId, (View)view);
                break;
            }
            case 2: {
                ShareOptionClickListener.shareToFacebook((Context)context, (ShareBottomSheet)shareDialog, (int)productId, (int)variantId, (View)view);
                break;
            }
            case 3: {
                ShareOptionClickListener.shareToTwitter((Context)context, (ShareBottomSheet)shareDialog, (int)productId, (int)variantId, (View)view);
                break;
            }
            default: {
                ShareOptionClickListener.shareWithChooser((Context)context, (ShareBottomSheet)shareDialog, (int)productId, (int)variantId, (View)view);
            }
        }
    }

    /**
     * Builds the copied link from one of two config templates. GENERIC_SHARE_URL wins when it is
     * non-empty and the sheet's useGenericShareUrl is Boolean.TRUE; a null or false flag falls
     * through to SHARE_URL.
     */
    private static void copyShareLink(final Context context, final ShareBottomSheet shareDialog, final int intValue, final int intValue2, final View view) {
        final String localizedString = AppUtils.getLocalizedStringFromFragment(shareDialog, R.string.share);
        if (!TextUtils.isEmpty((CharSequence)ConfigHelper.getString(context, "GENERIC_SHARE_URL", "")) && Boolean.TRUE.equals(shareDialog.useGenericShareUrl)) {
            final String genericShareUrl = ConfigHelper.getString(context, "GENERIC_SHARE_URL", "");
            String format;
            if (genericShareUrl != null) {
                // concat adds no separator, so with product id 12 and variant id 34 the clip is
                // the base followed directly by mix-and-match/urun/12/34.
                final Object[] args = { String.valueOf(intValue), String.valueOf(intValue2) };
                String createPhotoMod = "mix-and-match/urun/%s/%s";
                createPhotoMod = genericShareUrl.concat(createPhotoMod);
                format = String.format(createPhotoMod, Arrays.copyOf(args, args.length));
            }
            else {
                format = null;
            }
            final Object systemService = context.getSystemService("clipboard");
            ClipboardManager clipboardManager;
            if (systemService instanceof ClipboardManager) {
                clipboardManager = (ClipboardManager) systemService;
            }
            else {
                clipboardManager = null;
            }
            final ClipData primaryClip = ClipData.newPlainText((CharSequence)localizedString, (CharSequence)format);
            if (clipboardManager != null) {
                clipboardManager.setPrimaryClip(primaryClip);
            }
            Toast.makeText(context, (CharSequence)"Kopyaland\u0131.", Toast.LENGTH_SHORT).show();
        }
        else if (!TextUtils.isEmpty((CharSequence)ConfigHelper.getString(context, "SHARE_URL", ""))) {
            final String shareUrl = ConfigHelper.getString(context, "SHARE_URL", "");
            Objects.requireNonNull(shareUrl);
            final Object[] args2 = { String.valueOf(intValue), String.valueOf(intValue2) };
            final String createPhotoMix3 = String.format(shareUrl, Arrays.copyOf(args2, args2.length));
            final Object systemService2 = context.getSystemService("clipboard");
            ClipboardManager clipboardManager2;
            if (systemService2 instanceof ClipboardManager) {
                clipboardManager2 = (ClipboardManager) systemService2;
            }
            else {
                clipboardManager2 = null;
            }
            final ClipData primaryClip2 = ClipData.newPlainText((CharSequence)localizedString, (CharSequence)createPhotoMix3);
            if (clipboardManager2 != null) {
                clipboardManager2.setPrimaryClip(primaryClip2);
            }
            Toast.makeText(context, (CharSequence)"Kopyaland\u0131.", Toast.LENGTH_SHORT).show();
        }
        shareDialog.dismiss();
    }

    /**
     * The share intent is started before the tracker is launched, and the sheet is dismissed last.
     */
    private static void shareToWhatsapp(final Context context, final ShareBottomSheet shareDialog, final int n, final int n2, final View view) {
        AppUtils.getLocalizedStringFromFragment(shareDialog, R.string.share);
        CoroutineLauncher.shareProductToApp(context, n, n2, "com.whatsapp", shareDialog.useGenericShareUrl);
        final WhatsAppShareTracker invoke = new WhatsAppShareTracker(context, shareDialog, n2, null);
        // With no dispatcher in the context, GlobalScope runs the tracker on the default
        // dispatcher, so it may read the sheet's fields after the dismiss below.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, invoke);
        shareDialog.dismiss();
    }

    /**
     * Same order as the first app branch, with the com.facebook.katana package and
     * FacebookShareTracker.
     */
    private static void shareToFacebook(final Context context, final ShareBottomSheet shareDialog, final int n, final int n2, final View view) {
        AppUtils.getLocalizedStringFromFragment(shareDialog, R.string.share);
        CoroutineLauncher.shareProductToApp(context, n, n2, "com.facebook.katana", shareDialog.useGenericShareUrl);
        final FacebookShareTracker invoke = new FacebookShareTracker(context, shareDialog, n2, null);
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, invoke);
        shareDialog.dismiss();
    }

    /**
     * Same order again, with the com.twitter.android package and TwitterShareTracker.
     */
    private static void shareToTwitter(final Context context, final ShareBottomSheet shareDialog, final int n, final int n2, final View view) {
        AppUtils.getLocalizedStringFromFragment(shareDialog, R.string.share);
        CoroutineLauncher.shareProductToApp(context, n, n2, "com.twitter.android", shareDialog.useGenericShareUrl);
        final TwitterShareTracker invoke = new TwitterShareTracker(context, shareDialog, n2, null);
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, invoke);
        shareDialog.dismiss();
    }

    /**
     * Unlike the favorites chooser, this chooser branch does log, through OtherShareTracker.
     */
    private static void shareWithChooser(final Context context, final ShareBottomSheet shareBottomSheet, final int n, final int n2, final View view) {
        CoroutineLauncher.shareCombine(context, AppUtils.getLocalizedStringFromFragment(shareBottomSheet, R.string.share), n, n2, shareBottomSheet.useGenericShareUrl);
        final OtherShareTracker invoke = new OtherShareTracker(context, shareBottomSheet, n2, null);
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, invoke);
        shareBottomSheet.dismiss();
    }
}
