package com.belrator.android.ui.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import checkout.OrderSummary;
import com.belrator.android.network.entity.GetProcessOrderEntity;
import com.belrator.android.network.model.deliveryoption.DeliveryMethodData;
import com.belrator.android.ui.HomeActivity;
import com.belrator.android.ui.basket.BasketFragment;
import com.belrator.android.ui.checkout.payment.OrderSuccessFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import config.ConfigHelper;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ro.belrator.global.R;
import server.StubServer;
import start.AppRun;

/**
 * Jobs 6.1 (the basket with its totals), 7.2 (the delivery methods at checkout), 7.8 (the order
 * summary for the chosen payment type) and 7.15 (the order-placed screen), for the seed customer
 * signed in, with the server stand-in in-process.
 */
@RunWith(RobolectricTestRunner.class)
public class BasketCheckoutTest {
    private StubServer server;
    private final AppRun run = new AppRun();
    private final HttpClient http = HttpClient.newHttpClient();
    private String token;
    private HomeActivity home;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0, Path.of(System.getProperty("project.basedir", "."), "stubs", "server-seed.json"));
        AppRun.pointAt(server.url());
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("", Context.MODE_PRIVATE).edit().putBoolean("FIRST_ENTRY", true).commit();
        token = call("v2/login.json", "{\"email\":\"ana@example.com\",\"password\":\"Parola123\"}").get("sessionToken").getAsString();
        ConfigHelper.setSessionToken(app, token);
        ConfigHelper.setUserId(app, "5001");
        call("v2/addToShoppingCart.json", "{\"productId\":10111,\"quantity\":2}");
    }

    @After
    public void stop() throws InterruptedException {
        AppRun.awaitCalls();
        server.stop();
    }

    private JsonObject call(String path, String body) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.url() + path))
                .POST(HttpRequest.BodyPublishers.ofString(body));
        if (token != null) {
            request.header("sessionToken", token);
        }
        return JsonParser.parseString(http.send(request.build(), HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }

    private Fragment open(int destination, Bundle arguments) throws Exception {
        if (home == null) {
            home = (HomeActivity) run.start(new Intent().setClass(RuntimeEnvironment.getApplication(), HomeActivity.class));
            run.runUntil(() -> false, 300);
        }
        home.navController.navigate(destination, arguments);
        run.runUntil(() -> false, 300);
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
        Bundle arguments = new Bundle();
        arguments.putSerializable("ORDER_SUMMARY_BEARER", new OrderSummary());
        arguments.putSerializable("SHOPPING_CART_ITEM_LIST", new ArrayList<>());
        CheckoutFragment checkout = (CheckoutFragment) open(R.id.checkoutFragment, arguments);
        assertTrue(run.runUntil(() -> checkout.getDeliveryOptionList().size() == 2, 5000));
        List<String> methods = new ArrayList<>();
        for (Object option : checkout.getDeliveryOptionList()) {
            methods.add(((DeliveryMethodData) option).getDeliveryMethod());
        }
        assertEquals(List.of("SHIP_TO_CUSTOMER_ADDRESS", "STORE_PICKUP"), methods);
    }

    @Test
    public void choosingAPaymentTypeReloadsTheOrderSummary() throws Exception {
        Bundle arguments = new Bundle();
        arguments.putSerializable("ORDER_SUMMARY_BEARER", new OrderSummary());
        arguments.putSerializable("SHOPPING_CART_ITEM_LIST", new ArrayList<>());
        CheckoutFragment checkout = (CheckoutFragment) open(R.id.checkoutFragment, arguments);
        TextView total = checkout.requireView().findViewById(R.id.totalValueText);
        assertEquals("", total.getText().toString());
        checkout.showPaymentTypeStep();
        String expected = call("v3/getShoppingCart.json", "{\"paymentMethod\":\"CASH_ON_DELIVERY\"}")
                .getAsJsonObject("shoppingCart").get("totalStr").getAsString();
        checkout.getCheckoutViewModel().applyPaymentType("CASH_ON_DELIVERY", checkout.couponList);
        assertTrue(run.runUntil(() -> expected.equals(total.getText().toString()), 5000));
    }

    @Test
    public void theOrderPlacedScreenShowsTheOrdersNumber() throws Exception {
        String address = "{\"firstname\":\"Ana\",\"lastName\":\"Pop\",\"address\":\"Str. Lungă 1\",\"addressDefinition\":\"Acasă\",\"cityId\":1,\"countyId\":3}";
        int addressId = call("v4/insertCustomerAddress.json", address).getAsJsonObject("address").get("id").getAsInt();
        JsonObject placed = call("v2/processCodPayment.json", "{\"shippingAddressId\":" + addressId + "}");
        Bundle arguments = new Bundle();
        arguments.putSerializable("KEY_ORDER_RESPONSE", new Gson().fromJson(placed, GetProcessOrderEntity.class));
        OrderSuccessFragment success = (OrderSuccessFragment) open(R.id.orderSuccessFragment, arguments);
        assertEquals(placed.get("orderNumber").getAsString(), success.getOrderViewModel().orderDate);
    }
}
