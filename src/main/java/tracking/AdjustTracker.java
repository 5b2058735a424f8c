package tracking;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.util.TypedValue;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.belrator.android.network.model.product.Product;
import com.belrator.android.network.model.productDetail.ProductModel;
import com.belrator.android.network.entity.CargoEvent;
import com.belrator.android.network.entity.GetConfigEntity;
import com.belrator.android.network.model.basket.ShoppingCartItem;

import java.util.List;

import config.ConfigHelper;
import di.AppComponentHolder;
import ro.belrator.global.R;

/**
 * Fills Adjust events with the parameters every event carries (the user, session and guest
 * session ids), and small checks and conversions that the tracking code uses.
 */
public final class AdjustTracker {
    private AdjustTracker() {
    }

    /** Adds user_id, session_id and guest_session_id, read from the stored config, to the event. */
    public static void addCommonParameters(Context context, AdjustEvent event) {
        event.addCallbackParameter("user_id", ConfigHelper.getUserId(context));
        event.addCallbackParameter("session_id", ConfigHelper.getSessionId(context));
        event.addCallbackParameter("guest_session_id", ConfigHelper.getGuestSessionId(context));
    }

    /** Adds the three ids under the given names; each id is read from its own context. */
    public static void addSessionParameters(Context userContext, AdjustEvent event, String userKey, Context sessionContext,
                                            String sessionKey, Context guestContext, String guestKey) {
        event.addCallbackParameter(userKey, ConfigHelper.getUserId(userContext));
        event.addCallbackParameter(sessionKey, ConfigHelper.getSessionId(sessionContext));
        event.addCallbackParameter(guestKey, ConfigHelper.getGuestSessionId(guestContext));
    }

    /**
     * Reports a product put in the basket: the session ids and the model code of the list product,
     * else of the detail model, as product_id. Nothing is sent without a context.
     */
    public static void trackAddToCart(Context context, Product product, ProductModel model) {
        if (context == null) {
            return;
        }
        String modelCode = product != null ? product.getModelCode() : model != null ? model.getModelCode() : null;
        AdjustEvent event = new AdjustEvent("ADJUST_EVENT_TOKEN");
        addSessionParameters(context, event, "user_id", context, "session_id", context, "guest_session_id");
        event.addCallbackParameter("product_id", modelCode);
        event.addPartnerParameter("product_id", modelCode);
        Adjust.trackEvent(event);
    }

    /** False for a context whose activity is finishing or destroyed, so no image load starts there. */
    public static boolean isContextValid(Context context) {
        Context base = context;
        while (base instanceof ContextWrapper && !(base instanceof Activity)) {
            Context next = ((ContextWrapper) base).getBaseContext();
            if (next == null || next == base) {
                break;
            }
            base = next;
        }
        return !(base instanceof Activity) || !(((Activity) base).isFinishing() || ((Activity) base).isDestroyed());
    }

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int round(float value) {
        return (int) (value + (value < 0.0f ? -0.5f : 0.5f));
    }

    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread");
        }
    }

    // The add-to-basket button of product cells. States: 1 just added, 2 and 5 ready to add,
    // 3 and 4 out of stock, 6 basket switched off in the config (IS_BASKET false).

    public static int getButtonTextRes(int state) {
        switch (state) {
            case 1:
                return R.string.addedToBasket;
            case 3:
            case 4:
                return R.string.outOfStock;
            default:
                return R.string.addToBasket;
        }
    }

    public static int getButtonBackgroundRes(int state) {
        switch (state) {
            case 1:
                return R.drawable.bg_button_lcw_green_aqua;
            case 2:
            case 5:
                return R.drawable.bg_button_lcw_blue_aqua;
            default:
                return R.drawable.bg_button_lcw_grey;
        }
    }

    public static int getButtonTextColorRes(int state) {
        return R.color.white;
    }

    /** Only a button ready to add can be pressed. */
    public static boolean isButtonClickable(int state) {
        return state == 2 || state == 5;
    }

    /**
     * Time state of a cargo event on the tracking timeline: 1 done, 2 the current step, 3 still
     * to come. The "CURRENT" event is the current step; another one is done when it sorts before
     * the last step reached.
     */
    public static int getStatusTextResId(CargoEvent event) {
        if ("CURRENT".equals(event.getProcessStatus())) {
            return 2;
        }
        Integer sort = event.getSort();
        Integer lastSort = event.getLastSort();
        return sort != null && lastSort != null && sort < lastSort ? 1 : 3;
    }

    /** Background of the slide-down message: 2 tells of a success, any other type of an error. */
    public static int getColorResource(int messageType) {
        return messageType == 2 ? R.color.messageSuccessGreen : R.color.lcwLightRed;
    }

    // Cart summaries for e-commerce events

    /** The cart's product ids joined with commas, e.g. "12,34"; "" for no items. */
    public static String joinProductIds(List<ShoppingCartItem> items) {
        StringBuilder ids = new StringBuilder();
        if (items != null) {
            for (ShoppingCartItem item : items) {
                if (item == null) {
                    continue;
                }
                if (ids.length() > 0) {
                    ids.append(',');
                }
                ids.append(item.getProductId());
            }
        }
        return ids.toString();
    }

    /** Units in the cart: the items' quantities added up. */
    public static int countItems(List<ShoppingCartItem> items) {
        int count = 0;
        if (items != null) {
            for (ShoppingCartItem item : items) {
                if (item != null) {
                    count += item.getQuantity();
                }
            }
        }
        return count;
    }

    /** The items' prices added up. */
    public static double totalPrice(List<ShoppingCartItem> items) {
        double total = 0.0;
        if (items != null) {
            for (ShoppingCartItem item : items) {
                if (item != null) {
                    total += item.getPrice();
                }
            }
        }
        return total;
    }

    /** The currency of the stored config, "" before a config arrived. */
    public static String currencyCode() {
        GetConfigEntity config = ConfigHelper.getConfig(AppComponentHolder.getContext(), null);
        String currency = config != null ? config.getCurrency() : null;
        return currency != null ? currency : "";
    }
}
