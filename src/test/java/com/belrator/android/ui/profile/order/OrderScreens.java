package com.belrator.android.ui.profile.order;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Path;

import org.robolectric.RuntimeEnvironment;

import com.belrator.android.ui.HomeActivity;

import config.ConfigHelper;
import ro.belrator.global.R;
import server.StubServer;
import start.AppRun;

/**
 * The order screens' tests start here: the server stand-in in-process, the seed customer signed in
 * with one order placed through the server, and HomeActivity showing a destination of its graph.
 */
final class OrderScreens {
    final StubServer server;
    final AppRun run = new AppRun();
    private final HttpClient http = HttpClient.newHttpClient();
    String token;
    JsonObject order;
    HomeActivity home;

    OrderScreens() throws Exception {
        server = StubServer.start(0, Path.of(System.getProperty("project.basedir", "."), "stubs", "server-seed.json"));
        AppRun.pointAt(server.url());
        RuntimeEnvironment.getApplication().getSharedPreferences("", Context.MODE_PRIVATE).edit().putBoolean("FIRST_ENTRY", true).commit();
    }

    /** POST (body non-null) or GET as the signed-in customer. */
    JsonObject call(String path, String body) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.url() + path));
        if (token != null) {
            request.header("sessionToken", token);
        }
        request.method(body == null ? "GET" : "POST",
                body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        return JsonParser.parseString(http.send(request.build(), HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }

    /** A GET for use inside a waiting condition: a failed call counts as an empty answer. */
    JsonObject call0(String path) {
        try {
            return call(path, null);
        } catch (Exception e) {
            return new JsonObject();
        }
    }

    /** Signs the seed customer in (server and app) and places one cash-on-delivery order. */
    OrderScreens withOrder() throws Exception {
        return withOrder("v2/processCodPayment.json", 10111, 2);
    }

    /** The same with one order of the given size paid by the given payment call. */
    OrderScreens withOrder(String payment, int productId, int quantity) throws Exception {
        token = call("v2/login.json", "{\"email\":\"ana@example.com\",\"password\":\"Parola123\"}").get("sessionToken").getAsString();
        Context app = RuntimeEnvironment.getApplication();
        ConfigHelper.setSessionToken(app, token);
        ConfigHelper.setUserId(app, "5001");
        String address = "{\"firstname\":\"Ana\",\"lastName\":\"Pop\",\"address\":\"Str. Lungă 1\",\"addressDefinition\":\"Acasă\",\"cityId\":1,\"countyId\":3}";
        int addressId = call("v4/insertCustomerAddress.json", address).getAsJsonObject("address").get("id").getAsInt();
        call("v2/addToShoppingCart.json", "{\"productId\":" + productId + ",\"quantity\":" + quantity + "}");
        order = call(payment, "{\"shippingAddressId\":" + addressId + "}");
        return this;
    }

    int orderId() {
        return order.get("orderId").getAsInt();
    }

    /** HomeActivity, moved to the destination with the arguments; returns the fragment it shows. */
    Fragment open(int destination, Bundle arguments) throws Exception {
        if (home == null) {
            Intent intent = new Intent().setClass(RuntimeEnvironment.getApplication(), HomeActivity.class);
            home = (HomeActivity) run.start(intent);
            assertTrue(run.runUntil(() -> ConfigHelper.getConfig(home) != null, 10000));
        }
        home.navController.navigate(destination, arguments);
        assertTrue(run.runUntil(() -> AppRun.at(home, destination), 5000));
        return shown();
    }

    Fragment shown() {
        return home.getSupportFragmentManager().findFragmentById(R.id.navHostFragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    boolean until(java.util.function.BooleanSupplier done) throws InterruptedException {
        return run.runUntil(done, 5000);
    }

    void stop() throws InterruptedException {
        AppRun.awaitCalls();
        server.stop();
    }
}
