package app.share;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import config.ConfigHelper;

/**
 * Hands a product or favourites link to the system: to one app by its package, or through the
 * chooser. The product link is built as the copy-link option builds it.
 */
public final class ShareIntents {
    private ShareIntents() {
    }

    /** GENERIC_SHARE_URL + "mix-and-match/urun/{product}/{variant}" when asked for and set, else SHARE_URL formatted with both ids; null with neither. */
    public static String productLink(Context context, int productId, int variantId, Boolean useGenericShareUrl) {
        String generic = ConfigHelper.getString(context, "GENERIC_SHARE_URL", "");
        if (!TextUtils.isEmpty(generic) && Boolean.TRUE.equals(useGenericShareUrl)) {
            return String.format(generic.concat("mix-and-match/urun/%s/%s"), String.valueOf(productId), String.valueOf(variantId));
        }
        String shareUrl = ConfigHelper.getString(context, "SHARE_URL", "");
        return TextUtils.isEmpty(shareUrl) ? null : String.format(shareUrl, String.valueOf(productId), String.valueOf(variantId));
    }

    private static Intent textIntent(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }

    private static void start(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Shares the product link to the app with this package. */
    public static void shareProductToApp(Context context, int productId, int variantId, String packageName, Boolean useGenericShareUrl) {
        shareUrlToApp(context, productLink(context, productId, variantId, useGenericShareUrl), packageName);
    }

    /** Shares the product link through the system chooser under the given title. */
    public static void shareProductWithChooser(Context context, String title, int productId, int variantId, Boolean useGenericShareUrl) {
        start(context, Intent.createChooser(textIntent(productLink(context, productId, variantId, useGenericShareUrl)), title));
    }

    /** Shares a link (the favourites list) to the app with this package. */
    public static void shareUrlToApp(Context context, String url, String packageName) {
        Intent intent = textIntent(url);
        intent.setPackage(packageName);
        start(context, intent);
    }

    /** Shares a link (the favourites list) through the system chooser under the given title; the product's name heads the text when known. */
    public static void shareUrlWithChooser(Context context, String title, String url, com.belrator.android.network.model.productDetail.ProductModel product) {
        String text = product != null && product.getTitle() != null ? product.getTitle() + "\n" + url : url;
        start(context, Intent.createChooser(textIntent(text), title));
    }
}
