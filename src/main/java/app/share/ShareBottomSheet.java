/*
 * Shows a bottom sheet with a close button, an optional title, three app share rows, a more row
 * and a link row. Each app row is visible only when its package is installed. The constructor
 * fixes all inputs in final fields, and a bitmask can null any of them. onViewCreated uses
 * shareUrl when it is set and wires every row to FavoriteShareClickListener. Otherwise, when both
 * productId and colorId are set, it builds the shown link from a template saved in shared
 * preferences and wires ShareOptionClickListener instead. All view lookups go through a per-view
 * cache that onDestroyView empties.
 */
package app.share;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.network.model.productDetail.ProductModel;

import java.io.Serializable;
import java.util.Arrays;
import java.util.LinkedHashMap;

import ro.belrator.global.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Bottom sheet that shares a link through WhatsApp, Facebook, Twitter or other apps.
 */

public final class ShareBottomSheet extends BottomSheetDialogFragment {
    /**
     * Maps boxed view ids to views found in the current view hierarchy, filled lazily by
     * _$_findCachedViewById.
     */
    public final LinkedHashMap viewCache;
    /**
     * When non-null it is shown and shared as is, and productId, colorId and useGenericShareUrl
     * are not consulted.
     */
    public final String shareUrl;
    public final Integer productId;
    public final Integer colorId;
    public final ProductModel product;
    public final Serializable extra;
    public final String dialogTitle;
    public final String subtitle;
    public final Boolean extraFlag;
    /**
     * When building the link from ids, true picks the GENERIC_SHARE_URL prefix plus a fixed path
     * over the SHARE_URL template.
     */
    public final boolean useGenericShareUrl;
    public static final int mPosOfCurrentImg = 0;

    public ShareBottomSheet() {
        // Mask 511 sets all nine bits (1+2+...+256), so every reference field is null and
        // useGenericShareUrl is false; such a sheet shows no title and attaches no share
        // listeners.
        this(null, null, null, null, null, null, null, null, false, 511);
    }

    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Throws at once if the framework passes a null inflater.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.bottom_sheet_share_favorite_list_layout, container, false);

        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing here keeps lookups made after the view is recreated from returning views of the
        // destroyed hierarchy.
        viewCache.clear();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((ImageView) _$_findCachedViewById(R.id.ivShareClose)).setOnClickListener(v -> dismiss());
        // Without a title the layout's own text for dialogTitleView stays in place.
        String dialogTitle = this.dialogTitle;
        if (dialogTitle != null) {
             ((BaseTextViewBold) _$_findCachedViewById(R.id.dialogTitleView)).setText(dialogTitle);
        }

        // Only show share targets whose apps are installed
        Context context = this.getContext();
        // With no context the three app rows keep whatever visibility the layout declares.
        if (context != null) {
            PackageManager pm = context.getPackageManager();
            if (pm != null) {

                // getPackageInfo throws NameNotFoundException when the package is not installed.
                boolean installed = false;

                try {
                    // Flag 0 asks for no extra package details; only whether the lookup throws
                    // matters.
                    pm.getPackageInfo("com.whatsapp", 0);
                    installed = true;
                } catch (PackageManager.NameNotFoundException e) {
                    installed = false;
                }

                // GONE rather than INVISIBLE, so a hidden row takes no layout space.
                if (installed) {
                    ((LinearLayout) _$_findCachedViewById(R.id.llWhatsapp)).setVisibility(View.VISIBLE);
                } else {
                    ((LinearLayout) _$_findCachedViewById(R.id.llWhatsapp)).setVisibility(View.GONE);
                }

                // The same install check repeats for llFacebook and then llTwitter, each with its
                // own flag.
                boolean installed2 = false;

                try {
                    pm.getPackageInfo("com.facebook.katana", 0);
                    installed2 = true;
                } catch (PackageManager.NameNotFoundException e) {
                    installed2 = false;
                }

                if (installed2) {
                    ((LinearLayout) _$_findCachedViewById(R.id.llFacebook)).setVisibility(View.VISIBLE);
                } else {
                    ((LinearLayout) _$_findCachedViewById(R.id.llFacebook)).setVisibility(View.GONE);
                }

                boolean installed3 = false;

                try {
                    pm.getPackageInfo("com.twitter.android", 0);
                    installed3 = true;
                } catch (PackageManager.NameNotFoundException e) {
                    installed3 = false;
                }

                if (installed3) {
                    ((LinearLayout) _$_findCachedViewById(R.id.llTwitter)).setVisibility(View.VISIBLE);
                } else {
                    ((LinearLayout) _$_findCachedViewById(R.id.llTwitter)).setVisibility(View.GONE);
                }
            }
        }


        // Context is read again; if it is absent, no row gets a click listener and the link text
        // is not set.
        Context ctx = this.getContext();
        if (ctx != null) {
            String url = shareUrl;
            // llWhatsapp, llFacebook, llTwitter, llMore and llLink get FavoriteShareClickListener
            // with action codes 0, 1, 2, 3 and 4 in that order, all sharing the same url; hidden
            // rows still get their listener.
            if (url != null) {
                ((BaseTextViewRegular) _$_findCachedViewById(R.id.tvShareUrl)).setText(url);
                ((LinearLayout) _$_findCachedViewById(R.id.llWhatsapp))
                        .setOnClickListener(new FavoriteShareClickListener(ctx, this, url, 0));
                ((LinearLayout) _$_findCachedViewById(R.id.llFacebook))
                        .setOnClickListener(new FavoriteShareClickListener(ctx, this, url, 1));
                ((LinearLayout) _$_findCachedViewById(R.id.llTwitter))
                        .setOnClickListener(new FavoriteShareClickListener(ctx, this, url, 2));
                ((LinearLayout) _$_findCachedViewById(R.id.llMore))
                        .setOnClickListener(new FavoriteShareClickListener(ctx, this, url, 3));
                ((ConstraintLayout) _$_findCachedViewById(R.id.llLink))
                        .setOnClickListener(new FavoriteShareClickListener(ctx, this, url, 4));
            } else {
                // Both ids must be present; if either is null, the link text stays as laid out and
                // no row gets a listener.
                Integer productIdValue = productId;
                if (productIdValue != null) {
                    int pI = productIdValue;
                    Integer colorIdValue = colorId;
                    if (colorIdValue != null) {
                        int cI = colorIdValue;
                        // Stays empty unless the saved value is non-empty and not the literal text
                        // null.
                        String formattedUrl = "";

                        if (this.useGenericShareUrl) {
                            BaseTextViewRegular urlView = (BaseTextViewRegular) this._$_findCachedViewById(R.id.tvShareUrl);
                            // requireContext throws if the fragment is detached; ctx was already
                            // checked to be non-null above.
                            Context requiredContext = this.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requiredContext, "requireContext()");
                            String savedUrl = requiredContext.getSharedPreferences("", Context.MODE_PRIVATE).getString("GENERIC_SHARE_URL", "");

                            if (!Intrinsics.areEqual(savedUrl, "null") && savedUrl != null && savedUrl.length() != 0) {
                                formattedUrl = savedUrl;
                            }

                            String urlText;
                            if (formattedUrl != null) {
                                Object[] args = new Object[]{pI, cI};
                                // With productId 12, colorId 3 and a saved prefix P, this yields P
                                // followed by mix-and-match/urun/12/3; with nothing saved the text
                                // is just mix-and-match/urun/12/3.
                                urlText = String.format(formattedUrl + "mix-and-match/urun/%s/%s", Arrays.copyOf(args, 2));
                                Intrinsics.checkNotNullExpressionValue(urlText, "format(format, *args)");
                            } else {
                                urlText = null;
                            }

                            urlView.setText(urlText);
                        } else {
                            BaseTextViewRegular urlView = (BaseTextViewRegular) this._$_findCachedViewById(R.id.tvShareUrl);

                            // Same lookup as the generic branch but under SHARE_URL, here through
                            // ctx.
                            String savedUrl = ctx.getSharedPreferences("", Context.MODE_PRIVATE).getString("SHARE_URL", "");
                            if (!Intrinsics.areEqual(savedUrl, "null") && savedUrl != null && savedUrl.length() != 0) {
                                formattedUrl = savedUrl;
                            }

                            String urlText;
                            if (formattedUrl != null) {
                                // The ids go in as strings, so a %d placeholder in the template
                                // would throw IllegalFormatConversionException.
                                Object[] args = new Object[]{String.valueOf(pI), String.valueOf(cI)};
                                // Placeholders are filled in order: a template with two %s and ids
                                // 12 and 3 gets 12 first, then 3; extra arguments are ignored, a
                                // template needing a third argument throws
                                // MissingFormatArgumentException, and an empty template gives an
                                // empty link.
                                urlText = String.format(formattedUrl, Arrays.copyOf(args, 2));
                                Intrinsics.checkNotNullExpressionValue(urlText, "format(format, *args)");
                            } else {
                                urlText = null;
                            }

                            // Below, llLink gets code 0 and llWhatsapp, llFacebook, llTwitter and
                            // llMore get 1 to 4, numbered differently from the shareUrl branch
                            // above.
                            urlView.setText(urlText);
                        }

                        ((LinearLayout) _$_findCachedViewById(R.id.llWhatsapp))
                                .setOnClickListener(new ShareOptionClickListener(ctx, this,
                                        pI, cI, 1));

                        ((LinearLayout) _$_findCachedViewById(R.id.llFacebook))
                                .setOnClickListener(new ShareOptionClickListener(ctx, this,
                                        pI, cI, 2));

                        ((LinearLayout) _$_findCachedViewById(R.id.llTwitter))
                                .setOnClickListener(new ShareOptionClickListener(ctx, this,
                                        pI, cI, 3));

                        ((LinearLayout) _$_findCachedViewById(R.id.llMore))
                                .setOnClickListener(new ShareOptionClickListener(ctx, this,
                                        pI, cI, 4));

                        ((ConstraintLayout) _$_findCachedViewById(R.id.llLink))
                                .setOnClickListener(new ShareOptionClickListener(ctx, this,
                                        pI, cI, 0));
                    }
                }
            }
        }
    }


    // Each set bit in defaultsMask replaces the matching argument with its default value
    public ShareBottomSheet(String shareUrl,
                             Integer productId,
                             Integer colorId,
                             ProductModel ProductModel,
                             Serializable ProductLists,
                             String subtitle,
                             String dialogTitle,
                             Boolean isFromProductDetail,
                             boolean getNewModelShareUrl,
                             int defaultsMask) {
        super();
        // Created here, before any view exists, so onDestroyView can clear it whenever it runs.
        this.viewCache = new LinkedHashMap();
        // Bits by value: 1 shareUrl, 2 productId, 4 colorId, 8 product, 16 extra, 32 subtitle, 64
        // dialogTitle, 128 extraFlag, 256 useGenericShareUrl; for example, mask 6 nulls both ids
        // and so leaves only the shareUrl path.
        this.shareUrl = (defaultsMask & 1) != 0 ? null : shareUrl;
        this.productId = (defaultsMask & 2) != 0 ? null : productId;
        this.colorId = (defaultsMask & 4) != 0 ? null : colorId;
        this.product = (defaultsMask & 8) != 0 ? null : ProductModel;
        this.extra = (defaultsMask & 16) != 0 ? null : ProductLists;
        this.subtitle = (defaultsMask & 32) != 0 ? null : subtitle;
        this.dialogTitle = (defaultsMask & 64) != 0 ? null : dialogTitle;
        this.extraFlag = (defaultsMask & 128) != 0 ? null : isFromProductDetail;
        // The only primitive field, so a set bit gives false instead of null.
        this.useGenericShareUrl = (defaultsMask & 256) != 0 ? false : getNewModelShareUrl;
    }

    /**
     * Returns the cached view for id, or else finds it under getView() and caches it; a miss is
     * not cached, so a later call retries the lookup.
     */
    public final View _$_findCachedViewById(int id) {
        LinkedHashMap cache = this.viewCache;
        View cachedView = (View) cache.get(id);
        if (cachedView == null) {
            View view = this.getView();
            // Before onCreateView has returned, or after the view is destroyed, getView() is null
            // and nothing is looked up.
            if (view != null) {
                View viewById = view.findViewById(id);
                if (viewById != null) {
                    cache.put(id, viewById);
                    return viewById;
                }
            }
        }
        // Null when the id is absent from the hierarchy; onViewCreated casts and dereferences the
        // result directly, so every id it uses must exist in the inflated layout.
        return cachedView;
    }

}
