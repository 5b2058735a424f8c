/*
 * STAND-IN server (see StubServer), area A6 (basket): add, read, change quantity, delete,
 * clear, apply a coupon. The basket belongs to whoever asks (Call.owner); quantities are checked
 * against the size's stock; a line is priced at its colour's basket price or percent where it has
 * one; totals, coupon discount and shipping are computed on each read, and a
 * read drops the lines whose size sold out meanwhile, reporting them in the cart's stock message.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;

final class BasketArea implements Areas.Area {
    static final int NOT_ENOUGH_STOCK = 2010;
    static final int NO_SUCH_COUPON = 2012;

    @Override
    public void register(Routes routes) {
        routes.post("v2/addToShoppingCart.json", BasketArea::add);
        routes.post("v3/getShoppingCart.json", call -> basket(call));
        routes.post("v2/updateShoppingCartItem.json", BasketArea::update);
        routes.post("v2/deleteShoppingCartItem.json", BasketArea::delete);
        routes.post("v2/clearShoppingCart.json", call -> {
            call.store.basket(call.owner()).items.clear();
            JsonObject answer = new JsonObject();
            answer.addProperty("shoppingCartItemCount", 0);
            return answer;
        });
        routes.post("v2/applyCoupon.json", BasketArea::applyCoupon);
    }

    /** GetAddToCartEntity: the new item count, or a stock error. */
    static JsonObject add(Call call) {
        Store store = call.store;
        Store.Sku sku = store.sku(call.integer(0, "productId"));
        if (sku == null) {
            JsonObject[] option = store.option(call.integer(0, "optionId", "colorId"));
            int sizeId = call.integer(0, "sizeId");
            for (JsonElement size : option == null ? new JsonArray() : option[1].getAsJsonArray("sizes")) {
                if (size.getAsJsonObject().get("sizeId").getAsInt() == sizeId) {
                    sku = store.sku(size.getAsJsonObject().get("productId").getAsInt());
                }
            }
        }
        if (sku == null) {
            return Call.status(404, "Produsul nu a fost găsit");
        }
        int quantity = Math.max(1, call.integer(1, "quantity"));
        Store.Basket basket = store.basket(call.owner());
        int productId = sku.size().get("productId").getAsInt();
        Store.Item item = find(basket, productId, "productId");
        int wanted = quantity + (item == null ? 0 : item.quantity);
        if (wanted > sku.size().get("stock").getAsInt()) {
            return Call.status(NOT_ENOUGH_STOCK, "Stoc insuficient");
        }
        if (item == null) {
            basket.items.add(new Store.Item(store.next(), productId, quantity));
        } else {
            item.quantity = wanted;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("shoppingCartItemCount", basket.count());
        return answer;
    }

    static JsonObject update(Call call) {
        Store.Basket basket = call.store.basket(call.owner());
        Store.Item item = find(basket, call.integer(0, "shoppingCartItemId"), "id");
        if (item == null) {
            return Call.status(404, "Produsul nu este în coș");
        }
        int quantity = call.integer(item.quantity, "quantity");
        if (quantity > call.store.sku(item.productId).size().get("stock").getAsInt()) {
            JsonObject answer = basket(call);
            answer.add("status", Call.status(NOT_ENOUGH_STOCK, "Stoc insuficient").get("status"));
            return answer;
        }
        if (quantity <= 0) {
            basket.items.remove(item);
        } else {
            item.quantity = quantity;
        }
        return basket(call);
    }

    static JsonObject delete(Call call) {
        Store.Basket basket = call.store.basket(call.owner());
        basket.items.removeIf(i -> i.id == call.integer(0, "shoppingCartItemId"));
        return basket(call);
    }

    static JsonObject applyCoupon(Call call) {
        Store.Basket basket = call.store.basket(call.owner());
        JsonArray codes = call.body.getAsJsonArray("coupons");
        for (JsonElement code : codes == null ? new JsonArray() : codes) {
            if (coupon(call.store, code.getAsString()) == null) {
                JsonObject answer = basket(call);
                answer.add("status", Call.status(NO_SUCH_COUPON, "Cupon invalid: " + code.getAsString()).get("status"));
                return answer;
            }
            if (!basket.coupons.contains(code.getAsString())) {
                basket.coupons.add(code.getAsString());
            }
        }
        return basket(call);
    }

    private static Store.Item find(Store.Basket basket, int id, String by) {
        for (Store.Item item : basket.items) {
            if (("id".equals(by) ? item.id : item.productId) == id) {
                return item;
            }
        }
        return null;
    }

    private static JsonObject coupon(Store store, String code) {
        for (JsonElement c : store.seed.getAsJsonArray("coupons")) {
            if (c.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    /** The colour's price in the basket: its basket price (discountInfo), else its price less its basket percent (percentDiscountInfo). */
    static double basketPrice(JsonObject option) {
        if (option.has("discountInfo")) {
            return option.getAsJsonObject("discountInfo").get("discountedPriceActual").getAsDouble();
        }
        if (option.has("percentDiscountInfo")) {
            double percent = option.getAsJsonObject("percentDiscountInfo").get("discountedRatioPrice").getAsDouble();
            return Math.round(Catalogue.price(option) * (100 - percent)) / 100.0;
        }
        return Catalogue.price(option);
    }

    /** The colour's basket wording, as its card and page show it ("Preț în coș 79.99 RON", "%20 Reducere în coș"). */
    private static JsonArray basketMessages(Store store, JsonObject option) {
        JsonArray messages = new JsonArray();
        if (option.has("discountInfo")) {
            JsonObject info = option.getAsJsonObject("discountInfo");
            messages.add(info.get("discountDescription").getAsString() + " " + store.money(info.get("discountedPriceActual").getAsDouble()));
        } else if (option.has("percentDiscountInfo")) {
            JsonObject info = option.getAsJsonObject("percentDiscountInfo");
            messages.add("%" + info.get("discountedRatioPrice").getAsString() + " " + info.get("discountedRatioDescription").getAsString());
        }
        return messages;
    }

    /** GetBasketEntity: the owner's basket as a ShoppingCart (null when empty) and its count. */
    static JsonObject basket(Call call) {
        Store store = call.store;
        Store.Basket basket = store.basket(call.owner());
        JsonArray soldOut = new JsonArray();
        for (Iterator<Store.Item> it = basket.items.iterator(); it.hasNext(); ) {
            Store.Item item = it.next();
            Store.Sku sku = store.sku(item.productId);
            if (item.quantity > sku.size().get("stock").getAsInt()) {
                it.remove();
                JsonObject detail = new JsonObject();
                detail.add("optionId", sku.option().get("optionId"));
                detail.add("modelId", sku.model().get("modelId"));
                detail.add("image", Catalogue.card(call, sku.model(), sku.option()).get("imageUrl"));
                detail.addProperty("message", sku.model().get("title").getAsString() + " " + sku.size().get("value").getAsString() + ": stoc epuizat");
                detail.addProperty("status", 0);
                soldOut.add(detail);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("shoppingCartItemCount", basket.count());
        if (basket.items.isEmpty()) {
            answer.add("shoppingCart", null);
            return answer;
        }
        double subTotal = 0;
        JsonArray items = new JsonArray();
        StringBuilder changes = basket.changes;
        soldOut.forEach(detail -> changes.append(detail.getAsJsonObject().get("message").getAsString()).append(". "));
        for (Store.Item item : basket.items) {
            Store.Sku sku = store.sku(item.productId);
            double unit = basketPrice(sku.option());
            if (item.shownPrice > 0 && unit > item.shownPrice) {
                changes.append(sku.model().get("title").getAsString()).append(": prețul a crescut la ").append(store.money(unit)).append(". ");
            }
            item.shownPrice = unit;
            subTotal += unit * item.quantity;
            JsonObject card = Catalogue.card(call, sku.model(), sku.option());
            JsonObject line = new JsonObject();
            line.addProperty("shoppingCartItemId", item.id);
            line.addProperty("itemId", String.valueOf(item.id));
            line.addProperty("productId", item.productId);
            line.addProperty("modelId", sku.model().get("modelId").getAsInt());
            line.addProperty("optionId", sku.option().get("optionId").getAsInt());
            line.addProperty("quantity", item.quantity);
            line.addProperty("stock", sku.size().get("stock").getAsInt());
            // unitPrice is the colour's full price, which the line shows struck beside priceStr
            // when a basket price or percent (its message) applies.
            line.addProperty("unitPrice", Catalogue.price(sku.option()));
            line.addProperty("unitPriceStr", store.money(Catalogue.price(sku.option())));
            line.addProperty("price", unit * item.quantity);
            line.addProperty("priceStr", store.money(unit * item.quantity));
            line.add("image", card.get("imageUrl"));
            line.add("title", card.get("title"));
            line.add("modelTitle", sku.model().get("title"));
            line.add("modelCode", sku.model().get("modelCode"));
            line.add("size", sku.size().get("value"));
            line.add("brandName", card.get("brandName"));
            line.add("categoryName", card.get("categoryName"));
            line.add("productGroup", card.get("productGroup"));
            line.add("color", sku.option().get("name"));
            line.add("mainColorName", sku.option().get("name"));
            line.addProperty("icon", "");
            line.add("discountMessages", basketMessages(store, sku.option()));
            line.addProperty("productLink", call.serverUrl() + "product/" + sku.option().get("optionId").getAsInt());
            line.addProperty("shareText", card.get("title").getAsString());
            line.addProperty("isInstallmentRestricted", false);
            line.addProperty("isReturn", false);
            line.addProperty("isReturnable", false);
            line.addProperty("returnReasonName", "");
            line.addProperty("returnableMessage", "");
            line.addProperty("currencySymbol", store.currency());
            items.add(line);
        }
        // Each coupon takes its percent off the lines of its category (and of the category's
        // subcategories, as its product list shows them); one without a category off every line.
        double discount = 0;
        for (String code : basket.coupons) {
            JsonObject coupon = coupon(store, code);
            int category = coupon.has("categoryId") ? coupon.get("categoryId").getAsInt() : 0;
            for (Store.Item item : basket.items) {
                Store.Sku sku = store.sku(item.productId);
                JsonObject model = sku.model();
                if (category == 0 || model.get("categoryId").getAsInt() == category || CatalogueArea.parentOf(store, model) == category) {
                    discount += basketPrice(sku.option()) * item.quantity * coupon.get("percent").getAsDouble() / 100;
                }
            }
        }
        discount = Math.round(discount * 100) / 100.0;
        JsonObject shipping = store.seed.getAsJsonObject("shipping");
        double shippingPrice = subTotal - discount >= shipping.get("freeFrom").getAsDouble() ? 0 : shipping.get("price").getAsDouble();
        double total = Math.round((subTotal - discount + shippingPrice) * 100) / 100.0;
        JsonObject cart = new JsonObject();
        cart.addProperty("shoppingCartId", basket.id);
        cart.add("shoppingCartItemList", items);
        // The summary rows add up top to bottom: total (the lines' sum), discount, subTotal (total
        // less the discount); the amount paid, shipping included, is netAmount / grandTotal.
        double linesSum = Math.round(subTotal * 100) / 100.0, lessDiscount = Math.round((subTotal - discount) * 100) / 100.0;
        cart.addProperty("subTotal", lessDiscount);
        cart.addProperty("subTotalStr", store.money(lessDiscount));
        cart.addProperty("totalDiscount", discount);
        cart.addProperty("totalDiscountStr", store.money(discount));
        cart.addProperty("shippingPrice", shippingPrice);
        cart.addProperty("shippingPriceStr", store.money(shippingPrice));
        cart.addProperty("cashOnDeliveryPrice", 0);
        cart.addProperty("cashOnDeliveryPriceStr", store.money(0));
        cart.addProperty("netAmount", total);
        cart.addProperty("netAmountStr", store.money(total));
        cart.addProperty("total", linesSum);
        cart.addProperty("totalStr", store.money(linesSum));
        cart.addProperty("grandTotal", total);
        cart.addProperty("grandTotalStr", store.money(total));
        double wallet = WalletArea.balance(call);
        cart.addProperty("usableWalletBalance", wallet);
        cart.addProperty("usableWalletBalanceStr", store.money(wallet));
        cart.addProperty("availableWalletBalance", wallet);
        cart.addProperty("availableWalletBalanceStr", store.money(wallet));
        cart.addProperty("isCouponApplied", !basket.coupons.isEmpty());
        JsonArray discountMessages = new JsonArray();
        basket.coupons.forEach(discountMessages::add);
        cart.add("discountMessages", discountMessages);
        cart.add("suggestionMessages", new JsonArray());
        cart.add("warningMessages", new JsonArray());
        cart.add("campaignMessages", new JsonArray());
        JsonArray cargoMessages = new JsonArray();
        if (shippingPrice > 0) {
            cargoMessages.add("Mai adaugă " + store.money(shipping.get("freeFrom").getAsDouble() - (subTotal - discount)) + " pentru livrare gratuită");
        }
        cart.add("cargoProgressMessages", cargoMessages);
        cart.add("briroDexMessages", new JsonArray());
        cart.addProperty("minimumOrderAmount", 0);
        cart.addProperty("currencySymbol", store.currency());
        JsonObject strings = new JsonObject();
        strings.addProperty("shoppingCartInfo", "");
        cart.add("strings", strings);
        cart.addProperty("doesHaveStockMessage", soldOut.size() > 0);
        // A line sold out or a price raised since the basket's own answer last told it: the
        // checkout tells it from these two fields (other answers read the basket for its total).
        boolean tell = call.path.endsWith("getShoppingCart.json") && changes.length() > 0;
        cart.addProperty("wereCartItemsRemoved", tell);
        if (tell) {
            cart.add("reservationMessage", CheckoutArea.reservation(changes.toString().trim()));
            changes.setLength(0);
        }
        if (soldOut.size() > 0) {
            JsonObject stockMessage = new JsonObject();
            stockMessage.addProperty("headerText", "Stoc epuizat");
            stockMessage.addProperty("headerDetailText", "Aceste produse au fost scoase din coș");
            stockMessage.addProperty("infoText", "");
            stockMessage.add("stockDetails", soldOut);
            cart.add("stockMessage", stockMessage);
        }
        answer.add("shoppingCart", cart);
        return answer;
    }
}
