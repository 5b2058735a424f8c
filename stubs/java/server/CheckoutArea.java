/*
 * STAND-IN server (see StubServer), area A7 (checkout): the delivery methods, carriers, payment
 * methods and contract texts of the asker's basket, a guest customer known by the e-mail alone,
 * the card's installment options, and placing the basket as an order paid on delivery. The order
 * takes the basket's lines and totals and the chosen addresses, takes the items out of stock and
 * empties the basket. The card payment provider's calls are answered here too (the app's
 * PAYMENT_TOKEN_URL setting sends its token call here): a card token, the card order with the
 * address of its 3-D Secure page, that page (secure.payu.ro/order/<number>) and its return
 * address (secure.payu.ro/return), and the order's payment check. So are Corvus's: the card order
 * with the signed fields of its hosted page, that page (corvus/checkout/), and that payment's
 * completion. No payment provider is
 * reached. Pick points (seed "pickPoints") are delivered to when the seed has any; the pick-point
 * screen asks for those of the chosen county (and city), with each carrier's price for the basket.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.time.YearMonth;
import java.util.UUID;

final class CheckoutArea implements Areas.Area {
    static final String RECEIVED = "Received";

    @Override
    public void register(Routes routes) {
        routes.post("{version}/processCodPayment.json", CheckoutArea::cashOnDelivery);
        routes.post("v3/deliveryOptions.json", CheckoutArea::deliveryOptions);
        routes.post("{version}/getPaymentMethods.json", CheckoutArea::paymentMethods);
        routes.post("v3/shipping-company-options", CheckoutArea::shippingCompanies);
        routes.post("{version}/getOrderContract.json", CheckoutArea::orderContract);
        routes.post("v2/insertCustomerWithoutLogin.json", CheckoutArea::guest);
        routes.post("v3/getCcPaymentInstallments.json", CheckoutArea::installments);
        routes.post("{version}/processWalletPayment.json", CheckoutArea::walletOrder);
        routes.post("tokens", CheckoutArea::cardToken);
        routes.post("v3/processCcPaymentRo.json", CheckoutArea::cardOrder);
        routes.post("v3/checkSaleOrderPayuRo.json", CheckoutArea::cardOrderCheck);
        routes.post("v3/insertStoreAddress.json", CheckoutArea::storeAddress);
        routes.post("v3/get-pick-point", call -> pickPoints(call, false));
        routes.post("v1/get-pick-up-point", call -> pickPoints(call, true));
        routes.post("v3/processCcPayment.json", CheckoutArea::corvusOrder);
        routes.post("v3/completepayment.json", CheckoutArea::corvusComplete);
        routes.post("corvus/checkout", CheckoutArea::corvusPage);
        routes.get("secure.payu.ro/order/{number}", CheckoutArea::secureCodePage);
        routes.get("secure.payu.ro/return", call -> page("PayU", "Plata: " + call.str("status")));
    }

    /** The asker's basket total, 0 for an empty basket. */
    private static double basketTotal(Call call) {
        JsonObject cart = BasketArea.basket(call).getAsJsonObject("shoppingCart");
        return cart == null || !cart.has("grandTotal") ? 0 : cart.get("grandTotal").getAsDouble();
    }

    /**
     * InstallmentOptions for the card's first digits: a Visa (4) or Mastercard (5) card may split
     * the basket's total into 3 or 6 monthly amounts (rounded up), any other card pays at once.
     */
    static JsonObject installments(Call call) {
        String bin = call.str("binNumber");
        double total = basketTotal(call);
        boolean splits = bin != null && (bin.startsWith("4") || bin.startsWith("5"));
        JsonArray options = new JsonArray();
        for (int n : splits ? new int[] {1, 3, 6} : new int[] {1}) {
            JsonObject option = new JsonObject();
            option.addProperty("numberOfInstallments", n);
            option.addProperty("amount", (int) Math.ceil(total / n));
            option.addProperty("name", n == 1 ? "O singură plată" : n + " rate");
            options.add(option);
        }
        JsonObject result = new JsonObject();
        result.addProperty("creditCardTypeId", splits ? Integer.parseInt(bin.substring(0, 1)) : 0);
        result.addProperty("name", splits ? (bin.startsWith("4") ? "Visa" : "Mastercard") : "Card");
        result.addProperty("with3DSecurity", true);
        result.add("options", options);
        return Call.result(result);
    }

    /**
     * InsertCustomerResonse: a customer known only by the e-mail (not registered), with a new
     * session and the asker's basket; an e-mail of a member has to log in instead.
     */
    static JsonObject guest(Call call) {
        String email = call.str("email");
        Store.Customer existing = call.store.findCustomer(email);
        if (existing != null && !"NOT_REGISTERED".equals(existing.profile.get("customerType").getAsString())) {
            return Call.status(400, "Există deja un cont cu acest e-mail; autentifică-te");
        }
        Store.Customer customer = existing;
        if (customer == null) {
            JsonObject profile = new JsonObject();
            profile.addProperty("email", email);
            profile.addProperty("customerType", "NOT_REGISTERED");
            profile.addProperty("status", "ACTIVE");
            customer = call.store.addCustomer(java.util.UUID.randomUUID().toString(), profile);
        }
        call.store.merge(call.owner(), "c" + customer.id);
        JsonObject answer = new JsonObject();
        answer.add("customer", customer.profile.deepCopy());
        answer.addProperty("sessionToken", call.store.newSession(customer));
        return answer;
    }

    /**
     * ShippingCompanyOptionsEntity: the seed's carrier at the seed's shipping price, free from
     * the seed's threshold on (the request's shoppingAmount).
     */
    static JsonObject shippingCompanies(Call call) {
        JsonObject shipping = call.store.seed.getAsJsonObject("shipping");
        double total = call.body != null && call.body.has("shoppingAmount") && !call.body.get("shoppingAmount").isJsonNull()
                ? call.body.get("shoppingAmount").getAsDouble() : 0;
        double price = total >= shipping.get("freeFrom").getAsDouble() ? 0 : shipping.get("price").getAsDouble();
        JsonObject option = new JsonObject();
        option.addProperty("shippingCompanyId", 1);
        option.add("shippingCompanyNameKey", shipping.get("carrier"));
        option.addProperty("shippingPrice", price);
        option.addProperty("shippingPriceStr", call.store.money(price));
        option.addProperty("estimatedDelivery", 2);
        option.addProperty("estimatedDeliveryType", 1);
        JsonArray options = new JsonArray();
        options.add(option);
        JsonObject answer = new JsonObject();
        answer.add("shippingCompanyOptions", options);
        return answer;
    }

    /** GetOrderContractEntity: the contract texts of the basket's order, with its total. */
    static JsonObject orderContract(Call call) {
        if (call.store.basket(call.owner()).items.isEmpty()) {
            return Call.status(400, "Coșul este gol");
        }
        JsonObject cart = BasketArea.basket(call).getAsJsonObject("shoppingCart");
        String total = cart.get("grandTotalStr").getAsString();
        JsonObject answer = new JsonObject();
        answer.addProperty("orderSummaryInfo", "<p>Informații precontractuale. Total comandă: " + total + "</p>");
        answer.addProperty("agreementInfo", "<p>Contract de vânzare la distanță. Total comandă: " + total + "</p>");
        answer.addProperty("illuminatingText", "<p>Notă de informare</p>");
        return answer;
    }

    private static JsonObject method(String key, int id, String title, int order) {
        JsonObject m = new JsonObject();
        m.addProperty("deliveryMethod", key);
        m.addProperty("deliveryMethodId", id);
        m.addProperty("deliveryMethodTitle", title);
        m.addProperty("deliveryMethodTabText", title);
        m.addProperty("deliveryMethodShortDescription", title);
        m.addProperty("displayOrder", order);
        return m;
    }

    /**
     * GetDeliveryOptionsEntity: delivery to an address always; pick-up in a store while the seed
     * has stores. An empty basket has nothing to deliver; a basket above the stock left is cut
     * to it, and the options come with a reservation message that says so.
     */
    static JsonObject deliveryOptions(Call call) {
        if (call.store.basket(call.owner()).items.isEmpty()) {
            return Call.status(400, "Coșul este gol");
        }
        // Lines above the stock that is left shrink to it (or go) before checkout goes on.
        boolean changed = false;
        for (Store.Item item : new ArrayList<>(call.store.basket(call.owner()).items)) {
            int stock = call.store.sku(item.productId).size().get("stock").getAsInt();
            if (item.quantity > stock) {
                changed = true;
                item.quantity = stock;
                if (stock <= 0) {
                    call.store.basket(call.owner()).items.remove(item);
                }
            }
        }
        JsonArray methods = new JsonArray();
        methods.add(method("SHIP_TO_CUSTOMER_ADDRESS", 1, "Livrare la adresă", 0));
        if (call.store.seed.getAsJsonArray("stores").size() > 0) {
            methods.add(method("STORE_PICKUP", 2, "Ridicare din magazin", 1));
        }
        if (call.store.seed.getAsJsonArray("pickPoints").size() > 0) {
            methods.add(method("X5_PICK_POINT", 3, "Livrare la punct de ridicare", 2));
        }
        JsonObject options = new JsonObject();
        options.add("deliveryMethodData", methods);
        JsonObject answer = new JsonObject();
        answer.add("deliveryOptions", options);
        answer.addProperty("activeCargoCompanyId", 1);
        if (changed) {
            answer.add("reservationMessage", reservation("Stocul unor produse din coș s-a schimbat; cantitățile au fost actualizate."));
        }
        return answer;
    }

    /** ReservationMessage: what changed in the basket, with the dialog's button text. */
    static JsonObject reservation(String text) {
        JsonObject message = new JsonObject();
        message.addProperty("message", text);
        message.addProperty("label", "Am înțeles");
        return message;
    }

    private static JsonObject payment(String type, String title) {
        JsonObject m = new JsonObject();
        m.addProperty("type", type);
        m.addProperty("title", title);
        m.addProperty("status", "ACTIVE");
        m.add("wireDescList", new JsonArray());
        return m;
    }

    /**
     * PaymentMethodsEntity: card and cash on delivery; the wallet too when the customer's wallet
     * balance covers the basket. The basket comes with it.
     */
    static JsonObject paymentMethods(Call call) {
        if (call.store.basket(call.owner()).items.isEmpty()) {
            return Call.status(400, "Coșul este gol");
        }
        JsonObject cart = BasketArea.basket(call).getAsJsonObject("shoppingCart");
        JsonArray methods = new JsonArray();
        methods.add(payment("CREDITCARD", "Card de credit"));
        methods.add(payment("CASH_ON_DELIVERY", "Plata la livrare"));
        if (cart.has("usableWalletBalance") && cart.has("grandTotal")
                && cart.get("usableWalletBalance").getAsDouble() >= cart.get("grandTotal").getAsDouble()) {
            methods.add(payment("WALLET", "Portofel"));
        }
        JsonObject answer = new JsonObject();
        answer.add("paymentMethods", methods);
        answer.add("shoppingCart", cart);
        return answer;
    }

    private static JsonObject address(Call call, int id) {
        for (JsonObject a : call.store.addresses(call.owner())) {
            if (a.get("id").getAsInt() == id) {
                return a;
            }
        }
        return null;
    }

    /**
     * PickPointEntity (or, asked as pick-up points, PickUpPointResponse with each point's address
     * nested): the seed's pick points in the county named by referenceCode (within the cityId when
     * given), and a price entry per carrier among them, free from the seed's threshold on for the
     * asker's basket.
     */
    static JsonObject pickPoints(Call call, boolean pickUp) {
        String county = call.str("referenceCode");
        int cityId = call.integer(0, "cityId");
        double total = basketTotal(call);
        JsonObject shipping = call.store.seed.getAsJsonObject("shipping");
        double price = total >= shipping.get("freeFrom").getAsDouble() ? 0 : shipping.get("price").getAsDouble();
        JsonArray points = new JsonArray();
        JsonArray prices = new JsonArray();
        java.util.Set<Integer> carriers = new java.util.HashSet<>();
        for (com.google.gson.JsonElement e : call.store.seed.getAsJsonArray("pickPoints")) {
            JsonObject seed = e.getAsJsonObject();
            JsonObject city = AddressArea.city(call.store, seed.get("cityId").getAsInt());
            JsonObject place = AddressArea.county(city, seed.get("countyId").getAsInt());
            if (place == null || !place.get("name").getAsString().equals(county) || (cityId != 0 && cityId != seed.get("cityId").getAsInt())) {
                continue;
            }
            JsonObject address = new JsonObject();
            address.add("shortAddress", seed.get("address"));
            address.addProperty("fullAddress", seed.get("address").getAsString() + ", " + county + ", " + city.get("name").getAsString());
            address.addProperty("latitude", seed.get("latitude").getAsString());
            address.addProperty("longitude", seed.get("longitude").getAsString());
            JsonObject point = pickUp ? new JsonObject() : address;
            if (pickUp) {
                point.add("address", address);
            }
            point.add("cityRefCode", seed.get("code"));
            point.add("pickPointName", seed.get("name"));
            point.add("shippingCompanyId", seed.get("carrierId"));
            point.add("shippingCompanyName", seed.get("carrier"));
            point.add("zipCode", seed.get("zipCode"));
            point.addProperty("isActive", true);
            points.add(point);
            if (carriers.add(seed.get("carrierId").getAsInt())) {
                JsonObject carrier = new JsonObject();
                carrier.addProperty("deliveryMethodId", 3);
                carrier.add("shippingCompanyId", seed.get("carrierId"));
                carrier.add("shippingCompanyNameKey", seed.get("carrier"));
                carrier.addProperty("shippingPrice", price);
                carrier.addProperty("shippingPriceStr", call.store.money(price));
                prices.add(carrier);
            }
        }
        JsonObject list = new JsonObject();
        list.add("shippingCompanyPickPointList", points);
        list.add("shippingPricePickPointSOs", prices);
        JsonObject answer = new JsonObject();
        answer.add("getPickPoints", list);
        return answer;
    }

    /** InsertCustomerAddressEntity: the chosen store saved as the customer's delivery address. */
    static JsonObject storeAddress(Call call) {
        JsonObject saved = AddressArea.save(call, false);
        if (!saved.has("address")) {
            return saved;
        }
        JsonArray addresses = new JsonArray();
        addresses.add(saved.get("address"));
        JsonObject answer = new JsonObject();
        answer.add("customerAddresses", addresses);
        return answer;
    }

    /** GetProcessOrderEntity of the new order. */
    static JsonObject cashOnDelivery(Call call) {
        Store store = call.store;
        Store.Basket basket = store.basket(call.owner());
        if (basket.items.isEmpty()) {
            return Call.status(400, "Coșul este gol");
        }
        JsonObject shipping = address(call, call.integer(0, "shippingAddressId"));
        JsonObject billing = address(call, call.integer(0, "billingAddressId"));
        if (shipping == null) {
            return Call.status(400, "Alege o adresă de livrare");
        }
        for (Store.Item item : basket.items) {
            if (item.quantity > store.sku(item.productId).size().get("stock").getAsInt()) {
                return Call.status(BasketArea.NOT_ENOUGH_STOCK, "Stoc insuficient");
            }
        }
        JsonObject cart = BasketArea.basket(call).getAsJsonObject("shoppingCart");
        for (Store.Item item : basket.items) {
            JsonObject size = store.sku(item.productId).size();
            size.addProperty("stock", size.get("stock").getAsInt() - item.quantity);
        }
        int id = store.next();
        // Thirteen characters, as the guest order tracking screen asks of an order number.
        String number = String.format("RO%011d", id);
        JsonArray items = cart.getAsJsonArray("shoppingCartItemList");
        JsonObject detail = new JsonObject();
        detail.addProperty("orderId", id);
        detail.addProperty("orderNumber", number);
        detail.addProperty("orderDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")));
        detail.addProperty("orderStatus", RECEIVED);
        detail.addProperty("orderStatusMessage", "Comandă primită");
        detail.add("grandTotal", cart.get("grandTotal"));
        for (String key : new String[] {"grandTotalStr", "totalDiscountStr", "shippingPriceStr",
                "cashOnDeliveryPrice", "cashOnDeliveryPriceStr", "discountMessages"}) {
            detail.add(key.equals("shippingPriceStr") ? "shippingTotalStr" : key, cart.get(key));
        }
        // The order page heads with the order's total (totalStr) and starts its summary with the
        // lines' sum (subTotalStr), the basket's totalStr.
        detail.add("totalStr", cart.get("grandTotalStr"));
        detail.add("subTotalStr", cart.get("totalStr"));
        detail.add("netTotalStr", cart.get("netAmountStr"));
        detail.add("shippingAddress", shipping.deepCopy());
        detail.add("billingAddress", (billing != null ? billing : shipping).deepCopy());
        detail.add("items", items);
        Store.Customer customer = call.customer();
        detail.addProperty("customerId", customer == null ? 0 : customer.id);
        JsonObject parcel = new JsonObject();
        parcel.add("items", items);
        parcel.addProperty("shippingListNo", number + "-1");
        parcel.addProperty("shippingDescription", "Comandă primită");
        // Handed to the seed's carrier at once: its tracking link for the parcel.
        parcel.add("shippingCompanyName", store.seed.getAsJsonObject("shipping").get("carrier"));
        parcel.addProperty("trackingUrl", ReturnsArea.trackingUrl(store, number + "-1"));
        parcel.add("orderActionList", new JsonArray());
        JsonArray parcels = new JsonArray();
        parcels.add(parcel);
        detail.add("shippingList", parcels);
        JsonObject payment = new JsonObject();
        payment.add("amount", cart.get("grandTotalStr"));
        payment.addProperty("methodEnum", "svc_ECommerce_CashOnDelivery");
        payment.addProperty("methodKey", "Plata la livrare");
        JsonArray payments = new JsonArray();
        payments.add(payment);
        detail.add("paymentInfoList", payments);
        detail.add("orderActions", new JsonArray());
        // The wallet part of the order's payment (see walletOrder).
        detail.addProperty("lcwParaTotalStr", store.money(0));
        if (customer != null) {
            // The last order statuses that DeliveryArea answers (seed "orders") include this one.
            JsonObject status = new JsonObject();
            status.addProperty("customerId", customer.id);
            status.addProperty("orderId", id);
            status.addProperty("orderNumber", number);
            status.add("orderDate", detail.get("orderDate"));
            status.addProperty("orderStatusId", 1);
            status.add("orderStatusText", detail.get("orderStatusMessage"));
            status.add("shipmentNo", parcel.get("shippingListNo"));
            status.add("shippingListStatusDescription", detail.get("orderStatusMessage"));
            store.seed.getAsJsonArray("orders").add(status);
        }
        List<Store.Item> ordered = new ArrayList<>(basket.items);
        store.addOrder(call.owner(), ordered, detail);
        basket.items.clear();
        basket.coupons.clear();

        JsonObject answer = new JsonObject();
        answer.addProperty("orderId", id);
        answer.addProperty("orderNumber", number);
        answer.add("items", items.deepCopy());
        answer.add("paymentAmount", cart.get("grandTotal"));
        answer.add("revenue", cart.get("grandTotal"));
        answer.add("shippingPrice", cart.get("shippingPrice"));
        answer.addProperty("paymentMessage", "Plata la livrare");
        answer.addProperty("topMessage", "Comanda " + number + " a fost primită");
        answer.add("infoMessages", new JsonArray());
        return answer;
    }

    /** The Luhn check digit rule of card numbers. */
    private static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            sum += i % 2 == 0 ? d : (d * 2 > 9 ? d * 2 - 9 : d * 2);
        }
        return digits.length() >= 12 && sum % 10 == 0;
    }

    /**
     * The payment provider's card token (PayuTokenEntity), asked with the provider's key headers
     * (SupportInterceptor adds them): a card number that passes the Luhn check with an expiry
     * (MM/YY) not past gets a token; any other card is refused with HTTP 400.
     */
    static JsonObject cardToken(Call call) {
        if (call.header("public_key") == null) {
            return Call.status(401, "Lipsește cheia publică");
        }
        String number = String.valueOf(call.str("card_number")).replaceAll("\\D", "");
        String[] expiry = String.valueOf(call.str("expiration_date")).split("/");
        boolean current = expiry.length == 2 && expiry[0].matches("0[1-9]|1[0-2]") && expiry[1].matches("\\d\\d")
                && !YearMonth.of(2000 + Integer.parseInt(expiry[1]), Integer.parseInt(expiry[0])).isBefore(YearMonth.now());
        if (!luhn(number) || !current) {
            // The provider refuses with an HTTP error and a description of it, not with a token.
            JsonObject refused = new JsonObject();
            refused.addProperty("httpStatus", 400);
            refused.addProperty("description", "Card refuzat");
            return refused;
        }
        JsonObject token = new JsonObject();
        String id = UUID.randomUUID().toString();
        token.addProperty("token", id);
        token.addProperty("token_type", "credit_card");
        token.addProperty("type", "tempcard");
        token.addProperty("state", "valid");
        token.addProperty("pass_luhn_validation", true);
        token.addProperty("bin_number", number.substring(0, 6));
        token.addProperty("last_4_digits", number.substring(number.length() - 4));
        token.addProperty("holder_name", call.str("holder_name"));
        token.addProperty("expiration_date", call.str("expiration_date"));
        token.addProperty("vendor", number.startsWith("4") ? "VISA" : number.startsWith("5") ? "MASTERCARD" : "CARD");
        call.store.cardTokens.put(id, token);
        return token;
    }

    /**
     * GetCcProcessOrderEntity: the basket placed as an order paid by the card of a token this
     * stand-in made (any other is refused), with the address of the order's 3-D Secure page.
     */
    static JsonObject cardOrder(Call call) {
        JsonObject data = call.body.get("tokenData") instanceof JsonObject d ? d : new JsonObject();
        JsonObject card = data.has("token") ? call.store.cardTokens.get(data.get("token").getAsString()) : null;
        if (card == null) {
            return Call.status(400, "Card refuzat");
        }
        JsonObject placed = cashOnDelivery(call);
        if (placed.has("status")) {
            return placed;
        }
        String number = placed.get("orderNumber").getAsString();
        JsonObject payment = paymentOf(call.store.orders.get(call.store.orders.size() - 1));
        payment.addProperty("methodEnum", "CREDITCARD");
        payment.addProperty("methodKey", "Card " + card.get("last_4_digits").getAsString());
        payment.addProperty("paid", false);
        JsonObject result = new JsonObject();
        result.addProperty("orderNumber", number);
        result.addProperty("amount", Math.round(placed.get("paymentAmount").getAsDouble() * 100));
        result.addProperty("is3DRequired", true);
        result.addProperty("gatewayUrl", call.serverUrl() + "secure.payu.ro/order/" + number);
        return Call.result(result);
    }

    /**
     * The card order's 3-D Secure page, which the app's web view loads from the order's gatewayUrl:
     * it sends the card holder on (meta refresh and a link) to the return address with
     * status=Pending when the number is an unpaid card order's, else with status=Failed; the app
     * then asks for the order's payment check.
     */
    static JsonObject secureCodePage(Call call) {
        String number = call.pathParams.get("number");
        boolean pending = false;
        for (Store.Order order : call.store.orders) {
            JsonObject payment = paymentOf(order);
            pending |= order.detail.get("orderNumber").getAsString().equals(number)
                    && "CREDITCARD".equals(payment.get("methodEnum").getAsString()) && !payment.get("paid").getAsBoolean();
        }
        String back = call.serverUrl() + "secure.payu.ro/return?orderNumber=" + number + "&status=" + (pending ? "Pending" : "Failed");
        return page("3-D Secure", "<meta http-equiv=\"refresh\" content=\"0; url=" + back + "\">"
                + "<a href=\"" + back + "\">" + (pending ? "Continuă" : "Plata a eșuat") + "</a>");
    }

    /** A plain web page of the stand-in (StubServer sends an "html" answer as text/html). */
    static JsonObject page(String title, String body) {
        JsonObject answer = new JsonObject();
        answer.addProperty("html", "<!DOCTYPE html><html><body><h1>" + title + "</h1><p>" + body + "</p></body></html>");
        return answer;
    }

    /** The (one) payment of an order. */
    static JsonObject paymentOf(Store.Order order) {
        return order.detail.getAsJsonArray("paymentInfoList").get(0).getAsJsonObject();
    }

    /** Marks the order's payment paid; the payment result's common fields. */
    private static JsonObject paid(Store.Order order) {
        JsonObject payment = paymentOf(order);
        payment.addProperty("paid", true);
        JsonObject result = new JsonObject();
        result.addProperty("orderId", order.id);
        result.add("orderNumber", order.detail.get("orderNumber"));
        result.add("paymentAmount", order.detail.get("grandTotal"));
        result.add("paymentMessage", payment.get("methodKey"));
        result.add("infoMessages", new JsonArray());
        return result;
    }

    /** CheckOrderPayuEntity: the asker's card order of that number, now paid; any other is refused. */
    static JsonObject cardOrderCheck(Call call) {
        for (Store.Order order : call.store.orders) {
            JsonObject payment = paymentOf(order);
            if (order.owner.equals(call.owner()) && order.detail.get("orderNumber").getAsString().equals(call.str("orderNumber"))
                    && "CREDITCARD".equals(payment.get("methodEnum").getAsString())) {
                JsonObject result = paid(order);
                result.addProperty("result", true);
                return Call.result(result);
            }
        }
        return Call.status(400, "Plata nu a fost găsită");
    }

    /**
     * GetProcessOrderEntity of the basket placed as an order paid from the customer's wallet, which
     * the order's total is taken from; a wallet that doesn't cover the total is refused.
     */
    static JsonObject walletOrder(Call call) {
        JsonObject cart = BasketArea.basket(call).getAsJsonObject("shoppingCart");
        if (call.customer() == null || !cart.has("grandTotal") || WalletArea.balance(call) < cart.get("grandTotal").getAsDouble()) {
            return Call.status(400, "Sold insuficient în portofel");
        }
        JsonObject placed = cashOnDelivery(call);
        if (placed.has("status")) {
            return placed;
        }
        JsonObject payment = paymentOf(call.store.orders.get(call.store.orders.size() - 1));
        payment.addProperty("methodEnum", "svc_ECommerce_Wallet");
        payment.addProperty("methodKey", "Portofel");
        call.store.orders.get(call.store.orders.size() - 1).detail.addProperty("lcwParaTotalStr",
                call.store.money(placed.get("paymentAmount").getAsDouble()));
        JsonObject spent = new JsonObject();
        spent.addProperty("customerId", call.customer().id);
        spent.addProperty("amount", -placed.get("paymentAmount").getAsDouble());
        spent.addProperty("description", "Plată comandă " + placed.get("orderNumber").getAsString());
        spent.addProperty("daysAgo", 0);
        call.store.seed.getAsJsonArray("walletTransactions").add(spent);
        placed.addProperty("paymentMessage", "Portofel");
        return placed;
    }
    /**
     * PaymentEntity: the card provider of the shop's currency - Corvus's hosted page takes dinars
     * (the app signs every Corvus checkout in RSD), PayU's Romanian card flow takes lei.
     */
    static JsonObject paymentConfig(Call call) {
        JsonObject config = new JsonObject();
        config.addProperty("isCorvusActive", "RSD".equals(call.store.currency()));
        config.addProperty("isPayuRoActive", "RON".equals(call.store.currency()));
        return config;
    }

    /** The text Corvus signs: each field's name then its value, names in alphabetical order. */
    private static String signature(JsonObject payment) {
        String text = "amount" + payment.get("amount").getAsDouble() + "cart" + payment.get("cart").getAsString()
                + "currency" + payment.get("currency").getAsString() + "language" + payment.get("language").getAsString()
                + "order_number" + payment.get("orderNumber").getAsString() + "require_complete" + payment.get("requireComplete").getAsBoolean()
                + "store_id" + payment.get("storeId").getAsInt() + "version" + payment.get("version").getAsString();
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(payment.get("secret").getAsString().getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return HexFormat.of().formatHex(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * GetProcessCCOrderEntity: while the shop takes Corvus, the basket placed as an order to pay
     * on Corvus's hosted page, with the fields the app signs for it and the secret to sign with.
     */
    static JsonObject corvusOrder(Call call) {
        if (!paymentConfig(call).get("isCorvusActive").getAsBoolean()) {
            return Call.status(400, "Plata cu cardul nu este disponibilă");
        }
        JsonObject placed = cashOnDelivery(call);
        if (placed.has("status")) {
            return placed;
        }
        String number = placed.get("orderNumber").getAsString();
        JsonObject payment = paymentOf(call.store.orders.get(call.store.orders.size() - 1));
        payment.addProperty("methodEnum", "CREDITCARD");
        payment.addProperty("methodKey", "Card (Corvus)");
        payment.addProperty("paid", false);
        StringBuilder cart = new StringBuilder();
        for (com.google.gson.JsonElement item : placed.getAsJsonArray("items")) {
            JsonObject line = item.getAsJsonObject();
            cart.append(cart.length() == 0 ? "" : ", ").append(line.get("quantity").getAsInt()).append(" x ").append(line.get("title").getAsString());
        }
        JsonObject result = new JsonObject();
        result.addProperty("storeId", 1);
        result.addProperty("orderNumber", number);
        result.addProperty("cart", cart.toString());
        result.addProperty("currency", "RSD");
        result.addProperty("language", "en");
        result.add("amount", placed.get("paymentAmount"));
        result.addProperty("requireComplete", true);
        result.addProperty("version", "1.3");
        result.addProperty("signature", "");
        JsonObject waiting = result.deepCopy();
        waiting.addProperty("secret", UUID.randomUUID().toString());
        waiting.addProperty("owner", call.owner());
        call.store.hostedPayments.put(number, waiting);
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        answer.add("secretKey", waiting.get("secret"));
        return answer;
    }

    /**
     * Corvus's hosted page, to which the SDK's WebViewActivity posts its form: the form of an order
     * waiting for Corvus, for that order's amount and signed with the order's secret over the form's
     * own fields, is approved; any other is declined. The page's button hands the outcome to the
     * app's "Android" bridge, as Corvus's page does once the card is paid.
     */
    static JsonObject corvusPage(Call call) {
        JsonObject waiting = call.store.hostedPayments.get(String.valueOf(call.str("order_number")));
        boolean approved = false;
        if (waiting != null) {
            JsonObject form = new JsonObject();
            form.addProperty("amount", call.str("amount"));
            form.addProperty("cart", call.str("cart"));
            form.addProperty("currency", call.str("currency"));
            form.addProperty("language", call.str("language"));
            form.addProperty("orderNumber", call.str("order_number"));
            form.addProperty("requireComplete", call.str("require_complete"));
            form.addProperty("storeId", call.str("store_id"));
            form.addProperty("version", call.str("version"));
            form.add("secret", waiting.get("secret"));
            try {
                approved = signature(form).equals(call.str("signature"))
                        && form.get("amount").getAsDouble() == waiting.get("amount").getAsDouble();
            } catch (RuntimeException e) {
                approved = false;
            }
        }
        if (approved) {
            waiting.addProperty("approved", true);
        }
        String outcome = approved ? "OK" : "DECLINED";
        return page("Corvus", (approved ? "Payment approved: order " + waiting.get("orderNumber").getAsString() + ", "
                + waiting.get("amount").getAsString() + " RSD" : "Payment declined")
                + "<script>var result = {\"mobile_response_msg\":\"" + outcome + "\"};</script>"
                + "<button onclick=\"Android.senddata(JSON.stringify(result))\">Continue</button>");
    }

    /**
     * CompleteCorvusPaymentEntity: the asker's order waiting for Corvus, approved by its hosted
     * page and signed with its secret over its own fields, is paid; any other is refused.
     */
    static JsonObject corvusComplete(Call call) {
        JsonObject waiting = call.store.hostedPayments.get(String.valueOf(call.str("orderNumber")));
        if (waiting == null || !waiting.has("approved") || !waiting.get("owner").getAsString().equals(call.owner())
                || !signature(waiting).equals(call.str("signature"))) {
            return Call.status(400, "Plata nu a fost confirmată");
        }
        call.store.hostedPayments.remove(waiting.get("orderNumber").getAsString());
        for (Store.Order order : call.store.orders) {
            if (order.detail.get("orderNumber").getAsString().equals(waiting.get("orderNumber").getAsString())) {
                JsonObject result = paid(order);
                result.addProperty("shippingMessage", "Comanda " + order.detail.get("orderNumber").getAsString() + " a fost primită");
                return Call.result(result);
            }
        }
        return Call.status(400, "Plata nu a fost confirmată");
    }
}
