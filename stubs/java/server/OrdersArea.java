/*
 * STAND-IN server (see StubServer), area A10 (orders): the asker's orders as placed through
 * CheckoutArea - list, detail, changing the addresses of an order that has not left, and cancelling
 * such an order (its items go back to stock, a wallet payment to the wallet or a bank account).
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
        answer.getAsJsonObject("orderDetail").addProperty("isAddressesChangeable", addressesChangeable(call, order));
        return answer;
    }

    /** Whether the asker may change the order's addresses (updateAddresses): the asker's own order, still received. */
    static boolean addressesChangeable(Call call, Store.Order order) {
        return order != null && order.owner.equals(call.owner()) && CheckoutArea.RECEIVED.equals(order.detail.get("orderStatus").getAsString());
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
        if (!addressesChangeable(call, order)) {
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

    /**
     * CancelOrderEntity: the order cancelled, its items back in stock; what was paid from the wallet
     * goes back to the chosen target: the asker's bank account bankAccountId, no such field for the wallet.
     */
    static JsonObject cancel(Call call) {
        JsonObject check = checkCancel(call);
        if (check.has("status")) {
            return check;
        }
        Store.Order order = order(call);
        JsonObject payment = CheckoutArea.paymentOf(order);
        if ("svc_ECommerce_Wallet".equals(payment.get("methodEnum").getAsString())) {
            JsonObject refund = refund(call, order);
            if (refund.has("status")) {
                return refund;
            }
        }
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

    /**
     * Pays the order's wallet-paid total back: into the customer's wallet (a new transaction, done at
     * once) or, when the request carries bankAccountId, to that account of the asker's, which the
     * order's refund plan keeps. The refund plan is the answer; an unknown account (0: none chosen) is refused.
     */
    static JsonObject refund(Call call, Store.Order order) {
        double amount = order.detail.get("grandTotal").getAsDouble();
        String number = order.detail.get("orderNumber").getAsString();
        int accountId = call.integer(0, "bankAccountId");
        JsonObject plan = new JsonObject();
        plan.addProperty("amount", call.store.money(amount));
        plan.addProperty("currency", call.store.currency());
        if (call.str("bankAccountId") != null) {
            JsonObject account = null;
            for (JsonObject a : ReturnsArea.accountsOf(call)) {
                account = a.get("bankAccountId").getAsInt() == accountId ? a : account;
            }
            if (account == null) {
                return Call.status(400, "Alege contul bancar pentru rambursare");
            }
            plan.addProperty("refundPlanMethod", "BANK_TRANSFER");
            plan.addProperty("refundPlanMethodDescription", "IBAN " + account.get("ibanNumber").getAsString());
            plan.addProperty("refundPlanStatus", "PENDING");
            plan.addProperty("refundPlanStatusDescription", "În curs");
            plan.add("bankAccount", account.deepCopy());
        } else {
            JsonObject back = new JsonObject();
            back.addProperty("customerId", call.customer().id);
            back.addProperty("amount", amount);
            back.addProperty("description", "Rambursare comandă " + number);
            back.addProperty("daysAgo", 0);
            call.store.seed.getAsJsonArray("walletTransactions").add(back);
            plan.addProperty("refundPlanMethod", "WALLET");
            plan.addProperty("refundPlanMethodDescription", "Portofel");
            plan.addProperty("refundPlanStatus", "COMPLETED");
            plan.addProperty("refundPlanStatusDescription", "Rambursat");
            order.detail.add("completedRefundTotalStr", plan.get("amount"));
        }
        JsonArray plans = new JsonArray();
        plans.add(plan);
        JsonObject refundPlan = new JsonObject();
        refundPlan.add("refundPlanList", plans);
        refundPlan.addProperty("template", plan.get("amount").getAsString() + " se întorc în: "
                + plan.get("refundPlanMethodDescription").getAsString() + " (" + plan.get("refundPlanStatusDescription").getAsString() + ")");
        order.detail.add("detailRefundPlan", refundPlan);
        return refundPlan;
    }
}
