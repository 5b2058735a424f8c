/*
 * STAND-IN server (see StubServer), area A10 (orders): the asker's orders as placed through
 * CheckoutArea - list, detail, changing the addresses of an order that has not left, and cancelling
 * such an order (its items go back to stock).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class OrdersArea implements Areas.Area {
    static final String CANCELLED = "Cancelled";

    @Override
    public void register(Routes routes) {
        routes.post("v4/orderHistory.json", OrdersArea::history);
        routes.post("v3/orderDetail.json", call -> {
            Store.Order order = order(call);
            return order == null ? Call.status(404, "Comanda nu a fost găsită") : detail(call, order);
        });
        routes.post("v2/checkCancelOrder.json", OrdersArea::checkCancel);
        routes.post("v2/cancelOrder.json", OrdersArea::cancel);
        routes.post("v2/updateSaleOrderAddresses.json", OrdersArea::updateAddresses);
    }

    /** The asker's order named by orderId or orderNumber. */
    static Store.Order order(Call call) {
        int id = call.integer(0, "orderId");
        String number = call.str("orderNumber");
        for (Store.Order order : call.store.orders) {
            if (order.owner.equals(call.owner()) && (order.id == id || order.detail.get("orderNumber").getAsString().equals(number))) {
                return order;
            }
        }
        return null;
    }

    /** OrderEntity: newest first, the page asked for (page from 1, pageSize orders; none asked, all), with the count of all. */
    static JsonObject history(Call call) {
        JsonArray orders = new JsonArray();
        for (Store.Order order : call.store.orders) {
            if (order.owner.equals(call.owner())) {
                JsonObject o = new JsonObject();
                for (String key : new String[] {"orderDate", "orderId", "orderNumber", "orderStatus", "orderStatusMessage"}) {
                    o.add(key, order.detail.get(key));
                }
                o.add("grandTotal", order.detail.get("grandTotalStr"));
                o.addProperty("deliveryMethodId", 1);
                orders.add(o);
            }
        }
        int pageSize = call.integer(orders.size(), "pageSize");
        int from = (call.integer(1, "page") - 1) * pageSize;
        JsonArray page = new JsonArray();
        for (int i = from; i < from + pageSize && i < orders.size(); i++) {
            page.add(orders.get(orders.size() - 1 - i));
        }
        JsonObject answer = new JsonObject();
        answer.add("orders", page);
        answer.addProperty("totalOrderCount", orders.size());
        return answer;
    }

    /** OrderDetailEntity. */
    static JsonObject detail(Call call, Store.Order order) {
        Store.Customer customer = call.customer();
        JsonObject answer = new JsonObject();
        answer.addProperty("email", customer == null ? null : Store.text(customer.profile, "email"));
        answer.add("orderDetail", order.detail.deepCopy());
        return answer;
    }

    /** OrderDetailEntity of the order (orderId) with the asker's addresses shippingAddressId and billingAddressId. */
    static JsonObject updateAddresses(Call call) {
        Store.Order order = order(call);
        JsonObject shipping = null;
        JsonObject billing = null;
        for (JsonObject a : call.store.addresses(call.owner())) {
            shipping = a.get("id").getAsInt() == call.integer(0, "shippingAddressId") ? a : shipping;
            billing = a.get("id").getAsInt() == call.integer(0, "billingAddressId") ? a : billing;
        }
        if (order == null || !CheckoutArea.RECEIVED.equals(order.detail.get("orderStatus").getAsString())) {
            return Call.status(400, "Adresa comenzii nu mai poate fi schimbată");
        }
        if (shipping == null || billing == null) {
            return Call.status(400, "Alege o adresă de livrare");
        }
        order.detail.add("shippingAddress", shipping.deepCopy());
        order.detail.add("billingAddress", billing.deepCopy());
        return detail(call, order);
    }

    /** CheckCancelOrderEntity: only an order still received can be cancelled. */
    static JsonObject checkCancel(Call call) {
        Store.Order order = order(call);
        if (order == null || !CheckoutArea.RECEIVED.equals(order.detail.get("orderStatus").getAsString())) {
            return Call.status(400, "Comanda nu mai poate fi anulată");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("orderId", order.id);
        answer.addProperty("confirmMessage", "Anulezi comanda " + order.detail.get("orderNumber").getAsString() + "?");
        answer.addProperty("isUserInteractionRequired", true);
        return answer;
    }

    /** CancelOrderEntity: the order cancelled, its items back in stock. */
    static JsonObject cancel(Call call) {
        JsonObject check = checkCancel(call);
        if (check.has("status")) {
            return check;
        }
        Store.Order order = order(call);
        for (Store.Item item : order.items) {
            JsonObject size = call.store.sku(item.productId).size();
            size.addProperty("stock", size.get("stock").getAsInt() + item.quantity);
        }
        order.detail.addProperty("orderStatus", CANCELLED);
        order.detail.addProperty("orderStatusMessage", "Comandă anulată");
        for (JsonElement e : call.store.seed.getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("orderId").getAsInt() == order.id) {
                e.getAsJsonObject().addProperty("orderStatusText", "Comandă anulată");
                e.getAsJsonObject().addProperty("shippingListStatusDescription", "Comandă anulată");
            }
        }
        JsonObject answer = detail(call, order);
        answer.remove("email");
        answer.addProperty("succesMessage", "Comanda a fost anulată");
        return answer;
    }
}
