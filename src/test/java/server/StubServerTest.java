/*
 * Drives the in-process server over real HTTP, starting it fresh before each test, so every test's
 * state begins at the seed file. The call helper sends a GET or a POST with header pairs and
 * parses the body as a JSON object, and code pulls status.code out of that object. The tests chain
 * calls the way the app does: initialize hands out a guest session, basket and favourite calls
 * carry it as a header, login trades it for a sessionToken, and later calls read what earlier ones
 * changed, such as stock, basket counts, addresses and orders.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The stand-in server, started in-process on a free port: what one request changes, the next reads. */
public class StubServerTest {
    private StubServer server;
    private final HttpClient http = HttpClient.newHttpClient();

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port; the seed is found under stubs, relative to the
        // project.basedir property or to the working directory when that property is unset.
        server = StubServer.start(0, Path.of(System.getProperty("project.basedir", "."), "stubs", "server-seed.json"));
    }

    @After
    public void stop() {
        // Stopping after each test frees the port, and the next start begins again from the seed.
        server.stop();
    }

    /** POST (body non-null) or GET; headers as name, value pairs. */
    private JsonObject call(String path, String body, String... headers) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.url() + path));
        // headers must hold an even count, each name followed by its value; the step of 2 pairs
        // them.
        for (int i = 0; i < headers.length; i += 2) {
            request.header(headers[i], headers[i + 1]);
        }
        request.method(body == null ? "GET" : "POST",
                body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        // Each answer must be a JSON object, or the parse throws; send blocks until the whole body
        // has arrived.
        return JsonParser.parseString(http.send(request.build(), HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }

    private static int code(JsonObject answer) {
        // Reads status.code; throws if the answer has no status object.
        return answer.getAsJsonObject("status").get("code").getAsInt();
    }

    @Test
    public void startPathPointsTheAppAtThisServer() throws Exception {
        assertFalse(call("v1/getConfig.json", null).get("cdnModeActive").getAsBoolean());
        JsonObject country = call("v1/supportedCountries.json", null).getAsJsonArray("supportCountries").get(0).getAsJsonObject();
        // The first supported country sends the app back to this server's own URL, so the app's
        // later calls land here.
        assertEquals(server.url(), country.get("baseUrl").getAsString());
        assertEquals("Error", call("v1/languageValues.json", null, "culture", "en-GB")
                .getAsJsonObject("languageValues").get("error").getAsString());
        String guest = call("v3/initialize.json", "{}").get("guestSessionId").getAsString();
        // Sending an existing guest id back to initialize keeps that id instead of issuing a new
        // one.
        assertEquals(guest, call("v3/initialize.json", "{\"guestSessionId\":\"" + guest + "\"}").get("guestSessionId").getAsString());
    }

    @Test
    public void basketAddThenReadWithStockAndCoupon() throws Exception {
        String guest = call("v3/initialize.json", "{}").get("guestSessionId").getAsString();
        assertEquals(2, call("v2/addToShoppingCart.json", "{\"productId\":10111,\"quantity\":2}", "guestSessionId", guest)
                .get("shoppingCartItemCount").getAsInt());
        // size 10111 holds 5: 2 + 4 is more than the stock, and the basket stays as it was
        assertEquals(BasketArea.NOT_ENOUGH_STOCK,
                code(call("v2/addToShoppingCart.json", "{\"productId\":10111,\"quantity\":4}", "guestSessionId", guest)));
        JsonObject cart = call("v3/getShoppingCart.json", "{}", "guestSessionId", guest).getAsJsonObject("shoppingCart");
        JsonObject item = cart.getAsJsonArray("shoppingCartItemList").get(0).getAsJsonObject();
        assertEquals(2, item.get("quantity").getAsInt());
        // The total is 99.98 for the two items plus 14.99 more; the tolerance absorbs
        // floating-point rounding.
        assertEquals(99.98 + 14.99, cart.get("grandTotal").getAsDouble(), 0.001);

        cart = call("v2/applyCoupon.json", "{\"coupons\":[\"BINEVENIT10\"]}", "guestSessionId", guest).getAsJsonObject("shoppingCart");
        assertEquals(10.0, cart.get("totalDiscount").getAsDouble(), 0.001);
        // The item id comes from the cart read above; lowering its quantity to 1 must show both in
        // this answer and in the summary below.
        JsonObject changed = call("v2/updateShoppingCartItem.json",
                "{\"shoppingCartItemId\":" + item.get("shoppingCartItemId") + ",\"quantity\":1}", "guestSessionId", guest);
        assertEquals(1, changed.get("shoppingCartItemCount").getAsInt());
        assertEquals(1, call("v1/getECommerceSummary.json", null, "guestSessionId", guest).get("shoppingCartItemCount").getAsInt());
    }

    @Test
    public void signInKeepsTheGuestBasketAndFavourites() throws Exception {
        String guest = call("v3/initialize.json", "{}").get("guestSessionId").getAsString();
        call("v2/addToShoppingCart.json", "{\"productId\":20111,\"quantity\":1}", "guestSessionId", guest);
        // favourited true confirms that option 1012 was stored under the guest session, before any
        // login.
        assertTrue(call("v1/addOrRemoveToFavorite.json", "{\"optionId\":1012}", "guestSessionId", guest)
                .getAsJsonObject("data").get("favourited").getAsBoolean());
        // A wrong password answers WRONG_CREDENTIALS in status.code, and the same guest header
        // still works for the login that follows.
        assertEquals(AccountArea.WRONG_CREDENTIALS,
                code(call("v2/login.json", "{\"email\":\"ana@example.com\",\"password\":\"x\"}", "guestSessionId", guest)));

        // Logging in with the guest header carries that guest's basket and favourite over to the
        // account: count 1 here and option 1012 in the list below.
        JsonObject login = call("v2/login.json", "{\"email\":\"ana@example.com\",\"password\":\"Parola123\"}", "guestSessionId", guest);
        String token = login.get("sessionToken").getAsString();
        assertEquals(1, login.get("shoppingCartItemCount").getAsInt());
        assertEquals("Ana", call("v3/customerDetails.json", null, "sessionToken", token)
                .getAsJsonObject("customer").get("firstName").getAsString());
        JsonObject favourites = call("v1/getFavoriteList.json", "{}", "sessionToken", token).getAsJsonObject("data");
        assertEquals(1012, favourites.getAsJsonArray("favourites").get(0).getAsJsonObject().get("optionId").getAsInt());

        assertTrue(call("v1/logout.json", "{}", "sessionToken", token).get("isLogoutSuccess").getAsBoolean());
        // After logout the old token is refused with SESSION_EXPIRED; with no token at all the
        // server still answers with a status object.
        assertEquals(AccountArea.SESSION_EXPIRED, code(call("v3/customerDetails.json", null, "sessionToken", token)));
        assertNotNull(call("v3/customerDetails.json", null).get("status"));
    }

    @Test
    public void orderTakesTheBasketAndStockAndCancelGivesItBack() throws Exception {
        // Signs in without a guest header, so the account starts from its seeded state.
        String login = call("v2/login.json", "{\"email\":\"ana@example.com\",\"password\":\"Parola123\"}").get("sessionToken").getAsString();
        // Header pair passed as the varargs array to every call below.
        String[] me = {"sessionToken", login};
        // Without lastName, address and addressDefinition the insert is refused with 400.
        assertEquals(400, code(call("v4/insertCustomerAddress.json", "{\"firstname\":\"Ana\",\"cityId\":1,\"countyId\":3}", me)));
        String address = "{\"firstname\":\"Ana\",\"lastName\":\"Pop\",\"address\":\"Str. Lungă 1\",\"addressDefinition\":\"Acasă\",\"cityId\":1,\"countyId\":3}";
        int addressId = call("v4/insertCustomerAddress.json", address, me).getAsJsonObject("address").get("id").getAsInt();
        // Inserting the identical address a second time answers SAME_ADDRESS instead of a second
        // id.
        assertEquals(AddressArea.SAME_ADDRESS, code(call("v4/insertCustomerAddress.json", address, me)));
        assertEquals(addressId, call("v3/customerAddresses.json", null, me).getAsJsonArray("customerAddresses")
                .get(0).getAsJsonObject().get("id").getAsInt());

        call("v2/addToShoppingCart.json", "{\"productId\":10212,\"quantity\":1}", me);
        // A cash-on-delivery order shipped to the stored address takes the whole basket, so the
        // summary below shows 0 items.
        JsonObject placed = call("v2/processCodPayment.json", "{\"shippingAddressId\":" + addressId + "}", me);
        assertEquals(200, code(placed));
        assertEquals(0, call("v1/getECommerceSummary.json", null, me).get("shoppingCartItemCount").getAsInt());
        // size 10212 held 1 and is sold out now
        assertEquals(BasketArea.NOT_ENOUGH_STOCK, code(call("v2/addToShoppingCart.json", "{\"productId\":10212,\"quantity\":1}", me)));
        // The order just placed must come first in the history, matched by its orderNumber.
        JsonObject order = call("v4/orderHistory.json", "{}", me).getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals(placed.get("orderNumber"), order.get("orderNumber"));
        assertTrue(call("v1/getCustomerOrderStatusSummary.json", "{}", me).getAsJsonObject("data")
                .getAsJsonArray("customerOrderStatuses").toString().contains(placed.get("orderNumber").getAsString()));

        String which = "{\"orderId\":" + placed.get("orderId") + "}";
        assertEquals(OrdersArea.CANCELLED, call("v2/cancelOrder.json", which, me).getAsJsonObject("orderDetail").get("orderStatus").getAsString());
        // A second cancel of the same order is refused with 400; the first cancel returned the
        // size's one unit to stock, so adding it succeeds again.
        assertEquals(400, code(call("v2/cancelOrder.json", which, me)));
        assertEquals(1, call("v2/addToShoppingCart.json", "{\"productId\":10212,\"quantity\":1}", me).get("shoppingCartItemCount").getAsInt());
    }
}
