/*
 * Drives the app's basket and checkout screens under Robolectric against a StubServer started
 * in-process for each test, and calls that server directly over HTTP to seed data and check what
 * the app sent. start signs the customer in and fills the basket, and stop resets the checkout's
 * static selections and stops any activities still running. The helper chain open, toAddressStep,
 * toPaymentStep, choosePayment and confirmOrder walks the checkout the way a person would, each
 * step waiting until the screen shows the expected state. The card, hosted-page and delivery-point
 * helpers finish the activities they started by feeding their results back to the home activity
 * through shadowOf(home).receiveResult.
 */
package com.belrator.android.ui.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import app.checkout.CheckoutViewModel2;
import app.common.AppUtils;
import app.databinding.AddAddressBaseBinding;
import app.databinding.FragmentBasketBinding;
import app.databinding.NonUserOrderFragmentBinding;
import checkout.OrderSummary;
import checkout.StockChangedDialogFragment;
import com.belrator.android.network.entity.GetProcessOrderEntity;
import com.belrator.android.network.model.deliveryoption.DeliveryMethodData;
import com.belrator.android.ui.HomeActivity;
import com.belrator.android.base.BaseDialogFragment2;
import com.belrator.android.ui.basket.BasketFragment;
import com.belrator.android.ui.checkout.NewAddress.NewAddressActivity;
import com.belrator.android.ui.checkout.deliverystore.newdeliveryaddress.NewDeliveryPointActivity;
import com.belrator.android.ui.checkout.deliverystore.newdeliveryaddress.NewDeliveryPointFragment;
import com.belrator.android.ui.map.MapFragment;
import com.belrator.android.ui.checkout.payment.ContractWebActivity;
import com.belrator.android.ui.checkout.payment.debit.DebitWebViewActivity;
import com.belrator.android.ui.profile.addaddress.AddGlobalAddressFragment;
import com.belrator.android.ui.component.CreditCardView;
import com.belrator.android.ui.guestcheckout.NonUserOrderFragment;
import com.belrator.android.ui.checkout.payment.OrderSuccessFragment;
import com.google.gson.Gson;
import com.zendemex.sdk.models.Checkout;
import com.zendemex.sdk.views.WebViewActivity;
import com.zendemex.sdk.webhandlers.WebAppInterface;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import config.ConfigHelper;
import app.dialog.ErrorDialog;
import dialog.ConfirmDialog;

import java.lang.reflect.Method;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.belrator.android.ui.profile.AddressForms;
import ro.belrator.global.R;
import server.StubServer;
import start.AppRun;

/**
 * Jobs 6.1 (the basket with its totals) and the checkout from the basket's button, for the seed
 * customer signed in (a guest for 7.1), with the server stand-in in-process: 7.1 guest e-mail,
 * 7.2 delivery methods, 7.3 choose / delete address, 7.4 address added at checkout, 7.6 carrier,
 * 7.7 billing address, 7.8 order summary per payment type, 7.9 card installments, 7.10 3-D Secure
 * page, 7.5 store or pick point on the map, 7.11 Corvus hosted page, 7.12 cash on delivery, 7.13 contracts,
 * 7.14 stock changed, 7.15 order placed.
 */
@RunWith(RobolectricTestRunner.class)
public class BasketCheckoutTest {
    /**
     * Started fresh in start on a free port from the seed file and stopped in stop. Tests change
     * its store() seed directly to shape the app's next answers.
     */
    private StubServer server;
    /**
     * Starts activities and runs the main looper for the tests. Its started list is what stop
     * walks to stop screens that are still running.
     */
    private final AppRun run = new AppRun();
    /**
     * The test's own HTTP client. It reaches the server independently of the app, so the test can
     * read what the app changed and seed what the app will see.
     */
    private final HttpClient http = HttpClient.newHttpClient();
    /**
     * Null until start logs in, so the login call goes out without a header. After that, every
     * call carries this customer's session.
     */
    private String token;
    /**
     * Set by the first open, or directly by corvusPageAnswering, and reused for the rest of the
     * test. shown() and checkout() read through it, so they need it set.
     */
    private HomeActivity home;

    @Before
    public void start() throws Exception {
        // Port 0 lets the server take any free port. The seed file is found under the
        // project.basedir system property, or under the working directory when that property is
        // absent.
        server = StubServer.start(0, Path.of(System.getProperty("project.basedir", "."), "stubs", "server-seed.json"));
        // Must run before any activity starts, so that the app's first requests already go to this
        // server.
        AppRun.pointAt(server.url());
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("", Context.MODE_PRIVATE).edit().putBoolean("FIRST_ENTRY", true).commit();
        // The session token from the login answer is kept both for the app and for the test's own
        // later calls.
        token = call("v2/login.json", "{\"email\":\"ana@example.com\",\"password\":\"Parola123\"}").get("sessionToken").getAsString();
        ConfigHelper.setSessionToken(app, token);
        // 5001 is the same customer id that aWalletThatCoversTheBasketPaysTheOrder gives its
        // wallet credit to.
        ConfigHelper.setUserId(app, "5001");
        // Two of product 10111 go into the basket. The basket test expects quantity 2, and the
        // stock test cuts this line by setting its stock to 1.
        call("v2/addToShoppingCart.json", "{\"productId\":10111,\"quantity\":2}");
    }

    @After
    public void stop() throws InterruptedException {
        // Lets the app's outstanding calls finish before the server stops.
        AppRun.awaitCalls();
        server.stop();
        // The checkout's chosen store, pick point and pick points are static: the next test starts
        // without them, and no screen of this test, left running, hears the next one's.
        CheckoutViewModel2.access$setSelectedStore$cp(null);
        CheckoutViewModel2.access$setSelectedPickPoint$cp(null);
        CheckoutViewModel2._pickPoints = new MutableLiveData<>();
        CheckoutViewModel2.access$set_insertedPickPointAddress$cp(new MutableLiveData<>());
        CheckoutViewModel2.access$setBillingAddress$cp(null);
        CheckoutViewModel2.access$setShippingAddress$cp(null);
        // Every started activity still at least STARTED is covered, which stops it the way a
        // full-screen activity over it would.
        for (Activity activity : run.started) {
            if (activity instanceof ComponentActivity && ((ComponentActivity) activity).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                run.cover(activity, true);
            }
        }
    }

    /**
     * POSTs the body to the server path, adding the sessionToken header once start has a token,
     * and parses the reply as a JSON object. A reply that is not a JSON object makes Gson throw,
     * which fails the test.
     */
    private JsonObject call(String path, String body) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.url() + path))
                .POST(HttpRequest.BodyPublishers.ofString(body));
        if (token != null) {
            request.header("sessionToken", token);
        }
        return JsonParser.parseString(http.send(request.build(), HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }

    /**
     * The first call starts HomeActivity and waits up to 10 s for its config. Later calls reuse
     * that activity, so every navigation in a test shares one back stack.
     */
    private Fragment open(int destination, Bundle arguments) throws Exception {
        if (home == null) {
            home = (HomeActivity) run.start(new Intent().setClass(RuntimeEnvironment.getApplication(), HomeActivity.class));
            // The payment step reads the config the home screen stores.
            assertTrue(run.runUntil(() -> ConfigHelper.getConfig(home) != null, 10000));
        }
        // Navigates, waits up to 5 s until AppRun.at reports the destination, then returns the nav
        // host's primary navigation fragment for the caller to cast.
        home.navController.navigate(destination, arguments);
        assertTrue(run.runUntil(() -> AppRun.at(home, destination), 5000));
        return home.getSupportFragmentManager().findFragmentById(R.id.navHostFragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void theBasketShowsTheServersLineWithItsQuantity() throws Exception {
        BasketFragment basket = (BasketFragment) open(R.id.basketFragment, null);
        assertTrue(run.runUntil(() -> !basket.basketItems.isEmpty(), 5000));
        assertEquals(1, basket.basketItems.size());
        assertEquals(2, basket.basketItems.get(0).getQuantity());
    }

    @Test
    public void checkoutOffersTheDeliveryMethodsOfTheBasket() throws Exception {
        // A checkout opened by id, rather than from the basket's button, needs an order summary
        // and an item list in its arguments. Empty ones are enough for it to load the delivery
        // methods.
        Bundle arguments = new Bundle();
        arguments.putSerializable("ORDER_SUMMARY_BEARER", new OrderSummary());
        arguments.putSerializable("SHOPPING_CART_ITEM_LIST", new ArrayList<>());
        CheckoutFragment checkout = (CheckoutFragment) open(R.id.checkoutFragment, arguments);
        assertTrue(run.runUntil(() -> checkout.getDeliveryOptionList().size() == 3, 5000));
        List<String> methods = new ArrayList<>();
        for (Object option : checkout.getDeliveryOptionList()) {
            methods.add(((DeliveryMethodData) option).getDeliveryMethod());
        }
        // The order matters: the helpers tap row 0 for home delivery, row 1 for a store and row 2
        // for a pick point.
        assertEquals(List.of("SHIP_TO_CUSTOMER_ADDRESS", "STORE_PICKUP", "X5_PICK_POINT"), methods);
    }

    @Test
    public void choosingAPaymentTypeReloadsTheOrderSummary() throws Exception {
        Bundle arguments = new Bundle();
        arguments.putSerializable("ORDER_SUMMARY_BEARER", new OrderSummary());
        arguments.putSerializable("SHOPPING_CART_ITEM_LIST", new ArrayList<>());
        CheckoutFragment checkout = (CheckoutFragment) open(R.id.checkoutFragment, arguments);
        TextView total = checkout.requireView().findViewById(R.id.totalValueText);
        // Before any payment type is chosen, the total row stays empty.
        assertEquals("", total.getText().toString());
        checkout.showPaymentTypeStep();
        // The expected text is the server's own formatted total for a cash-on-delivery basket, so
        // the check does not depend on how the number is formatted.
        String expected = call("v3/getShoppingCart.json", "{\"paymentMethod\":\"CASH_ON_DELIVERY\"}")
                .getAsJsonObject("shoppingCart").get("totalStr").getAsString();
        // The payment type is applied on the view model directly instead of through a row tap.
        checkout.getCheckoutViewModel().applyPaymentType("CASH_ON_DELIVERY", checkout.couponList);
        assertTrue(run.runUntil(() -> expected.equals(total.getText().toString()), 5000));
        // A tap on the summary opens its panel: its rows stand one below another, above the total.
        AppRun.tap(checkout.requireView().findViewById(R.id.checkoutSummary));
        // A condition that never holds just keeps the looper running for the whole 700 ms, so the
        // panel can open before positions are measured.
        run.runUntil(() -> false, 700);
        // Window y grows downwards. Each row must be visible and below the previous one, starting
        // from the binding above them, and the last row must stay above the grand-total label.
        int above = top(checkout, R.id.fragment_checkout_binding_2);
        for (int row : new int[] {R.id.totalLayout, R.id.subTotalLayout, R.id.shippingLayout}) {
            assertTrue(checkout.requireView().findViewById(row).getGlobalVisibleRect(new Rect()));
            assertTrue(top(checkout, row) > above);
            above = top(checkout, row);
        }
        assertTrue(above < top(checkout, R.id.grandTotalLabelText));
    }

    /**
     * Returns the window y of the view's top edge. A bigger value means lower on the screen.
     */
    private static int top(Fragment fragment, int id) {
        int[] at = new int[2];
        fragment.requireView().findViewById(id).getLocationInWindow(at);
        return at[1];
    }

    @Test
    public void theOrderPlacedScreenShowsTheOrdersNumber() throws Exception {
        // The order is placed straight on the server (address, then cash-on-delivery payment), and
        // the app only shows the result. The parsed answer is the argument the order-placed screen
        // reads.
        String address = "{\"firstname\":\"Ana\",\"lastName\":\"Pop\",\"address\":\"Str. Lungă 1\",\"addressDefinition\":\"Acasă\",\"cityId\":1,\"countyId\":3}";
        int addressId = call("v4/insertCustomerAddress.json", address).getAsJsonObject("address").get("id").getAsInt();
        JsonObject placed = call("v2/processCodPayment.json", "{\"shippingAddressId\":" + addressId + "}");
        Bundle arguments = new Bundle();
        arguments.putSerializable("KEY_ORDER_RESPONSE", new Gson().fromJson(placed, GetProcessOrderEntity.class));
        OrderSuccessFragment success = (OrderSuccessFragment) open(R.id.orderSuccessFragment, arguments);
        assertEquals(placed.get("orderNumber").getAsString(), success.getOrderViewModel().orderDate);
        assertTrue(success.requireView().findViewById(R.id.orderSuccess_thanks_text).isShown());
        // Its order-detail button opens the placed order.
        AppRun.tap(success.requireView().findViewById(R.id.orderDetailButton));
        assertTrue(run.runUntil(() -> AppRun.at(home, R.id.orderDetailFragment), 5000));
        // The order page loads that order by its id and shows its number.
        TextView number = shown().requireView().findViewById(R.id.tvOrderNo);
        assertTrue(run.runUntil(() -> placed.get("orderNumber").getAsString().equals(number.getText().toString()), 5000));
        // Its heading total is the amount paid, shipping included, as the summary's total row.
        app.databinding.OrderDetailBindingBase detail = (app.databinding.OrderDetailBindingBase) ((com.belrator.android.ui.profile.orderdetail.OrderDetailFragment) shown()).getBinding();
        // The two bound texts of the detail heading and the summary must match character for
        // character.
        assertEquals(detail.boldTextFour.getText().toString(), detail.boldTextNine.getText().toString());
    }

    /** Taps the first view of the row at position that listens for clicks (the row's card). */
    private void tapRow(int recyclerId, int position) throws Exception {
        RecyclerView list = checkout().requireView().findViewById(recyclerId);
        // Waits up to 2 s for the row to be laid out. A position the list never binds fails here
        // instead of causing a null tap.
        assertTrue(run.runUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 2000));
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * Depth first: the view itself if it has a click listener, otherwise each child in order. It
     * returns true at the first tap made and false when no view in the tree listens. For example,
     * a row card holding a clickable inner layout gets that layout tapped.
     */
    private static boolean tap(View view) {
        if (view.hasOnClickListeners()) {
            return AppRun.tap(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Taps a view of a scrolling form as a person does once the screen has settled (AppRun.tap
     * scrolls it into sight where the screen's edge cuts it).
     */
    private void tapInSight(View view) throws InterruptedException {
        // A condition that never holds makes this a 300 ms pause, so scrolling and animations
        // settle before the tap.
        run.runUntil(() -> false, 300);
        AppRun.tap(view);
    }

    /**
     * Throws ClassCastException when another screen is shown, so callers first wait on shown()
     * instanceof CheckoutFragment where the screen may still be changing.
     */
    private CheckoutFragment checkout() {
        return (CheckoutFragment) shown();
    }

    /**
     * The same nav-host lookup that open returns, read again because navigation replaces the
     * fragment instance.
     */
    private Fragment shown() {
        return home.getSupportFragmentManager().findFragmentById(R.id.navHostFragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Unlike the address in theOrderPlacedScreenShowsTheOrdersNumber, this one also carries a
     * neighborhood. It is stored for the signed-in customer, and the server's new address id is
     * returned.
     */
    private int insertAddress(String definition) throws Exception {
        String address = "{\"firstname\":\"Ana\",\"lastName\":\"Pop\",\"address\":\"Str. Lungă 1\",\"addressDefinition\":\"" + definition + "\",\"cityId\":1,\"countyId\":3,\"neighborhoodId\":31}";
        return call("v4/insertCustomerAddress.json", address).getAsJsonObject("address").get("id").getAsInt();
    }

    /** The basket's "go to payment" button, then the home-delivery method, until its addresses show. */
    private void toAddressStep(int addresses) throws Exception {
        // The basket must show its line before its footer button leads anywhere. Row 0 of the
        // delivery methods is home delivery, and the count passed in is the number of addresses
        // the caller inserted.
        BasketFragment basket = (BasketFragment) open(R.id.basketFragment, null);
        assertTrue(run.runUntil(() -> !basket.basketItems.isEmpty(), 5000));
        AppRun.tap(((FragmentBasketBinding) basket.getBinding()).textFooterButton);
        assertTrue(run.runUntil(() -> shown() instanceof CheckoutFragment && checkout().getDeliveryOptionList().size() == 3, 5000));
        tapRow(R.id.deliveryOptionRecyler, 0);
        assertTrue(run.runUntil(() -> checkout().deliveryAddressList.size() == addresses, 5000));
    }

    /** The address step with the one address chosen (also for billing), until the payment types show. */
    private CheckoutFragment toPaymentStep() throws Exception {
        // Needs exactly one inserted address. The billing box starts ticked, so choosing the
        // delivery address also sets billing and unlocks the payment types, at least two of which
        // must show.
        toAddressStep(1);
        tapRow(R.id.deliveryAddressRecyclerView, 0);
        assertTrue(run.runUntil(() -> checkout().paymentTypeList.size() >= 2, 5000));
        return checkout();
    }

    private void choosePayment(String type) throws Exception {
        CheckoutFragment checkout = checkout();
        // Matches on the payment type key and taps its row. A type the server does not offer fails
        // with a message naming it.
        for (int i = 0; i < checkout.paymentTypeList.size(); i++) {
            if (type.equals(checkout.paymentTypeList.get(i).getType())) {
                tapRow(R.id.recyclerPaymentType, i);
                return;
            }
        }
        throw new AssertionError(type + " not offered");
    }

    /** Accepts the contracts and taps the order button. */
    private void confirmOrder() throws Exception {
        CheckBox contract = checkout().requireView().findViewById(R.id.contractCheckBox);
        // The box after each change, and the order button after each tap, are held for a second
        // against a second tap: a person waits for them.
        assertTrue(run.runUntil(() -> contract.isShown() && contract.isEnabled(), 5000));
        // Tapping toggles the box, so it is tapped only when unticked. A second call then leaves
        // it ticked.
        if (!contract.isChecked()) {
            AppRun.tap(contract);
        }
        View order = checkout().requireView().findViewById(R.id.orderComplete);
        // Waits up to 3 s for the order button to come back on before tapping it.
        assertTrue(run.runUntil(order::isEnabled, 3000));
        AppRun.tap(order);
    }

    /** Cash on delivery chosen and confirmed, until the order-placed screen shows. */
    private void payCash() throws Exception {
        choosePayment("CASH_ON_DELIVERY");
        confirmOrder();
        // The order-placed screen is the sign that the server accepted the order.
        assertTrue(run.runUntil(() -> shown() instanceof OrderSuccessFragment, 5000));
    }

    /** The card chosen, typed and confirmed. */
    private void payByCard(String number) throws Exception {
        // Card type, then number and installment, then contracts and order. The caller waits for
        // whatever screen follows.
        choosePayment("CREDITCARD");
        typeCard(number);
        confirmOrder();
    }

    /** Types a card (Ana Pop, 12 of the year after next, 123) and takes its second installment option. */
    private void typeCard(String number) throws Exception {
        CreditCardView card = checkout().requireView().findViewById(R.id.creditCardView);
        card.getBinding().cardNumberEditText.setText(number);
        card.getBinding().nameSurnameEditText.setText("Ana Pop");
        card.getBinding().cardExpireDateMonthEditText.setText("12");
        // Two years past the current year keeps the expiry in the future whenever the test runs.
        card.getBinding().cardExpireDateYearEditText.setText(String.valueOf(java.time.Year.now().getValue() + 2));
        card.getBinding().cardCvvEditText.setText("123");
        // Calls the number field's focus listener with hasFocus false, as leaving the field does,
        // which asks for the card's installment options.
        card.getBinding().cardNumberEditText.getOnFocusChangeListener().onFocusChange(card.getBinding().cardNumberEditText, false);
        RecyclerView installments = card.getBinding().installmentRecyclerView;
        // A person waits until the options show (a card section opened again shows them after its layout pass)
        // and the list stops changing (a later installments answer lays its rows out anew) before tapping.
        java.util.function.BooleanSupplier shown = () -> installments.findViewHolderForAdapterPosition(1) != null
                && installments.findViewHolderForAdapterPosition(1).itemView.isShown();
        assertTrue(run.runUntil(shown, 5000));
        run.runUntil(() -> false, 300);
        assertTrue(run.runUntil(shown, 5000));
        // Position 1 is the second installment option. tap finds the clickable view inside its
        // row.
        tap(installments.findViewHolderForAdapterPosition(1).itemView);
    }

    @Test
    public void aMemberPaysCashOnDeliveryToTheChosenAddress() throws Exception {
        int addressId = insertAddress("Acasă");
        CheckoutFragment checkout = toPaymentStep();
        // With one address and the billing box ticked, the chosen delivery address is the one just
        // inserted.
        assertEquals(Integer.valueOf(addressId), checkout.selectedShippingAddress.getCustomerAddressId());
        payCash();
        // After a cash order the server's basket is empty.
        assertEquals(0, call("v3/getShoppingCart.json", "{}").get("shoppingCartItemCount").getAsInt());
        assertTrue(((OrderSuccessFragment) shown()).getOrderViewModel().orderDate.startsWith("RO"));
        // Continue shopping leaves the order-placed screen for home.
        AppRun.tap(shown().requireView().findViewById(R.id.continueShoppingButton));
        assertTrue(run.runUntil(() -> AppRun.at(home, R.id.homeFragment), 5000));
    }

    @Test
    public void thePaymentStepsSummaryTakesTheCouponOffItsCategorysLinesOnly() throws Exception {
        // Two T-shirts (99.98) and jeans (129.99) with the T-shirts' 10% coupon: 10.00 off, not 23.00.
        call("v2/addToShoppingCart.json", "{\"productId\":10212,\"quantity\":1}");
        call("v2/applyCoupon.json", "{\"coupons\":[\"BINEVENIT10\"]}");
        // The coupon is applied on the server before checkout opens, so the payment step's summary
        // loads with it.
        insertAddress("Acasă");
        toPaymentStep();
        choosePayment("CASH_ON_DELIVERY");
        TextView discount = checkout().requireView().findViewById(R.id.discountValueText);
        assertTrue(run.runUntil(() -> "10.00 RON".equals(discount.getText().toString()), 5000));
        // The rows add up top to bottom: products total, less the discount, is the subtotal.
        assertEquals("229.97 RON", ((TextView) checkout().requireView().findViewById(R.id.totalValueText)).getText().toString());
        assertEquals("219.97 RON", ((TextView) checkout().requireView().findViewById(R.id.subtotalValueText)).getText().toString());
    }

    @Test
    public void theContractLinkShowsTheServersContractText() throws Exception {
        insertAddress("Acasă");
        CheckoutFragment checkout = toPaymentStep();
        choosePayment("CASH_ON_DELIVERY");
        TextView text = checkout.requireView().findViewById(R.id.contractCheckBoxText);
        // The contract text is only linked once the note has loaded, so its spans exist before the
        // first one is clicked.
        assertTrue(run.runUntil(() -> !checkout.cardNote.isEmpty(), 5000));
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        // The span's click is called directly rather than tapping a character position in the
        // text.
        links[0].onClick(text);
        assertTrue(run.runUntil(() -> run.top() instanceof ContractWebActivity, 2000));
        // The first link is the pre-contract information form.
        String expected = call("v2/getOrderContract.json", "{}").get("orderSummaryInfo").getAsString();
        // The activity holds the same HTML string the server returns for the order contract's
        // summary info.
        assertEquals(expected, ((ContractWebActivity) run.top()).contractHtml);
    }

    @Test
    public void deletingTheChosenAddressTakesItOffTheList() throws Exception {
        insertAddress("Acasă");
        insertAddress("Birou");
        toAddressStep(2);
        // Row 1 is the second inserted address, the one the delete then removes.
        tapRow(R.id.deliveryAddressRecyclerView, 1);
        // The step's title card, with its delete icon, lies above the row the person scrolled down to.
        tapInSight(checkout().requireView().findViewById(R.id.deliveryAddressContainer).findViewById(R.id.deleteAddressImageView));
        // The confirm dialog's positive button confirms the delete, and the list reloads from the
        // server with one row left.
        AppRun.tap(((ConfirmDialog) ShadowDialog.getLatestDialog()).positiveView);
        assertTrue(run.runUntil(() -> checkout().deliveryAddressList.size() == 1, 5000));
        assertEquals("Acasă", checkout().deliveryAddressList.get(0).getAddressDefinition());
    }

    @Test
    public void aChosenCarrierLeadsToThePaymentStep() throws Exception {
        // The seed's checkout page setting is changed before the home screen starts, so the config
        // the app loads offers the carrier step.
        JsonObject page = server.store().seed.getAsJsonObject("config").getAsJsonObject("pageSettings").getAsJsonObject("checkoutPage");
        page.addProperty("isShippingCompanySelectable", true);
        AppRun.chooseLanguage(server.url(), "ro-RO");
        insertAddress("Acasă");
        toAddressStep(1);
        tapRow(R.id.deliveryAddressRecyclerView, 0);
        // The carrier list appears after the address is chosen instead of the payment types, and
        // here it has a single carrier.
        assertTrue(run.runUntil(() -> checkout().shippingCompanyList.size() == 1, 5000));
        // The address step's and the carrier step's titles read the app's language.
        assertEquals(List.of(AppUtils.getLocalizedStringFromFragment(checkout(), R.string.chooseDeliveryAddress), AppUtils.getLocalizedStringFromFragment(checkout(), R.string.selectCargoCompany)),
                List.of(((TextView) checkout().requireView().findViewById(R.id.baseTextViewSemiBold3)).getText().toString(), ((TextView) checkout().requireView().findViewById(R.id.shippingCompanyTitleLayout)).getText().toString()));
        tapRow(R.id.recyclerShippingCompany, 0);
        assertTrue(run.runUntil(() -> checkout().paymentTypeList.size() >= 2, 5000));
        // Tapping carrier row 0 records carrier id 1 in the view model and then brings the payment
        // types.
        assertEquals(Integer.valueOf(1), checkout().getCheckoutViewModel().getShippingCompanyId());
    }

    @Test
    public void aSecondAddressCanBeTheBillingAddressButNotForCashOnDelivery() throws Exception {
        int home = insertAddress("Acasă");
        int office = insertAddress("Birou");
        toAddressStep(2);
        // The box, ticked at first, says that it bills the delivery address; untick it to choose another.
        CheckBox billedThere = checkout().requireView().findViewById(R.id.checkboxDifferentShippingAddress);
        assertEquals(AppUtils.getLocalizedStringFromFragment(checkout(), R.string.deliveryAddressIsBillingAddress), billedThere.getText().toString());
        tapInSight(billedThere);
        assertFalse(billedThere.isChecked());
        tapRow(R.id.deliveryAddressRecyclerView, 0);
        // With the box unticked, a delivery address alone does not bring the payment types: they
        // wait for a billing address.
        assertTrue(checkout().paymentTypeList.isEmpty());
        // Billing row 1 is the second inserted address, so shipping and billing now point at
        // different ids.
        tapRow(R.id.recyclerBillingAddress, 1);
        assertTrue(run.runUntil(() -> checkout().paymentTypeList.size() >= 2, 5000));
        assertEquals(Integer.valueOf(home), checkout().getCheckoutViewModel().getShippingAddress().getCustomerAddressId());
        assertEquals(Integer.valueOf(office), checkout().getCheckoutViewModel().getBillingAddress().getCustomerAddressId());
        // Cash on delivery takes only an order billed to the delivery address: no contracts then.
        choosePayment("CASH_ON_DELIVERY");
        // Choosing cash on delivery here turns the step title into the localized "choose a
        // different payment method" text and hides the contracts.
        assertEquals(AppUtils.getLocalizedStringFromFragment(checkout(), R.string.chooseDiffrentPaymentMethod),
                ((TextView) checkout().requireView().findViewById(R.id.checkoutTitleText)).getText().toString());
        assertFalse(checkout().requireView().findViewById(R.id.orderContractContainer).isShown());
        // The card takes it: the order goes out billed to the office.
        payByCard("4111111111111111");
        assertTrue(run.runUntil(() -> run.top() instanceof DebitWebViewActivity, 5000));
        // The order the server stored carries both ids the app sent, separately.
        JsonObject order = server.store().orders.get(0).detail;
        assertEquals(home, order.getAsJsonObject("shippingAddress").get("id").getAsInt());
        assertEquals(office, order.getAsJsonObject("billingAddress").get("id").getAsInt());
    }

    @Test
    public void stockSoldMeanwhileIsToldBeforePaying() throws Exception {
        BasketFragment basket = (BasketFragment) open(R.id.basketFragment, null);
        assertTrue(run.runUntil(() -> !basket.basketItems.isEmpty(), 5000));
        // The basket holds 2 of this product, and lowering its stock to 1 after the basket shows
        // makes the checkout find the change.
        server.store().sku(10111).size().addProperty("stock", 1);
        AppRun.tap(((FragmentBasketBinding) basket.getBinding()).textFooterButton);
        assertTrue(run.runUntil(() -> shown() instanceof CheckoutFragment
                && checkout().getChildFragmentManager().findFragmentByTag("DialogFragment") instanceof StockChangedDialogFragment, 5000));
        StockChangedDialogFragment dialog = (StockChangedDialogFragment) checkout().getChildFragmentManager().findFragmentByTag("DialogFragment");
        assertTrue(dialog.binding.label.getText().toString().startsWith("Stocul"));
        // The server's item count is read after the checkout has opened with the dialog.
        assertEquals(1, call("v3/getShoppingCart.json", "{}").get("shoppingCartItemCount").getAsInt());
        // Its button leaves the checkout with the delivery methods of the cut basket.
        AppRun.tap(dialog.binding.button);
        // The dialog's button leads to a checkout that reloads the three delivery methods for the
        // changed basket.
        assertTrue(run.runUntil(() -> checkout().getDeliveryOptionList().size() == 3, 5000));
    }

    @Test
    public void anItemSoldOutAtThePaymentStepIsToldBeforePaying() throws Exception {
        // A second product is added so the basket keeps one line after this one sells out.
        call("v2/addToShoppingCart.json", "{\"productId\":10311,\"quantity\":1}");
        insertAddress("Acasă");
        toPaymentStep();
        // Stock reaches 0 only after the payment step shows, so the change is found when the
        // payment type is chosen.
        server.store().sku(10311).size().addProperty("stock", 0);
        choosePayment("CASH_ON_DELIVERY");
        assertTrue(run.runUntil(() -> checkout().getChildFragmentManager().findFragmentByTag("DialogFragment") instanceof StockChangedDialogFragment, 5000));
        StockChangedDialogFragment dialog = (StockChangedDialogFragment) checkout().getChildFragmentManager().findFragmentByTag("DialogFragment");
        assertTrue(dialog.binding.label.getText().toString().startsWith("Tricou cu imprimeu"));
        // The summary shows the basket's products total as the server answers it.
        String total = call("v3/getShoppingCart.json", "{}").getAsJsonObject("shoppingCart").get("totalStr").getAsString();
        // The products total row shows the server's formatted total for the basket as it stands
        // now.
        assertEquals(total, ((TextView) checkout().requireView().findViewById(R.id.totalValueText)).getText().toString());
    }

    /** A guest (the app without a session) at the screen the basket opens for one. */
    private NonUserOrderFragment asGuest() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Overwrites the session token and user id that start stored, before the home screen
        // opens.
        ConfigHelper.setSessionToken(app, "");
        ConfigHelper.setUserId(app, "");
        open(R.id.basketFragment, null);
        // Goes straight from the basket to the guest screen by its navigation action.
        home.navController.navigate(R.id.action_basketFragment_to_nonUserOrderFragment);
        assertTrue(run.runUntil(() -> AppRun.at(home, R.id.nonUserOrderFragment), 5000));
        return (NonUserOrderFragment) shown();
    }

    @Test
    public void aGuestGoesOnWithTheEmailAlone() throws Exception {
        NonUserOrderFragment guest = asGuest();
        NonUserOrderFragmentBinding binding = (NonUserOrderFragmentBinding) guest.getBinding();
        tapInSight(binding.hintText);
        tapInSight(binding.emailInput);
        binding.emailInput.setText("oaspete@example.com");
        tapInSight(binding.continueButton);
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(run.runUntil(() -> shown() instanceof BasketFragment, 5000));
        // The session token the app now holds belongs to a server customer whose profile has the
        // e-mail typed.
        assertEquals("oaspete@example.com", server.store().customerBySession(ConfigHelper.getSessionToken(app)).profile.get("email").getAsString());
    }

    @Test
    public void aWrongPasswordAtTheGuestCheckoutsSignInIsTold() throws Exception {
        NonUserOrderFragment guest = asGuest();
        NonUserOrderFragmentBinding binding = (NonUserOrderFragmentBinding) guest.getBinding();
        // In this form the sign-in e-mail goes into orderNumberInput, the password into nameInput,
        // and cancelButton sends them.
        binding.radioYes.setChecked(true);
        tapInSight(binding.orderNumberInput);
        binding.orderNumberInput.setText("ana@example.com");
        tapInSight(binding.nameInput);
        binding.nameInput.setText("Gresita123");
        tapInSight(binding.cancelButton);
        TextView message = binding.messageView.findViewById(R.id.slideDownText);
        assertTrue(run.runUntil(() -> "E-mailul/telefonul sau parola sunt greșite".equals(message.getText().toString()), 5000));
        assertTrue(shown() instanceof NonUserOrderFragment);
        // A refused sign-in leaves the app's token as asGuest set it.
        assertEquals("", ConfigHelper.getSessionToken(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void aSignInAddressWithADigitAndAHyphenInItsDomainIsNotMarkedWrong() throws Exception {
        NonUserOrderFragmentBinding binding = (NonUserOrderFragmentBinding) asGuest().getBinding();
        tapInSight(binding.radioYes);
        tapInSight(binding.orderNumberInput);
        // The field is focused explicitly, since the test needs focus to move from this field to
        // the next.
        binding.orderNumberInput.requestFocus();
        binding.orderNumberInput.setText("ana@posta-2.ro");
        // Leaving the field checks the address, as the finger moving on to the password does.
        tapInSight(binding.nameInput);
        binding.nameInput.requestFocus();
        run.runUntil(() -> false, 300);
        // Neither the item's e-mail error nor the shown label has any text after the address field
        // loses focus.
        assertEquals("", binding.item.getErrormail());
        assertEquals("", binding.errorLabel.getText().toString());
    }

    @Test
    public void anEmptyPasswordAtTheGuestCheckoutsSignInIsAskedForInTheShopsWords() throws Exception {
        NonUserOrderFragmentBinding binding = (NonUserOrderFragmentBinding) asGuest().getBinding();
        tapInSight(binding.radioYes);
        tapInSight(binding.orderNumberInput);
        binding.orderNumberInput.setText("ana@example.com");
        tapInSight(binding.cancelButton);
        TextView message = binding.messageView.findViewById(R.id.slideDownText);
        // The message is compared with the localized string that the guest screen itself reads.
        assertTrue(run.runUntil(() -> app.common.AppUtils.getLocalizedStringFromFragment(shown(), R.string.emailAndPasswordFieldsErrorMessage)
                .equals(message.getText().toString()), 5000));
    }

    @Test
    public void aGuestSignsInByPhoneWhereTheShopAllowsIt() throws Exception {
        // The seed config allows phone sign-in.
        NonUserOrderFragmentBinding binding = (NonUserOrderFragmentBinding) asGuest().getBinding();
        // radioNo switches to the phone field. The same password as in start then signs in, and
        // the app gets a session token.
        tapInSight(binding.radioNo);
        tapInSight(binding.phoneInput);
        binding.phoneInput.setText("0722000000");
        tapInSight(binding.nameInput);
        binding.nameInput.setText("Parola123");
        tapInSight(binding.cancelButton);
        assertTrue(run.runUntil(() -> shown() instanceof BasketFragment
                && !ConfigHelper.getSessionToken(RuntimeEnvironment.getApplication()).isEmpty(), 5000));
    }

    @Test
    public void aGuestEmailThatIsNoAddressIsRefusedOnTheSpot() throws Exception {
        NonUserOrderFragmentBinding binding = (NonUserOrderFragmentBinding) asGuest().getBinding();
        tapInSight(binding.hintText);
        // An address with nothing after @ is refused without leaving the screen or getting a
        // session.
        binding.emailInput.setText("oaspete@");
        tapInSight(binding.continueButton);
        run.runUntil(() -> false, 300);
        assertTrue(shown() instanceof NonUserOrderFragment);
        assertEquals("", ConfigHelper.getSessionToken(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void aCardNumberBringsItsInstallmentOptions() throws Exception {
        insertAddress("Acasă");
        CheckoutFragment checkout = toPaymentStep();
        choosePayment("CREDITCARD");
        CreditCardView card = checkout.requireView().findViewById(R.id.creditCardView);
        assertTrue(card.isShown());
        card.getBinding().cardNumberEditText.setText("4111111111111111");
        // As in typeCard, the focus listener is called directly to ask for the installments.
        card.getBinding().cardNumberEditText.getOnFocusChangeListener().onFocusChange(card.getBinding().cardNumberEditText, false);
        assertTrue(run.runUntil(() -> card.getAdapter().differ.getCurrentList().size() == 3, 5000));
        // Three options come back, and the third one offers 6 installments.
        assertEquals(Integer.valueOf(6), card.getAdapter().differ.getCurrentList().get(2).getNumberOfInstallments());
    }

    @Test
    public void leavingTheCardNumberForTheCvvBringsTheInstallmentOptions() throws Exception {
        insertAddress("Acasă");
        CheckoutFragment checkout = toPaymentStep();
        choosePayment("CREDITCARD");
        CreditCardView card = checkout.requireView().findViewById(R.id.creditCardView);
        // A finger on a field focuses it: the number is typed, then the CVV field of the same card is tapped.
        tap(card.getBinding().cardNumberEditText);
        card.getBinding().cardNumberEditText.requestFocus();
        card.getBinding().cardNumberEditText.setText("4111111111111111");
        // Here focus moves to the CVV field, instead of the listener being called directly, and
        // that alone is enough to bring the options.
        tap(card.getBinding().cardCvvEditText);
        card.getBinding().cardCvvEditText.requestFocus();
        assertTrue(run.runUntil(() -> card.getAdapter().differ.getCurrentList().size() == 3, 5000));
    }

    @Test
    public void anAddressAddedAtCheckoutJoinsItsList() throws Exception {
        // With no address yet, the address step shows its empty-state layout, whose tap opens the
        // new-address activity.
        toAddressStep(0);
        AppRun.tap(checkout().requireView().findViewById(R.id.newAddressLayoutWithoutData));
        assertTrue(run.runUntil(() -> run.top() instanceof NewAddressActivity, 5000));
        NewAddressActivity host = (NewAddressActivity) run.top();
        // The form fragment is added after the activity starts, so the test waits up to 2 s for
        // its container to hold it.
        assertTrue(run.runUntil(() -> host.getSupportFragmentManager().findFragmentById(R.id.fragment_new_address_container) != null, 2000));
        AddGlobalAddressFragment form = (AddGlobalAddressFragment) host.getSupportFragmentManager().findFragmentById(R.id.fragment_new_address_container);
        AddAddressBaseBinding binding = form.getBinding();
        AddressForms.fill(binding);
        AddressForms.pick(run, form, 3, "Cluj-Napoca");
        AddressForms.pick(run, form, 4, "Cluj");
        AppRun.tap(binding.saveButton);
        // The activity finishes, and the checkout's list reloads with the one saved address.
        assertTrue(run.runUntil(() -> host.isFinishing() && checkout().deliveryAddressList.size() == 1, 5000));
        assertEquals("Birou", checkout().deliveryAddressList.get(0).getAddressDefinition());
        JsonObject saved = call("v2/customerAddressesByDeliveryMethod.json", "{}").getAsJsonArray("customerAddresses").get(0).getAsJsonObject();
        // The server stored the ids of the city and county picked in the form, not the 1 and 3
        // that insertAddress sends.
        assertEquals(2, saved.get("cityId").getAsInt());
        assertEquals(7, saved.get("countyId").getAsInt());
        // Chosen, it goes on to the payment types and an order.
        tapRow(R.id.deliveryAddressRecyclerView, 0);
        assertTrue(run.runUntil(() -> checkout().paymentTypeList.size() >= 2, 5000));
        payCash();
        // The order ships to the address saved from the form.
        assertEquals(saved.get("id"), server.store().orders.get(0).detail.getAsJsonObject("shippingAddress").get("id"));
    }

    /**
     * The stand-in's 3-D Secure page that the web view loaded, finishing on the return address the
     * page sends the card holder to (under Robolectric the web view loads nothing).
     */
    private void secureCodePageFinishes(WebView web) throws Exception {
        // Under Robolectric the web view loaded nothing, so the test GETs the same URL over HTTP
        // to read the page.
        String html = http.send(HttpRequest.newBuilder(URI.create(shadowOf(web).getLastLoadedUrl())).GET().build(),
                HttpResponse.BodyHandlers.ofString()).body();
        // Captures the text after url= up to the next double quote, which is the address the page
        // sends the holder on to.
        Matcher back = Pattern.compile("url=([^\"]+)\"").matcher(html);
        assertTrue(html, back.find());
        // Reporting that address as finished is what lets the activity compare it with its
        // redirect extras and finish.
        shadowOf(web).getWebViewClient().onPageFinished(web, back.group(1));
    }

    @Test
    public void theSecureCodePageOfNoUnpaidCardOrderEndsAtTheFailureAddress() throws Exception {
        // Order 1 is no card order waiting for its payment: the page sends the holder to status=Failed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DebitWebViewActivity.class)
                .putExtra("DEBIT_FORM_URL", server.url() + "secure.payu.ro/order/1")
                .putExtra("REDIRECT_URL", "status=Pending")
                .putExtra("FAIL_REDIRECT_URL", "status=Failed");
        DebitWebViewActivity refused = (DebitWebViewActivity) run.start(intent);
        WebView web = refused.findViewById(R.id.debitWebView);
        assertTrue(run.runUntil(() -> shadowOf(web).getLastLoadedUrl() != null, 5000));
        assertEquals(server.url() + "secure.payu.ro/order/1", shadowOf(web).getLastLoadedUrl());
        secureCodePageFinishes(web);
        assertTrue(refused.isFinishing());
        // Reaching the failure address finishes the activity with this result code.
        assertEquals(291, shadowOf(refused).getResultCode());
    }

    @Test
    public void aCardPaymentGoesFromTheTokenThroughTheSecureCodePageToTheOrder() throws Exception {
        insertAddress("Acasă");
        toPaymentStep();
        // A number that fails the Luhn check: the provider refuses its token, the person is told
        // and no order goes out.
        payByCard("5555555555554445");
        // The error dialog is found under the same fragment tag that the stock dialog uses.
        assertTrue(run.runUntil(() -> checkout().getChildFragmentManager().findFragmentByTag("DialogFragment") instanceof BaseDialogFragment2, 5000));
        BaseDialogFragment2 told = (BaseDialogFragment2) checkout().getChildFragmentManager().findFragmentByTag("DialogFragment");
        assertEquals(AppUtils.getLocalizedStringFromFragment(checkout(), R.string.ccPaymentErrorMessage), told.binding.bodyText.getText().toString());
        AppRun.tap(told.binding.actionButton);
        // Closing the dialog leaves the server without any order.
        assertTrue(server.store().orders.isEmpty());
        // The card's section opens again for another card.
        AppRun.tap(checkout().requireView().findViewById(R.id.creditCardViewTitle));
        typeCard("4111111111111111");
        confirmOrder();
        assertTrue(run.runUntil(() -> run.top() instanceof DebitWebViewActivity, 5000));
        DebitWebViewActivity page = (DebitWebViewActivity) run.top();
        WebView web = page.findViewById(R.id.debitWebView);
        String number = server.store().orders.get(0).detail.get("orderNumber").getAsString();
        // The page URL carries the new order's number.
        assertEquals(server.url() + "secure.payu.ro/order/" + number, shadowOf(web).getLastLoadedUrl());
        secureCodePageFinishes(web);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // Android hands the finished page's result back to the checkout that started it.
        shadowOf(home).receiveResult(page.getIntent(), shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertTrue(run.runUntil(() -> shown() instanceof OrderSuccessFragment, 5000));
        JsonObject payment = server.store().orders.get(0).detail.getAsJsonArray("paymentInfoList").get(0).getAsJsonObject();
        // The payment is recorded under the last four digits of the card: 4111111111111111 gives
        // "Card 1111".
        assertEquals("Card 1111", payment.get("methodKey").getAsString());
        assertTrue(payment.get("paid").getAsBoolean());
    }

    /**
     * A shop in dinars (the config the home screen loads then offers Corvus): the card order placed
     * by the order button, the form its WebViewActivity posts (changed by the given edit) posted to
     * the stand-in's hosted page, whose decided outcome goes through the app's "Android" bridge as
     * the page's button does (under Robolectric the web view loads nothing), and the result handed
     * back to the checkout.
     */
    private WebViewActivity corvusPageAnswering(UnaryOperator<String> formEdit) throws Exception {
        // The currency is changed before HomeActivity starts, and home is assigned here, so
        // toPaymentStep's open reuses this activity with the hosted-page payment turned on.
        server.store().seed.addProperty("currency", "RSD");
        insertAddress("Acasă");
        Context app = RuntimeEnvironment.getApplication();
        home = (HomeActivity) run.start(new Intent().setClass(app, HomeActivity.class));
        assertTrue(run.runUntil(() -> ConfigHelper.getConfig(app) != null
                && Boolean.TRUE.equals(ConfigHelper.getConfig(app).getPaymentConfig().isCorvusActive()), 5000));
        toPaymentStep();
        choosePayment("CREDITCARD");
        confirmOrder();
        assertTrue(run.runUntil(() -> run.top() instanceof WebViewActivity, 5000));
        WebViewActivity page = (WebViewActivity) run.top();
        WebView web = page.findViewById(R.id.web_view);
        // The request body is built by calling the activity's generateRequestBody reflectively
        // with the checkout extra. formEdit then changes it, and the identity edit keeps it as
        // built.
        Method form = WebViewActivity.class.getDeclaredMethod("generateRequestBody", Checkout.class);
        form.setAccessible(true);
        String posted = formEdit.apply((String) form.invoke(page, page.getIntent().getSerializableExtra("intent_extra_checkout")));
        // POSTs the form to the activity's base URL as form-urlencoded, as the web view would.
        String html = http.send(HttpRequest.newBuilder(URI.create(page.getIntent().getStringExtra("base_url_extra")))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(posted)).build(), HttpResponse.BodyHandlers.ofString()).body();
        // The non-greedy match takes the object literal up to the first "});" after "var result =
        // ".
        Matcher result = Pattern.compile("var result = (\\{.*?\\});").matcher(html);
        assertTrue(html, result.find());
        ((WebAppInterface) shadowOf(web).getJavascriptInterface("Android")).senddata(result.group(1));
        assertTrue(page.isFinishing());
        // The finished page's result is handed back to home, which is how the checkout learns the
        // outcome.
        shadowOf(home).receiveResult(page.getIntent(), shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        return page;
    }

    @Test
    public void aShopInDinarsTakesTheCardOnCorvussHostedPageAndCompletesTheOrder() throws Exception {
        WebViewActivity page = corvusPageAnswering(form -> form);
        String number = server.store().orders.get(0).detail.get("orderNumber").getAsString();
        // The checkout extra carries the order number that the server gave the order.
        assertEquals(number, ((Checkout) page.getIntent().getSerializableExtra("intent_extra_checkout")).getOrderId());
        assertEquals(server.url() + "corvus/checkout/", page.getIntent().getStringExtra("base_url_extra"));
        assertTrue(run.runUntil(() -> shown() instanceof OrderSuccessFragment, 5000));
        assertEquals(number, ((OrderSuccessFragment) shown()).getOrderViewModel().orderDate);
        JsonObject payment = server.store().orders.get(0).detail.getAsJsonArray("paymentInfoList").get(0).getAsJsonObject();
        assertTrue(payment.get("paid").getAsBoolean());
    }

    @Test
    public void aPaymentTheHostedPageRefusesIsToldAndLeavesTheOrderUnpaid() throws Exception {
        // A form whose amount was changed after the app signed it.
        corvusPageAnswering(form -> form.replaceFirst("&amount=[^&]*", "&amount=1.0"));
        assertTrue(run.runUntil(() -> ShadowDialog.getLatestDialog() instanceof ErrorDialog, 5000));
        // The check is repeated once the wait is over, so the dialog shown is still the error
        // dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ErrorDialog);
        assertTrue(shown() instanceof CheckoutFragment);
        JsonObject payment = server.store().orders.get(0).detail.getAsJsonArray("paymentInfoList").get(0).getAsJsonObject();
        // The server recorded the payment, but did not mark it paid.
        assertFalse(payment.get("paid").getAsBoolean());
    }

    @Test
    public void aWalletThatCoversTheBasketPaysTheOrder() throws Exception {
        JsonObject gift = new JsonObject();
        // 200 is credited to the customer start signs in as, so the wallet balance covers the
        // basket.
        gift.addProperty("customerId", 5001);
        gift.addProperty("amount", 200);
        gift.addProperty("description", "Card cadou");
        gift.addProperty("daysAgo", 1);
        server.store().seed.getAsJsonArray("walletTransactions").add(gift);
        insertAddress("Acasă");
        toPaymentStep();
        choosePayment("WALLET");
        confirmOrder();
        assertTrue(run.runUntil(() -> shown() instanceof OrderSuccessFragment, 5000));
        // Its close icon leaves it for home too.
        AppRun.tap(shown().requireView().findViewById(R.id.ivClose));
        assertTrue(run.runUntil(() -> AppRun.at(home, R.id.homeFragment), 5000));
        JsonObject order = server.store().orders.get(0).detail;
        // The order's payment under the name its detail screen reads for a wallet payment.
        assertEquals("svc_ECommerce_Wallet", order.getAsJsonArray("paymentInfoList").get(0).getAsJsonObject().get("methodEnum").getAsString());
        com.google.gson.JsonArray wallet = server.store().seed.getAsJsonArray("walletTransactions");
        // The newest wallet transaction is the debit for this order, equal to minus its grand
        // total within 0.001.
        assertEquals(-order.get("grandTotal").getAsDouble(), wallet.get(wallet.size() - 1).getAsJsonObject().get("amount").getAsDouble(), 0.001);
    }

    /** The basket's button, then the delivery method of the row, until its delivery-point screen shows its map. */
    private NewDeliveryPointFragment toDeliveryPoint(int method) throws Exception {
        // The delivery-point screen's fields follow the address rules of the config the start screen keeps.
        String config = http.send(HttpRequest.newBuilder(URI.create(server.url() + "v1/getConfig.json")).build(), HttpResponse.BodyHandlers.ofString()).body();
        ConfigHelper.saveConfig(RuntimeEnvironment.getApplication(), new Gson().fromJson(config, com.belrator.android.network.entity.GetConfigEntity.class));
        BasketFragment basket = (BasketFragment) open(R.id.basketFragment, null);
        assertTrue(run.runUntil(() -> !basket.basketItems.isEmpty(), 5000));
        AppRun.tap(((FragmentBasketBinding) basket.getBinding()).textFooterButton);
        assertTrue(run.runUntil(() -> shown() instanceof CheckoutFragment && checkout().getDeliveryOptionList().size() == 3, 5000));
        // Row 1 (store pickup) opens its screen only after the empty-address layout is tapped.
        // Other rows are expected to open the screen directly.
        tapRow(R.id.deliveryOptionRecyler, method);
        if (method == 1) {
            assertTrue(run.runUntil(() -> checkout().requireView().findViewById(R.id.newAddressLayoutWithoutData).isShown(), 5000));
            AppRun.tap(checkout().requireView().findViewById(R.id.newAddressLayoutWithoutData));
        }
        assertTrue(run.runUntil(() -> run.top() instanceof NewDeliveryPointActivity, 5000));
        NewDeliveryPointActivity host = (NewDeliveryPointActivity) run.top();
        // The full-screen delivery-point screen stops the checkout's activity behind it.
        run.cover(home, true);
        NewDeliveryPointFragment form = (NewDeliveryPointFragment) host.getSupportFragmentManager().findFragmentById(R.id.new_delivery_point_container);
        // The form is only used once its map fragment exists, within 2 s.
        assertTrue(run.runUntil(() -> map(form) != null, 2000));
        form.deliveryPointBinding().nameSurnameEditText.setText("Ana Pop");
        form.deliveryPointBinding().phoneEditText.setPhoneNumber("722000000");
        return form;
    }

    /** The map inside the delivery-point screen. */
    private static MapFragment map(NewDeliveryPointFragment form) {
        return (MapFragment) form.getChildFragmentManager().findFragmentById(R.id.mapFrame);
    }

    /** The pick-point screen with Cluj-Napoca and Cluj chosen: the county's two pick points (not Bucharest's) are listed. */
    private NewDeliveryPointFragment clujPickPoints() throws Exception {
        // Row 2 is the pick-point method.
        NewDeliveryPointFragment form = toDeliveryPoint(2);
        AddressForms.pick(run, form, 3, "Cluj-Napoca");
        AddressForms.pick(run, form, 4, "Cluj");
        // Two points must be listed before anything in the list is tapped.
        assertTrue(run.runUntil(() -> map(form).getPickPointAdapter().getPickPoints().size() == 2, 5000));
        return form;
    }

    /** Taps the first row of the map's list, saves the screen and hands its result to the checkout. */
    private void saveFirstPoint(NewDeliveryPointFragment form) throws Exception {
        // The points list lives in the map fragment's view, not in the form's.
        RecyclerView points = map(form).requireView().findViewById(R.id.pointsRecyclerView);
        assertTrue(run.runUntil(() -> points.findViewHolderForAdapterPosition(0) != null, 2000));
        tap(points.findViewHolderForAdapterPosition(0).itemView);
        AppRun.tap(form.deliveryPointBinding().saveButton);
        Activity host = form.requireActivity();
        // Saving finishes the activity. Its result is then handed to home, which is started again
        // by uncovering it.
        assertTrue(run.runUntil(host::isFinishing, 5000));
        // Android hands the finished screen's result to the checkout as its activity starts again.
        shadowOf(home).receiveResult(host.getIntent(), shadowOf(host).getResultCode(), shadowOf(host).getResultIntent());
        run.cover(home, false);
        // The checkout counts as having the result once its current delivery address is set.
        assertTrue(run.runUntil(() -> checkout().currentDeliveryAddress != null, 5000));
    }

    @Test
    public void aStoreChosenOnTheMapBecomesTheDeliveryAddress() throws Exception {
        NewDeliveryPointFragment form = toDeliveryPoint(1);
        // The read-only name and phone of a pick point stay hidden here: no bare "Name surname:" under the fields.
        assertFalse(form.deliveryPointBinding().nameSurnameText.isShown());
        MapFragment map = map(form);
        // The phone's position is where the map looks for stores (no location service here).
        map.getViewModel().getStoreList(46.77, 23.60);
        // Both seeded stores must be listed before the first one is saved.
        assertTrue(run.runUntil(() -> map.getStoreList().size() == 2, 5000));
        saveFirstPoint(form);
        assertEquals("Cluj Iulius", checkout().currentDeliveryAddress.getAddressDefinition());
        JsonObject saved = call("v2/customerAddressesByDeliveryMethod.json", "{}").getAsJsonArray("customerAddresses").get(0).getAsJsonObject();
        // The saved address is recorded with the store delivery method.
        assertEquals("STORE_PICKUP", saved.get("deliveryMethod").getAsString());
        // Cash on delivery is not taken to a store; the card is.
        assertTrue(run.runUntil(() -> checkout().paymentTypeList.size() >= 2, 5000));
        payByCard("4111111111111111");
        assertTrue(run.runUntil(() -> run.top() instanceof DebitWebViewActivity, 5000));
        assertEquals(saved.get("id"), server.store().orders.get(0).detail.getAsJsonObject("shippingAddress").get("id"));
    }

    @Test
    public void aPickPointOfTheChosenCountyBecomesTheDeliveryAddress() throws Exception {
        NewDeliveryPointFragment form = clujPickPoints();
        // Choosing the county puts the form in pick-point mode.
        assertTrue(form.isPickPointMode);
        // With the county's pick points the typed name shows as the order's read-only name.
        assertTrue(run.runUntil(() -> form.deliveryPointBinding().nameSurnameText.isShown(), 2000));
        assertEquals("Ana Pop", form.deliveryPointBinding().nameSurnameText.getText().toString());
        // The read-only copy takes the editable fields' place.
        assertFalse(form.deliveryPointBinding().nameSurnameEditText.isShown());
        assertFalse(form.deliveryPointBinding().phoneEditText.isShown());
        MapFragment map = map(form);
        assertEquals("Punct Iulius", map.getPickPointAdapter().getPickPoints().get(0).getPickPointName());
        saveFirstPoint(form);
        assertEquals("Punct Iulius", checkout().currentDeliveryAddress.getAddressDefinition());
        JsonObject saved = call("v2/customerAddressesByDeliveryMethod.json", "{}").getAsJsonArray("customerAddresses").get(0).getAsJsonObject();
        assertEquals("X5_PICK_POINT", saved.get("deliveryMethod").getAsString());
        // The pick point's reference code is saved with the address.
        assertEquals("PP-CJ-1", saved.get("externalReferanceCode").getAsString());
        // A pick point skips the carrier step: the payment types follow, and the order goes there.
        assertTrue(run.runUntil(() -> checkout().paymentTypeList.size() >= 2, 5000));
        payCash();
        assertEquals(saved.get("id"), server.store().orders.get(0).detail.getAsJsonObject("shippingAddress").get("id"));
    }

    @Test
    public void savingBeforeAPickPointIsChosenAsksForOne() throws Exception {
        NewDeliveryPointFragment form = clujPickPoints();
        // Saving with no point chosen must neither finish the screen nor save an address.
        AppRun.tap(form.deliveryPointBinding().saveButton);
        // The message slides in where the locked screen shows it: all of it inside the window.
        TextView message = form.deliveryPointBinding().slideDownMessageView.findViewById(R.id.slideDownText);
        Rect inWindow = new Rect();
        // The message counts as wholly inside the window when its visible rectangle has the same
        // width and height as the view.
        assertTrue(run.runUntil(() -> message.isShown() && message.getGlobalVisibleRect(inWindow)
                && inWindow.width() == message.getWidth() && inWindow.height() == message.getHeight(), 2000));
        assertFalse(form.requireActivity().isFinishing());
        assertEquals(AppUtils.getLocalizedStringFromFragment(form, R.string.pleaseSelectAddress), message.getText().toString());
        assertEquals(0, call("v2/customerAddressesByDeliveryMethod.json", "{}").getAsJsonArray("customerAddresses").size());
    }

    @Test
    public void theCloseIconOfTheLockedPickPointScreenLeadsBackToTheCheckout() throws Exception {
        NewDeliveryPointFragment form = clujPickPoints();
        // The pick-point screen has its scroll view locked.
        assertFalse(form.deliveryPointBinding().scrollView.scrollingEnabled);
        Activity host = form.requireActivity();
        AppRun.tap(form.deliveryPointBinding().ivClose);
        assertTrue(run.runUntil(host::isFinishing, 2000));
        // The checkout's activity starts again once the closed screen no longer covers it.
        run.cover(home, false);
        assertTrue(run.runUntil(() -> shown() instanceof CheckoutFragment && shown().isResumed(), 2000));
        // Closing without saving leaves the checkout with no delivery address.
        assertEquals(null, checkout().currentDeliveryAddress);
    }

    @Test
    public void withGeoBlockingThePickPointsComeAsPickUpPointsOfTheCity() throws Exception {
        // The profile page's geoblockingType is changed before the screens load the config, which
        // changes how the pick points are fetched.
        server.store().seed.getAsJsonObject("config").getAsJsonObject("pageSettings").getAsJsonObject("profilePage").addProperty("geoblockingType", 1);
        NewDeliveryPointFragment form = clujPickPoints();
        MapFragment map = map(form);
        // The pick-up answer nests each point's address; the app lifts it onto the point.
        assertEquals("Str. Alexandru Vaida Voevod 53, Cluj, Cluj-Napoca", map.getPickPointAdapter().getPickPoints().get(0).getFullAddress());
        saveFirstPoint(form);
        // The point saved is the same one the non-geoblocking pick-point test saves.
        assertEquals("Punct Iulius", checkout().currentDeliveryAddress.getAddressDefinition());
    }
}
