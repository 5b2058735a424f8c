/*
 * Robolectric tests for the basket tab of a signed-in customer, run against a fresh stub server
 * per test. The setup logs in over plain HTTP and stores the session and user id through
 * ConfigHelper. It also puts two pieces of product 10111 into the server's basket before the app
 * starts. The cart helper sends JSON calls straight to the server, both to arrange data and to
 * read the server's basket, favourites and payments back. The app side is driven through
 * HomeActivity, the bottom navigation and the basket fragment's binding. Every wait polls with
 * runUntil against a timeout, and the helpers that read the server swallow failures so they can be
 * polled.
 */
package com.belrator.android.ui.basket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppUtils;
import app.core2.BindingViewHolder;
import app.databinding.FragmentBasketBinding;
import app.databinding.ShoppingCartItemBinding;
import app.databinding.PriceSummaryBinding;
import app.home.data.HomeFragmentCallback2;
import app.sms.register.NoStockDialog;
import app.sms.register.WareHouseDialogFragment;

import com.belrator.android.ui.HomeActivity;
import com.belrator.android.ui.checkout.CheckoutFragment;
import com.belrator.android.ui.guestcheckout.NonUserOrderFragment;
import com.belrator.android.ui.home.HomeFragment;
import com.belrator.android.ui.productdetail.ProductDetailFragment;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import config.ConfigHelper;
import dialog.ConfirmDialog;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ro.belrator.global.R;
import server.StubServer;
import start.AppRun;

/**
 * Jobs 6.1 to 6.7: the basket tab of the signed-in seed customer, with its totals and shipping
 * message, a quantity change, a line removed to the favourites, a coupon, the sold-out notice, the
 * way on to checkout for a guest and for a member, and the tab's badge until a store change clears
 * the basket.
 */
@RunWith(RobolectricTestRunner.class)
public class BasketTest {
    /**
     * A new server per test, so the baskets, favourites and stock of one test never reach another.
     */
    private StubServer server;
    private final AppRun run = new AppRun();
    /**
     * A single client serves every direct call in a test.
     */
    private final HttpClient http = HttpClient.newHttpClient();
    /**
     * The session from login in start(); cart sends it as the sessionToken header on each
     * server-side check.
     */
    private String token;
    /**
     * home and basket stay null until startHome and basketTab have run.
     */
    private HomeActivity home;
    private BasketFragment basket;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0, Path.of(System.getProperty("project.basedir", "."), "stubs", "server-seed.json"));
        AppRun.pointAt(server.url());
        Context app = RuntimeEnvironment.getApplication();
        // Preset to the value the tutorial's skip writes in OnboardingScreensTest.
        app.getSharedPreferences("", Context.MODE_PRIVATE).edit().putBoolean("FIRST_ENTRY", true).commit();
        // The server login and the stored session and user id must all be in place before
        // HomeActivity starts, so its calls run as this customer.
        token = login("ana@example.com");
        ConfigHelper.setSessionToken(app, token);
        ConfigHelper.setUserId(app, "5001");
        // Two pieces of one product give a basket of one line and a count of 2, the number the
        // badge test expects.
        cart(token, "v2/addToShoppingCart.json", "{\"productId\":10111,\"quantity\":2}");
    }

    @After
    public void stop() throws InterruptedException {
        AppRun.awaitCalls();
        server.stop();
    }

    private String login(String email) throws Exception {
        // Sent without a session; the call throws if the answer has no sessionToken.
        return cart(null, "v2/login.json", "{\"email\":\"" + email + "\",\"password\":\"Parola123\"}").get("sessionToken").getAsString();
    }

    /** POST as the customer of the given session, or as the guest phone of the given id ("phone:..."). */
    private JsonObject cart(String session, String path, String body) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.url() + path))
                .POST(HttpRequest.BodyPublishers.ofString(body));
        // substring(6) drops the six-character "phone:" prefix, so "phone:0ther" sends
        // environmentId 0ther. A null session sends neither header.
        if (session != null && session.startsWith("phone:")) {
            request.header("environmentId", session.substring(6));
        } else if (session != null) {
            request.header("sessionToken", session);
        }
        // The body must parse as a JSON object, or the helper throws.
        return JsonParser.parseString(http.send(request.build(), HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }

    /** Opens the basket tab of the bottom navigation and waits for its lines. */
    private void openBasket() throws Exception {
        startHome();
        basketTab();
    }

    private void startHome() throws Exception {
        home = (HomeActivity) run.start(new Intent().setClass(RuntimeEnvironment.getApplication(), HomeActivity.class));
        // Polls for up to 10 s until the start-up config has been stored.
        assertTrue(run.runUntil(() -> ConfigHelper.getConfig(home) != null, 10000));
    }

    private void basketTab() throws Exception {
        // The tab is looked up inside the bottom navigation, and a tap selects it like a finger
        // would.
        AppRun.tap(home.findViewById(R.id.bottomNavView).findViewById(R.id.basketDest));
        assertTrue(run.runUntil(() -> shown() instanceof BasketFragment, 5000));
        basket = (BasketFragment) shown();
        // The wait requires at least one line, so openBasket cannot be used on an empty basket.
        assertTrue(run.runUntil(() -> !basket.basketItems.isEmpty(), 5000));
    }

    private Fragment shown() {
        // The nav host's primary navigation fragment is the destination now on screen.
        return home.getSupportFragmentManager().findFragmentById(R.id.navHostFragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private FragmentBasketBinding binding() {
        return (FragmentBasketBinding) basket.getBinding();
    }

    private ShoppingCartItemBinding firstLine() throws Exception {
        // Child 0 is the first row laid out, which is adapter position 0 only while the list is
        // unscrolled.
        assertTrue(run.runUntil(() -> binding().recyclerBasket.getChildCount() > 0, 5000));
        View row = binding().recyclerBasket.getChildAt(0);
        return (ShoppingCartItemBinding) ((BindingViewHolder) binding().recyclerBasket.getChildViewHolder(row)).binding;
    }

    /** Line i, scrolled into sight: its price, its discount message and its struck full price ("-" when not shown). */
    private String lineReads(int i) throws Exception {
        RecyclerView lines = binding().recyclerBasket;
        // The scroll is repeated inside the poll until the holder for position i has been laid
        // out.
        assertTrue(run.runUntil(() -> { lines.scrollToPosition(i); return lines.findViewHolderForAdapterPosition(i) != null; }, 5000));
        ShoppingCartItemBinding line = (ShoppingCartItemBinding) ((BindingViewHolder) lines.findViewHolderForAdapterPosition(i)).binding;
        // The full price counts as struck only when its paint carries the strike-through flag.
        boolean struck = (line.totalText.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0;
        // The result reads, for example, "79.98 RON | Preț în coș 39.99 RON | 99,98 RON": the
        // price, then the quantityText area trimmed, then the struck total, with "-" for any part
        // hidden or not struck.
        return line.priceText.getText() + " | " + (line.quantityText.isShown() ? line.quantityText.getText().toString().trim() : "-")
                + " | " + (line.totalText.isShown() && struck ? line.totalText.getText() : "-");
    }

    /** GetBasketEntity as the server holds it now; a failed call counts as an empty answer. */
    private JsonObject serverBasket() {
        try {
            // Exceptions become an empty object, so runUntil can keep polling through a failed
            // call.
            return cart(token, "v3/getShoppingCart.json", "{}");
        } catch (Exception e) {
            return new JsonObject();
        }
    }

    private JsonObject serverCart() {
        JsonObject answer = serverBasket();
        // Returns null when the answer has no shoppingCart object; callers check for null.
        return answer.has("shoppingCart") && answer.get("shoppingCart").isJsonObject() ? answer.getAsJsonObject("shoppingCart") : null;
    }

    private boolean couponApplied() {
        JsonObject cart = serverCart();
        // A missing cart counts as no coupon applied.
        return cart != null && cart.get("isCouponApplied").getAsBoolean();
    }

    @Test
    public void theBasketShowsTheServersTotalAndShippingMessage() throws Exception {
        openBasket();
        JsonObject cart = serverCart();
        // The footer may update after the lines appear, so the server's netAmountStr is polled for
        // rather than read once.
        assertTrue(run.runUntil(() -> cart.get("netAmountStr").getAsString().equals(binding().textFooterAmount.getText().toString()), 5000));
        // The shipping message shows the server's first cargo progress message followed by a
        // newline.
        assertEquals(cart.getAsJsonArray("cargoProgressMessages").get(0).getAsString() + "\n", binding().textEmptyTitle.getText().toString());
        // The wallet row, scrolled into sight, reads the checkout's wallet label beside the usable balance.
        String walletRow = AppUtils.getLocalizedStringFromFragment(basket, R.string.briroDex) + "|" + cart.get("usableWalletBalanceStr").getAsString() + "|";
        assertEquals(walletRow, walletRow());
        // The summary's bar closes the panel and opens it again to its peek height, where its rows scroll.
        View panel = binding().layoutFooter;
        // Each tap on the bar toggles the footer panel, first closed to height 0, then open again.
        AppRun.tap(binding().layoutBottom);
        assertTrue(run.runUntil(() -> panel.getHeight() == 0, 2000));
        // The condition is never true, so this only lets 1 s of clock run for the animation to
        // settle; its result is ignored.
        run.runUntil(() -> false, 1000);
        AppRun.tap(binding().layoutBottom);
        assertTrue(run.runUntil(() -> panel.getHeight() > 0, 2000));
        run.runUntil(() -> false, 1000);
        assertEquals(walletRow, walletRow());
    }

    /** The texts of the wallet row that the screen shows once a person has scrolled it into sight, each followed by '|'. */
    private String walletRow() {
        ViewGroup wallet = binding().layoutEmpty;
        // Asks the scrolling parents to bring the whole row on screen immediately, and the idle
        // lets that scroll run.
        wallet.requestRectangleOnScreen(new Rect(0, 0, wallet.getWidth(), wallet.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder walletRow = new StringBuilder();
        for (int i = 0; i < wallet.getChildCount(); i++) {
            View text = wallet.getChildAt(i);
            Rect shown = new Rect();
            // A text counts only when the whole of it is visible, that is, when its visible
            // rectangle is as tall as the view. Partly hidden texts are left out.
            if (text instanceof TextView && text.getGlobalVisibleRect(shown) && shown.height() == text.getHeight()) {
                walletRow.append(((TextView) text).getText()).append('|');
            }
        }
        return walletRow.toString();
    }

    @Test
    public void aQuantityPickedForALineReachesTheServer() throws Exception {
        openBasket();
        AppRun.tap(firstLine().contentLayout);
        // The quantity picker is the newest dialog shown.
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The picker offers the quantities the size's stock allows (5 of size S).
        assertEquals(5, choices.getAdapter().getCount());
        // Index 2 is the third choice, so the expected quantity is 3.
        choices.performItemClick(null, 2, 2);
        assertTrue(run.runUntil(() -> {
            JsonObject cart = serverCart();
            return cart != null && cart.getAsJsonArray("shoppingCartItemList").get(0).getAsJsonObject().get("quantity").getAsInt() == 3;
        }, 5000));
        // The line's quantity area shows the new count.
        assertTrue(run.runUntil(() -> binding().recyclerBasket.getChildCount() > 0 && "3".equals(((ShoppingCartItemBinding) ((BindingViewHolder)
                binding().recyclerBasket.getChildViewHolder(binding().recyclerBasket.getChildAt(0))).binding).sizeText.getText().toString()), 5000));
    }

    private boolean favouritesAre(int... optionIds) {
        try {
            // The list sits under data.favourites in the answer.
            JsonArray favourites = cart(token, "v1/getFavoriteList.json", "{}").getAsJsonObject("data").getAsJsonArray("favourites");
            for (int i = 0; i < optionIds.length; i++) {
                // Each position must match in order. With no ids the loop is skipped and the final
                // size check requires an empty list.
                if (favourites.size() != optionIds.length || favourites.get(i).getAsJsonObject().get("optionId").getAsInt() != optionIds[i]) {
                    return false;
                }
            }
            return favourites.size() == optionIds.length;
        } catch (Exception e) {
            return false;
        }
    }

    private boolean serverLines(int count) {
        JsonObject answer = serverBasket();
        // This count sums quantities. Two pieces of 10111 plus one piece of 10121 is 3, and
        // removing the 10111 line leaves 1.
        return answer.has("shoppingCartItemCount") && answer.get("shoppingCartItemCount").getAsInt() == count;
    }

    @Test
    public void aLineDeletedToTheFavouritesLeavesTheBasketForTheFavouritesAndAPlainDeleteDoesNot() throws Exception {
        // A second line, so one line is left after the delete.
        cart(token, "v2/addToShoppingCart.json", "{\"productId\":10121,\"quantity\":1}");
        openBasket();
        AppRun.tap(firstLine().containerLayout);
        ConfirmDialog deleteToFavourites = (ConfirmDialog) ShadowDialog.getLatestDialog();
        // Waits until the dialog's button is laid out, so the tap lands on it; the result is not
        // checked.
        run.runUntil(() -> deleteToFavourites.positiveView.getWidth() > 0, 5000);
        AppRun.tap(deleteToFavourites.positiveView);
        // The positive answer removes the line to the favourites: the server and the local list
        // must both be down to one line.
        assertTrue(run.runUntil(() -> serverLines(1) && basket.basketItems.size() == 1, 5000));
        assertTrue(run.runUntil(() -> favouritesAre(1011), 5000));

        // The product area marks its line as the one chosen (the first commit's row callback).
        AppRun.tap(firstLine().itemLayout);
        // The tapped row becomes the fragment's selected item, compared by option id.
        assertEquals(basket.basketItems.get(0).getOptionId(), basket.getSelectedItem().getOptionId());
        // A swipe pulls the line's delete action out from under it, and a tap there asks the same.
        swipeToItsStart(firstLine().swipeLayout);
        AppRun.tap(firstLine().actionsLayout);
        ConfirmDialog plainDelete = (ConfirmDialog) ShadowDialog.getLatestDialog();
        run.runUntil(() -> plainDelete.negativeView.getWidth() > 0, 5000);
        // The negative answer deletes without saving, so only the basket changes.
        AppRun.tap(plainDelete.negativeView);
        assertTrue(run.runUntil(() -> serverLines(0), 5000));
        // Lets any favourites call from the delete finish, so the single read below cannot run
        // ahead of it.
        AppRun.awaitCalls();
        // The favourites still hold only 1011, so the plain delete added nothing.
        assertTrue(favouritesAre(1011));
    }

    /** A finger's swipe across the view from its end edge to its start edge. */
    private void swipeToItsStart(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The gesture runs at the view's vertical middle, 20 px in from each edge. For a 300 px
        // wide view at x 0 it goes from 280 to 20 in ten moves of 26 px.
        float y = at[1] + view.getHeight() / 2f;
        float from = at[0] + view.getWidth() - 20;
        float to = at[0] + 20;
        // Every event shares one down time; the moves come 10 ms apart and the up follows 110 ms
        // after the down.
        long down = SystemClock.uptimeMillis();
        home.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            home.dispatchTouchEvent(MotionEvent.obtain(down, down + 10 * i, MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, y, 0));
        }
        home.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, to, y, 0));
        // Runs the main looper so the swipe's settling animation and layout finish.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anAppliedCouponReachesTheBasketAndAnEmptyOrUnknownOneDoesNot() throws Exception {
        openBasket();
        AppRun.tap(binding().textPromoLabel);
        // With an empty field, the tap shows the empty-code message and records no code.
        assertEquals(AppUtils.getLocalizedStringFromFragment(basket, R.string.emptyCampaingMessage), binding().textTitle.getText().toString());
        assertTrue(basket.campaignCodes.isEmpty());

        binding().editCoupon.setText("NOSUCHCODE");
        AppRun.tap(binding().textPromoLabel);
        // There is nothing to wait for on a refused code, so the test runs 1 s of clock, then
        // checks the server.
        run.runUntil(() -> false, 1000);
        assertFalse(couponApplied());

        binding().editCoupon.setText("BINEVENIT10");
        AppRun.tap(binding().textPromoLabel);
        assertTrue(run.runUntil(this::couponApplied, 5000));
        // The accepted code is the last entry of campaignCodes.
        assertEquals("BINEVENIT10", basket.campaignCodes.get(basket.campaignCodes.size() - 1));
    }

    @Test
    public void aCouponTakesItsPercentOffTheLinesOfItsCategoryOnly() throws Exception {
        // Two T-shirts (99.98) and jeans (129.99): the T-shirts' coupon takes 10.00, not 23.00.
        cart(token, "v2/addToShoppingCart.json", "{\"productId\":10212,\"quantity\":1}");
        openBasket();
        binding().editCoupon.setText("BINEVENIT10");
        AppRun.tap(binding().textPromoLabel);
        // 99.98 + 129.99 = 229.97, and 10% of the T-shirts' 99.98 is 10.00, so 229.97 − 10.00 =
        // 219.97.
        assertTrue(run.runUntil(() -> "219.97 RON".equals(binding().textFooterAmount.getText().toString()), 5000));
    }

    @Test
    public void aColoursBasketPriceOrBasketPercentPricesItsLineTheCouponAndTheOrder() throws Exception {
        // Own data: the two T-shirts in the basket get a basket price; the blue shirt (20% off in the
        // basket) is added from its page.
        server.store().sku(10111).option().add("discountInfo", JsonParser.parseString("{\"discountDescription\":\"Preț în coș\",\"discountedPriceActual\":39.99}"));
        startHome();
        Bundle args = new Bundle();
        args.putInt("modelId", 201);
        args.putInt("optionId", 2011);
        // Opens the product page directly through the navigation graph, with model 201 and option
        // 2011 as arguments.
        home.navController.navigate(R.id.action_global_productDetailFragment, args);
        assertTrue(run.runUntil(() -> shown() instanceof ProductDetailFragment && ((ProductDetailFragment) shown()).productModel != null, 10000));
        RecyclerView sizes = shown().requireView().findViewById(R.id.recyclerProductSize);
        assertTrue(run.runUntil(() -> sizes.getChildCount() > 0, 5000));
        // The first size is picked before the basket button, which adds that size.
        AppRun.tap(sizes.getChildAt(0));
        AppRun.tap(shown().requireView().findViewById(R.id.basket));
        // 3 counts pieces: the two T-shirts plus the shirt, while the basket shows 2 lines.
        assertTrue(run.runUntil(() -> serverLines(3), 10000));
        home.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(run.runUntil(() -> shown() instanceof HomeFragment, 5000));
        basketTab();
        assertTrue(run.runUntil(() -> basket.basketItems.size() == 2, 5000));
        // 2 × 39.99 = 79.98 is the line's price, beside the struck 99,98 full price.
        assertEquals("79.98 RON | Preț în coș 39.99 RON | 99,98 RON", lineReads(0));
        // 20% off 99.99 gives 79.99.
        assertEquals("79.99 RON | %20 Reducere în coș | 99,99 RON", lineReads(1));
        // The T-shirts' coupon takes 10% of their basket price (8.00); 151.97 ships free.
        binding().editCoupon.setText("BINEVENIT10");
        AppRun.tap(binding().textPromoLabel);
        // 79.98 + 79.99 = 159.97, less the coupon's 8.00, is 151.97.
        assertTrue(run.runUntil(() -> "151.97 RON".equals(binding().textFooterAmount.getText().toString()), 5000));
        String address = "{\"firstname\":\"Ana\",\"lastName\":\"Pop\",\"address\":\"Str. Lungă 1\",\"addressDefinition\":\"Acasă\",\"cityId\":1,\"countyId\":3}";
        // The order needs a shipping address, so one is created for the customer first.
        int addressId = cart(token, "v4/insertCustomerAddress.json", address).getAsJsonObject("address").get("id").getAsInt();
        // The cash-on-delivery payment must charge exactly the footer's total, within 0.001.
        assertEquals(151.97, cart(token, "v2/processCodPayment.json", "{\"shippingAddressId\":" + addressId + "}").get("paymentAmount").getAsDouble(), 0.001);
    }

    @Test
    public void aSizeSoldOutMeanwhileLeavesTheBasketWithANotice() throws Exception {
        cart(token, "v2/addToShoppingCart.json", "{\"productId\":10212,\"quantity\":1}");
        // A guest on another phone buys the last pair of that size.
        String other = "phone:0ther";
        cart(other, "v2/addToShoppingCart.json", "{\"productId\":10212,\"quantity\":1}");
        String address = "{\"firstname\":\"Ion\",\"lastName\":\"Popa\",\"address\":\"Str. Scurtă 2\",\"addressDefinition\":\"Acasă\",\"cityId\":1,\"countyId\":3}";
        int addressId = cart(other, "v4/insertCustomerAddress.json", address).getAsJsonObject("address").get("id").getAsInt();
        // Paying places the other phone's order, which takes that size's last piece before this
        // customer opens the basket.
        cart(other, "v2/processCodPayment.json", "{\"shippingAddressId\":" + addressId + "}");

        openBasket();
        // The notice is added to the basket's parent fragment manager under this tag, so the test
        // polls there.
        assertTrue(run.runUntil(() -> basket.getParentFragmentManager().findFragmentByTag("showBasketNoStockDialogFragment") != null, 5000));
        NoStockDialog notice = (NoStockDialog) basket.getParentFragmentManager().findFragmentByTag("showBasketNoStockDialogFragment");
        // One sold-out size is reported, and only the 10111 line is left in the basket.
        assertEquals(1, notice.getStockDetails().size());
        assertEquals(1, basket.basketItems.size());
        assertEquals(10111, basket.basketItems.get(0).getProductId());
    }

    @Test
    public void goingToPaymentTakesAGuestToTheGuestFormAndAMemberToCheckout() throws Exception {
        // Signed out, the basket is opened the way an added product's popup opens it.
        ConfigHelper.setUserId(RuntimeEnvironment.getApplication(), "");
        home = (HomeActivity) run.start(new Intent().setClass(RuntimeEnvironment.getApplication(), HomeActivity.class));
        assertTrue(run.runUntil(() -> ConfigHelper.getConfig(home) != null, 10000));
        // Navigates by the global action instead of the tab, so the basket is reached without
        // basketTab's wait for lines.
        home.navController.navigate(R.id.action_global_basketFragment);
        assertTrue(run.runUntil(() -> shown() instanceof BasketFragment, 5000));
        basket = (BasketFragment) shown();
        AppRun.tap(binding().textFooterButton);
        // run.screen() becomes the failure message, describing the screen if the guest form never
        // appears.
        assertTrue(run.screen(), run.runUntil(() -> shown() instanceof NonUserOrderFragment, 5000));

        home.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(run.runUntil(() -> shown() instanceof BasketFragment && basket.getView() != null, 5000));
        // Set only after coming back, so the same basket and button now lead to checkout.
        ConfigHelper.setUserId(home, "5001");
        AppRun.tap(binding().textFooterButton);
        assertTrue(run.screen(), run.runUntil(() -> shown() instanceof CheckoutFragment, 5000));
    }

    @Test
    public void theBadgeCountsTheBasketUntilAStoreChangeClearsIt() throws Exception {
        openBasket();
        BottomNavigationView tabs = home.findViewById(R.id.bottomNavView);
        // The badge shows the 2 pieces put in by start().
        assertTrue(run.runUntil(() -> tabs.getBadge(R.id.basketDest) != null && tabs.getBadge(R.id.basketDest).getNumber() == 2, 5000));

        // Home's store selection warns that the basket will be emptied; the customer confirms.
        ((BottomNavigationView) home.findViewById(R.id.bottomNavView)).setSelectedItemId(R.id.homePageDest);
        assertTrue(run.runUntil(() -> shown() instanceof HomeFragment, 5000));
        // A person chooses once the home page has loaded: none of its calls (the basket count among
        // them) is still on the wire, so no answer from before the clearing comes after it.
        int[] quiet = {0};
        // The counter resets to 0 whenever a call is on the wire and needs 10 quiet polls in a
        // row. A one-element array lets the lambda change it.
        assertTrue(run.runUntil(() -> (quiet[0] = AppRun.callsOnTheWire() ? 0 : quiet[0] + 1) >= 10, 10000));
        HomeFragment homeScreen = (HomeFragment) shown();
        // The warning is raised through the home view model with a tag the test then finds in the
        // activity's fragment manager.
        homeScreen.getHomeViewModel().showBasketWillCleanPopupForComeAndGetItFlows(home, "HOME_COME_AND_GET_IT_CALLBACK", new HomeFragmentCallback2(homeScreen, 0));
        assertTrue(run.runUntil(() -> home.getSupportFragmentManager().findFragmentByTag("HOME_COME_AND_GET_IT_CALLBACK") != null, 5000));
        WareHouseDialogFragment warning = (WareHouseDialogFragment) home.getSupportFragmentManager().findFragmentByTag("HOME_COME_AND_GET_IT_CALLBACK");
        // The tap on the warning's totalText is the confirming tap.
        AppRun.tap(((PriceSummaryBinding) warning.getBinding()).totalText);
        // The server's basket must reach 0 pieces.
        assertTrue(run.runUntil(() -> serverBasket().has("shoppingCartItemCount") && serverBasket().get("shoppingCartItemCount").getAsInt() == 0, 10000));
        // After the clearing, the badge may be removed or only hidden; either passes.
        assertTrue(run.runUntil(() -> tabs.getBadge(R.id.basketDest) == null || !tabs.getBadge(R.id.basketDest).isVisible(), 10000));
    }
}
