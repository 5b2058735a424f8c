/*
 * Handles the basket screen's two click targets, chosen by kind: kind 0 toggles the summary, and
 * the checkout path runs otherwise. The checkout path first checks the ORDER_ACCESS preference. It
 * then logs a begin_checkout analytics event and an Adjust event, built from the fragment's
 * campaign codes, basket live data and basket items. Finally it routes by login state: logged-in
 * users trigger loadCustomerDetails on the view model, and other users go either to
 * navigateToCheckout or to the non-user order screen. Each tracking step re-reads the fragment's
 * context and is skipped when that context is null.
 */
package app.basket.actions;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.belrator.android.network.entity.GetBasketEntity;
import com.belrator.android.network.model.basket.ShoppingCart;
import com.belrator.android.ui.basket.BasketFragment;
import com.belrator.android.ui.basket.BasketViewModel;

import java.util.ArrayList;

import ro.belrator.global.R;

import app.analytics.AnalyticsEvents;

import app.util.BundleFactory;

import tracking.AdjustTracker;

import config.ConfigHelper;

import util.ViewUtils;

// Basket screen click listener; any kind other than 0 starts checkout
public final class BasketClickHandler implements View.OnClickListener {
    public final int kind;
    public final BasketFragment fragment;

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                final int DEBOUNCE_MS = 1000;
                int i = BasketFragment.initialIndex;
                // Guards the view against repeat clicks for 1000 ms before toggling, so a fast
                // double tap cannot toggle the summary twice.
                ViewUtils.preventDoubleClick(v, DEBOUNCE_MS);
                fragment.toggleSummary();
                break;
            default:
                double totalAmount = 0.0d;
                int i2 = BasketFragment.initialIndex;
                // Checkout guards the view for 2000 ms, twice the toggle's interval, before any
                // tracking or navigation runs.
                ViewUtils.preventDoubleClick(v, 2000L);
                Context context = fragment.getContext();
                // Nothing at all happens when the fragment has no context or ORDER_ACCESS is
                // stored as false; a missing flag reads as true, so access is allowed unless it
                // was explicitly turned off.
                if ((context != null && context
                        .getSharedPreferences("", Context.MODE_PRIVATE)
                        .getBoolean("ORDER_ACCESS", true))) {
                    ArrayList<String> arrayList = fragment.campaignCodes;
                    // Only the first campaign code is reported as the coupon: for codes ["A", "B"]
                    // the coupon is "A", and a null or empty list gives null.
                    String coupon = (arrayList == null || arrayList.isEmpty()) ? null : arrayList.get(0);
                    // The reported value stays 0.0 unless the view model's live data holds a
                    // basket entity with a shopping cart, in which case the cart's net amount is
                    // used.
                    GetBasketEntity getBasketEntity = (GetBasketEntity) fragment
                            .getBasketViewModel().liveData.getValue();
                    ShoppingCart shoppingCart =
                            getBasketEntity == null ? null : getBasketEntity.getShoppingCart();
                    if (shoppingCart != null) {
                        totalAmount = shoppingCart.getNetAmount();
                    }
                    Context context2 = fragment.getContext();
                    ArrayList arrayList2 = fragment.basketItems;
                    if (context2 != null) {
                        // The begin_checkout payload carries the coupon, the currency code, the
                        // net value and the basket items converted to item bundles.
                        Bundle bundleOf = BundleFactory.create("coupon", coupon);
                        bundleOf.putString("currency", AnalyticsEvents.currencyCode());
                        bundleOf.putDouble("value", totalAmount);
                        bundleOf.putParcelableArray("items",
                                (Parcelable[]) AnalyticsEvents.toItemBundles(arrayList2));
                        AnalyticsEvents.logEvent(context2, "begin_checkout", bundleOf);
                    }
                    Context context3 = fragment.getContext();
                    if (context3 != null) {
                        // Unlike the analytics value above, the price here is the totalPrice
                        // computed over the basket items, not the cart's net amount. The product
                        // id list goes out as both a callback and a partner parameter.
                        AdjustEvent adjustEvent = new AdjustEvent("ADJUST_EVENT_TOKEN");
                        AdjustTracker.addCommonParameters(context3, adjustEvent);
                        adjustEvent.addCallbackParameter(
                                "product_id_list", AdjustTracker.joinProductIds(arrayList2));
                        adjustEvent.addPartnerParameter(
                                "product_id_list", AdjustTracker.joinProductIds(arrayList2));
                        adjustEvent.addCallbackParameter(
                                "quantity", String.valueOf(AdjustTracker.countItems(arrayList2)));
                        adjustEvent.addCallbackParameter(
                                "price", String.valueOf(AdjustTracker.totalPrice(arrayList2)));
                        adjustEvent.addCallbackParameter(
                                "currency", AdjustTracker.currencyCode());
                        Adjust.trackEvent(adjustEvent);
                    }
                    Context context4 = fragment.getContext();
                    // A stored non-zero id means the user is logged in
                    boolean isLoggedIn;
                    if (context4 != null) {
                        String storedValue = ConfigHelper.getCustomerId(context4);
                        // The stored id must parse as a long, or parseLong throws
                        // NumberFormatException; a null id, a zero id or a missing context all
                        // count as logged out.
                        Long storedId = storedValue != null ? Long.parseLong(storedValue) : null;
                        isLoggedIn = storedId != null && storedId.longValue() != 0L;
                    } else {
                        isLoggedIn = false;
                    }
                    // Logged-in users are not navigated here; the click only asks the view model
                    // to load customer details.
                    if (isLoggedIn) {
                        BasketViewModel basketViewModel = fragment.getBasketViewModel();
                        basketViewModel.loadCustomerDetails();
                    } else {
                        Context context5 = fragment.getContext();
                        boolean notRegistered = false;
                        if (context5 != null) {
                            // The stored text "null", a null value and an empty string all reduce
                            // to an empty status, which never equals NOT_REGISTERED.
                            String string = context5.getSharedPreferences("", Context.MODE_PRIVATE)
                                    .getString("KLSJSDG", "");
                            String status = "";
                            if (!"null".equals(string) && string != null && string.length() != 0) {
                                status = string;
                            }
                            notRegistered = status.equals("NOT_REGISTERED");
                        }
                        // Only a stored NOT_REGISTERED status goes straight to checkout; any other
                        // status, including none, opens the non-user order screen tagged with the
                        // basket as previous screen.
                        if (notRegistered) {
                            fragment.navigateToCheckout();
                        } else {
                            Bundle bundleOf2 = BundleFactory.create(
                                    "PREVIOUS_SCREEN", "PREVIOUS_SCREEN_BASKET");
                            // requireActivity throws IllegalStateException if the fragment is
                            // detached, unlike the context checks above, which skip silently.
                            FragmentActivity requireActivity = fragment
                                    .requireActivity();
                            Navigation.findNavController(
                                    requireActivity, R.id.navHostFragment).navigate(
                                    R.id.action_basketFragment_to_nonUserOrderFragment,
                                    bundleOf2);
                        }
                    }
                }
                break;
        }
    }

    /**
     * The fragment comes first and the kind second.
     */
    public BasketClickHandler(BasketFragment basketFragment, int i) {
        this.kind = i;
        this.fragment = basketFragment;
    }
}
