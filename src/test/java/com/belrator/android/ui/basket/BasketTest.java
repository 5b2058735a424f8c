package com.belrator.android.ui.basket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import app.databinding.FragmentBasketBinding;

import com.belrator.android.ui.HomeActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import config.ConfigHelper;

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

import ro.belrator.global.R;
import server.StubServer;
import start.AppRun;

/** Jobs 6.3 and 6.4: removing a basket line and applying a coupon code, for the signed-in seed customer. */
@RunWith(RobolectricTestRunner.class)
public class BasketTest {
    private StubServer server;
    private final AppRun run = new AppRun();
    private final HttpClient http = HttpClient.newHttpClient();
    private String token;
    private BasketFragment basket;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0, Path.of(System.getProperty("project.basedir", "."), "stubs", "server-seed.json"));
        AppRun.pointAt(server.url());
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("", Context.MODE_PRIVATE).edit().putBoolean("FIRST_ENTRY", true).commit();
        token = cart("v2/login.json", "{\"email\":\"ana@example.com\",\"password\":\"Parola123\"}").get("sessionToken").getAsString();
        ConfigHelper.setSessionToken(app, token);
        ConfigHelper.setUserId(app, "5001");
        cart("v2/addToShoppingCart.json", "{\"productId\":10111,\"quantity\":2}");
        HomeActivity home = (HomeActivity) run.start(new Intent().setClass(app, HomeActivity.class));
        run.runUntil(() -> false, 300);
        home.navController.navigate(R.id.basketFragment);
        run.runUntil(() -> false, 300);
        basket = (BasketFragment) home.getSupportFragmentManager().findFragmentById(R.id.navHostFragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(run.runUntil(() -> !basket.basketItems.isEmpty(), 5000));
    }

    @After
    public void stop() throws InterruptedException {
        AppRun.awaitCalls();
        server.stop();
    }

    /** POST as the signed-in customer. */
    private JsonObject cart(String path, String body) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.url() + path))
                .POST(HttpRequest.BodyPublishers.ofString(body));
        if (token != null) {
            request.header("sessionToken", token);
        }
        return JsonParser.parseString(http.send(request.build(), HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }

    /** GetBasketEntity as the server holds it now; a failed call counts as an empty answer. */
    private JsonObject serverBasket() {
        try {
            return cart("v3/getShoppingCart.json", "{}");
        } catch (Exception e) {
            return new JsonObject();
        }
    }

    private boolean couponApplied() {
        JsonObject answer = serverBasket();
        return answer.has("shoppingCart") && answer.get("shoppingCart").isJsonObject()
                && answer.getAsJsonObject("shoppingCart").get("isCouponApplied").getAsBoolean();
    }

    @Test
    public void aRemovedLineLeavesTheBasket() throws Exception {
        basket.getBasketViewModel().deleteShoppingCartItem(basket.basketItems.get(0).getShoppingCartItemId());
        assertTrue(run.runUntil(() -> serverBasket().has("shoppingCartItemCount")
                && serverBasket().get("shoppingCartItemCount").getAsInt() == 0, 5000));
    }

    @Test
    public void anAppliedCouponReachesTheBasketAndAnUnknownOneDoesNot() throws Exception {
        FragmentBasketBinding binding = (FragmentBasketBinding) basket.getBinding();
        binding.editCoupon.setText("NOSUCHCODE");
        basket.applyCampaignCode(true);
        run.runUntil(() -> false, 1000);
        assertFalse(couponApplied());

        binding.editCoupon.setText("BINEVENIT10");
        basket.applyCampaignCode(true);
        assertTrue(run.runUntil(this::couponApplied, 5000));
        assertEquals("BINEVENIT10", basket.campaignCodes.get(basket.campaignCodes.size() - 1));
    }
}
