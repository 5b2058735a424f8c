/*
 * STAND-IN server (see StubServer), area A10 (returns and refunds): guest order lookup, cargo
 * events, invoices, returns (prepare, simulate, create, list, cancel), the refund bank accounts
 * (IBAN) and the refund buyer countries. Every answer is computed from the request and the store.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

final class ReturnsArea implements Areas.Area {
    /** The reason whose customer text is required (the app checks it as reason 4). */
    static final int OTHER_REASON = 4;
    static final String[] REASONS = {"Mărimea nu se potrivește", "Produs defect", "Nu corespunde descrierii", "Alt motiv"};
    static final String[][] BANKS = {{"1", "Banca Transilvania", "BTRL"}, {"2", "BCR", "RNCB"}, {"3", "ING Bank", "INGB"}};

    @Override
    public void register(Routes routes) {
        routes.post("v1/orderDetailWithoutLogin.json", call -> {
            Store.Order order = guestOrder(call);
            return order == null ? Call.status(404, "Comanda nu a fost găsită") : OrdersArea.detail(call, order);
        });
        routes.post("v1/checkCancelOrderWithoutLogin.json", call -> guestOrder(call) == null
                ? Call.status(404, "Comanda nu a fost găsită") : OrdersArea.checkCancel(asOwner(call)));
        routes.post("v1/cancelOrderWithoutLogin.json", call -> guestOrder(call) == null
                ? Call.status(404, "Comanda nu a fost găsită") : OrdersArea.cancel(asOwner(call)));
        routes.get("v1/getShipmentEvents.json", ReturnsArea::shipmentEvents);
        routes.post("v3/getInvoice.json", call -> {
            Store.Order order = OrdersArea.order(call);
            return order == null ? Call.status(404, "Comanda nu a fost găsită") : invoice(order);
        });
        routes.post("v1/prepareReturnItems.json", call -> prepare(call, OrdersArea.order(call)));
        routes.post("v1/prepareReturnItemsWithoutLogin.json", call -> prepare(call, guestOrder(call)));
        routes.post("{version}/simulateOrderReturn.json", call -> simulate(call, OrdersArea.order(call)));
        routes.post("v1/simulateOrderReturnWithoutLogin.json", call -> simulate(call, guestOrder(call)));
        routes.post("v3/createReturn.json", call -> create(call, OrdersArea.order(call)));
        routes.post("v1/createReturnWithoutLogin.json", call -> create(call, guestOrder(call)));
        routes.get("v2/orderReturns.json", ReturnsArea::returns);
        routes.post("v2/orderReturnCancel.json", ReturnsArea::cancelReturn);
        routes.get("v1/getBankList.json", call -> {
            JsonArray banks = new JsonArray();
            for (String[] b : BANKS) {
                JsonObject bank = new JsonObject();
                bank.addProperty("bankId", Integer.parseInt(b[0]));
                bank.addProperty("id", Integer.parseInt(b[0]));
                bank.addProperty("bankName", b[1]);
                bank.addProperty("bankCode", b[2]);
                bank.addProperty("countryId", "2");
                banks.add(bank);
            }
            JsonObject answer = new JsonObject();
            answer.add("bankList", banks);
            return answer;
        });
        routes.get("v2/getBankAccounts.json", call -> accounts(call, "bankAccountList", null));
        routes.post("v2/insertBankAccount.json", call -> saveAccount(call, false));
        routes.post("v2/updateBankAccount.json", call -> saveAccount(call, true));
        routes.post("v2/deleteBankAccount.json", call -> {
            int id = call.integer(0, "bankAccountId");
            boolean removed = accountsOf(call).removeIf(a -> a.get("bankAccountId").getAsInt() == id);
            return removed ? accounts(call, "bankAccountList", "Contul a fost șters") : Call.status(404, "Contul nu a fost găsit");
        });
        routes.get("v1/getCustomerRefundBuyerList.json", call -> {
            JsonArray buyers = new JsonArray();
            for (JsonElement e : call.store.seed.getAsJsonArray("countries")) {
                JsonObject country = e.getAsJsonObject();
                JsonObject buyer = new JsonObject();
                buyer.add("country", country.get("countryName"));
                buyer.add("citizenshipId", country.get("countryId"));
                buyer.addProperty("placeHolderText", "CNP");
                buyers.add(buyer);
            }
            JsonObject answer = new JsonObject();
            answer.add("customerRefundBuyerList", buyers);
            return answer;
        });
        routes.post("v1/insertReturnExtension.json", call -> {
            String personalNumber = call.str("personalNumber");
            if (personalNumber == null || personalNumber.isBlank()) {
                return Call.status(400, "Introdu codul numeric personal");
            }
            JsonObject answer = Call.status(200, "OK");
            answer.addProperty("returnExtensionId", call.store.next());
            answer.addProperty("citizenshipId", call.str("citizenshipId"));
            answer.addProperty("orderId", call.integer(0, "orderId"));
            answer.addProperty("personalNumber", personalNumber);
            return answer;
        });
    }

    /** The order named by orderNumber whose customer's (or delivery address's) e-mail is the given one. */
    static Store.Order guestOrder(Call call) {
        String number = call.str("orderNumber");
        String email = call.str("email");
        if (number == null || email == null) {
            return null;
        }
        for (Store.Order order : call.store.orders) {
            if (order.detail.get("orderNumber").getAsString().equals(number) && email.equalsIgnoreCase(emailOf(call.store, order))) {
                return order;
            }
        }
        return null;
    }

    static String emailOf(Store store, Store.Order order) {
        if (order.owner.startsWith("c")) {
            Store.Customer customer = store.customers.get(Long.parseLong(order.owner.substring(1)));
            if (customer != null) {
                return Store.text(customer.profile, "email");
            }
        }
        JsonElement address = order.detail.get("shippingAddress");
        return address != null && address.isJsonObject() ? Store.text(address.getAsJsonObject(), "email") : null;
    }

    /** The same call asked as the guest order's owner, so that the owner's handlers find it. */
    static Call asOwner(Call call) {
        Store.Order order = guestOrder(call);
        call.body.addProperty("orderId", order.id);
        call.ownerOverride = order.owner;
        return call;
    }

    /** CargoTrackingEntity: the parcel's events so far, from its order's status. */
    static JsonObject shipmentEvents(Call call) {
        String number = call.str("shippingListNo");
        for (Store.Order order : call.store.orders) {
            for (JsonElement p : order.detail.getAsJsonArray("shippingList")) {
                String listNo = p.getAsJsonObject().get("shippingListNo").getAsString();
                if (digits(listNo).equals(number)) {
                    JsonArray events = new JsonArray();
                    boolean cancelled = OrdersArea.CANCELLED.equals(order.detail.get("orderStatus").getAsString());
                    int last = cancelled ? 2 : 1;
                    events.add(event(call.store, listNo, 1, last, false, "Comandă primită", order.detail.get("orderDate").getAsString()));
                    if (cancelled) {
                        events.add(event(call.store, listNo, 2, last, true, "Comandă anulată", order.detail.get("orderDate").getAsString()));
                    }
                    JsonObject list = new JsonObject();
                    list.add("shipmentEvents", events);
                    JsonObject answer = new JsonObject();
                    answer.add("events", list);
                    return answer;
                }
            }
        }
        return Call.status(404, "Expedierea nu a fost găsită");
    }

    /** A parcel number as the app sends it: its digits (a BigInteger). */
    static String digits(String shippingListNo) {
        String d = shippingListNo.replaceAll("\\D", "");
        return d.isEmpty() ? "" : new BigInteger(d).toString();
    }

    /** The seed's carrier's tracking link of the parcel: its link pattern with the parcel's number. */
    static String trackingUrl(Store store, String listNo) {
        return String.format(store.seed.getAsJsonObject("shipping").get("trackingUrl").getAsString(), listNo);
    }

    /**
     * One step of the timeline: its text is the uiKey, the last step reached is "CURRENT" and a
     * cancellation is a negative status; each carries the seed's carrier and its link for the parcel.
     */
    static JsonObject event(Store store, String listNo, int sort, int lastSort, boolean negative, String status, String date) {
        JsonObject e = new JsonObject();
        e.addProperty("shippingListNo", listNo);
        e.addProperty("shippingListId", digits(listNo));
        e.addProperty("sort", sort);
        e.addProperty("lastSort", lastSort);
        e.add("shippingCompanyName", store.seed.getAsJsonObject("shipping").get("carrier"));
        e.addProperty("trackingCode", listNo);
        e.addProperty("trackingUrl", trackingUrl(store, listNo));
        e.addProperty("uiKey", status);
        e.addProperty("negativeStatus", negative);
        e.addProperty("processStatus", sort == lastSort ? "CURRENT" : "DONE");
        e.addProperty("createdDate", date);
        return e;
    }

    /** The invoice document: the order's number, date, lines and total. */
    static JsonObject invoice(Store.Order order) {
        JsonObject answer = new JsonObject();
        for (String key : new String[] {"orderNumber", "orderDate", "items", "grandTotalStr"}) {
            answer.add(key, order.detail.get(key));
        }
        return answer;
    }

    /** OrderReturnSelectionEntity: the order's items that can still be returned, with the reasons. */
    static JsonObject prepare(Call call, Store.Order order) {
        if (order == null) {
            return Call.status(404, "Comanda nu a fost găsită");
        }
        if (OrdersArea.CANCELLED.equals(order.detail.get("orderStatus").getAsString())) {
            return Call.status(400, "O comandă anulată nu poate fi returnată");
        }
        JsonArray reasons = new JsonArray();
        for (int i = 0; i < REASONS.length; i++) {
            JsonObject reason = new JsonObject();
            reason.addProperty("returnReasonId", i + 1);
            reason.addProperty("reasonName", REASONS[i]);
            reason.addProperty("isSelectableByCustomer", true);
            reason.addProperty("isCompanyFault", i == 1 || i == 2);
            reason.addProperty("isShippingSponsoredByCompany", i == 1 || i == 2);
            reasons.add(reason);
        }
        JsonArray items = new JsonArray();
        for (JsonElement e : order.detail.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            int left = item.get("quantity").getAsInt() - returned(call.store, order, item.get("itemId").getAsString());
            if (left > 0) {
                item.addProperty("quantity", left);
                item.addProperty("isReturnable", true);
                // No line is a promotion's gift; the form lets a person pick only such a line (false).
                item.addProperty("isPromotionItem", false);
                items.add(item);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("returnReasons", reasons);
        answer.add("orderDetailItems", items);
        answer.addProperty("orderId", order.id);
        answer.add("returnMethods", new JsonArray());
        return answer;
    }

    /** How many of the order's item are in returns that were not cancelled. */
    static int returned(Store store, Store.Order order, String itemId) {
        int count = 0;
        for (JsonObject r : store.returns) {
            if (r.get("orderId").getAsInt() == order.id && r.get("isCancelable").getAsBoolean()) {
                for (JsonElement e : r.getAsJsonArray("items")) {
                    if (e.getAsJsonObject().get("itemId").getAsString().equals(itemId)) {
                        count += e.getAsJsonObject().get("quantity").getAsInt();
                    }
                }
            }
        }
        return count;
    }

    /** The requested return lines, checked against the order; a message when one is wrong. */
    static String lines(Call call, Store.Order order, List<JsonObject> out) {
        JsonArray requested = call.body.has("returnItems") ? call.body.getAsJsonArray("returnItems") : new JsonArray();
        if (requested.isEmpty()) {
            return "Alege produsele pe care le returnezi";
        }
        for (JsonElement e : requested) {
            JsonObject want = e.getAsJsonObject();
            String itemId = Store.text(want, "itemId");
            int quantity = want.has("quantity") && !want.get("quantity").isJsonNull() ? want.get("quantity").getAsInt() : 0;
            int reason = want.has("reasonId") && !want.get("reasonId").isJsonNull() ? want.get("reasonId").getAsInt() : 0;
            JsonObject item = null;
            for (JsonElement i : order.detail.getAsJsonArray("items")) {
                if (i.getAsJsonObject().get("itemId").getAsString().equals(itemId)) {
                    item = i.getAsJsonObject();
                }
            }
            if (item == null || quantity < 1 || quantity > item.get("quantity").getAsInt() - returned(call.store, order, itemId)) {
                return "Cantitatea de returnat nu este validă";
            }
            if (reason < 1 || reason > REASONS.length) {
                return "Alege motivul returului";
            }
            if (reason == OTHER_REASON && (Store.text(want, "customerReturnReason") == null || Store.text(want, "customerReturnReason").isBlank())) {
                return "Descrie motivul returului";
            }
            JsonObject line = item.deepCopy();
            line.addProperty("quantity", quantity);
            // What the line was paid (its basket price), not its full unitPrice.
            double paid = item.get("price").getAsDouble() / item.get("quantity").getAsInt() * quantity;
            line.addProperty("price", paid);
            line.addProperty("priceStr", call.store.money(paid));
            line.addProperty("returnReasonName", REASONS[reason - 1]);
            out.add(line);
        }
        return null;
    }

    /** SimulationOrderEntity: what the return would refund, and whether a refund target is needed. */
    static JsonObject simulate(Call call, Store.Order order) {
        if (order == null) {
            return Call.status(404, "Comanda nu a fost găsită");
        }
        List<JsonObject> lines = new ArrayList<>();
        String wrong = lines(call, order, lines);
        if (wrong != null) {
            return Call.status(400, wrong);
        }
        double total = 0;
        JsonArray items = new JsonArray();
        for (JsonObject line : lines) {
            total += line.get("price").getAsDouble();
            items.add(line);
        }
        JsonObject result = new JsonObject();
        result.addProperty("orderId", order.id);
        result.add("detailItemSOs", items);
        result.addProperty("returnAmount", total);
        result.addProperty("returnAmountStr", call.store.money(total));
        result.addProperty("subTotal", total);
        result.addProperty("subTotalStr", call.store.money(total));
        result.addProperty("total", total);
        result.addProperty("totalStr", call.store.money(total));
        result.addProperty("refundDifference", 0);
        result.addProperty("refundDifferenceStr", call.store.money(0));
        // Cash paid at the door goes back by bank transfer or to the wallet, which the customer picks.
        result.addProperty("isRefundChoiceRequired", true);
        result.addProperty("isIbanOptionVisible", true);
        result.addProperty("isBriroDexOptionVisible", call.customer() != null);
        result.addProperty("wireOrWalletSelectionText", "Alege cum primești banii înapoi");
        JsonObject answer = new JsonObject();
        answer.add("simulationResult", result);
        return answer;
    }

    /** CreateOrderEntity: the return recorded, with its code and how the money comes back. */
    static JsonObject create(Call call, Store.Order order) {
        if (order == null) {
            return Call.status(404, "Comanda nu a fost găsită");
        }
        List<JsonObject> lines = new ArrayList<>();
        String wrong = lines(call, order, lines);
        if (wrong != null) {
            return Call.status(400, wrong);
        }
        int method = call.integer(0, "refundPaymentMethodId");
        JsonObject account = null;
        if (method == 1) {
            int accountId = call.integer(0, "bankAccountId");
            // The account is the asker's: a guest saves it under the guest's own key.
            for (JsonObject a : accountsOf(call)) {
                if (a.get("bankAccountId").getAsInt() == accountId) {
                    account = a;
                }
            }
            if (account == null) {
                return Call.status(400, "Alege contul bancar pentru rambursare");
            }
        }
        double total = 0;
        JsonArray items = new JsonArray();
        for (JsonObject line : lines) {
            total += line.get("price").getAsDouble();
            items.add(line);
        }
        int id = call.store.next();
        JsonObject ret = new JsonObject();
        ret.addProperty("owner", order.owner);
        ret.addProperty("retundId", id);
        ret.addProperty("returnNumber", "R" + id);
        ret.addProperty("orderId", order.id);
        ret.add("orderNumber", order.detail.get("orderNumber"));
        ret.add("orderDate", order.detail.get("orderDate"));
        ret.addProperty("isCancelable", true);
        ret.addProperty("returnStatusMessage", "Retur creat");
        ret.addProperty("refundAmount", call.store.money(total));
        ret.addProperty("expectedRefund", call.store.money(total));
        ret.add("items", items);
        call.store.returns.add(ret);

        JsonObject result = new JsonObject();
        result.addProperty("rmaCode", id);
        result.addProperty("returnTitle", "Returul a fost creat");
        result.addProperty("returnMessage", "Predă coletul curierului în 14 zile");
        result.addProperty("returnCodeLabel", "Cod retur");
        result.addProperty("returnAddressLabel", "Adresa de retur");
        result.addProperty("returnAddress", "Depozit Belrator, București");
        result.addProperty("returnPaymentInfo", call.store.money(total));
        if (account != null) {
            result.addProperty("wireInfo", "Suma va fi trimisă în contul " + account.get("ibanNumber").getAsString());
        } else if (method == 3) {
            result.addProperty("briroDexInfo", "Suma va fi adăugată în portofel");
        }
        JsonObject answer = new JsonObject();
        answer.add("returnResult", result);
        return answer;
    }

    /** OrderReturnEntity: the asker's returns, newest first. */
    static JsonObject returns(Call call) {
        JsonArray list = new JsonArray();
        for (int i = call.store.returns.size() - 1; i >= 0; i--) {
            JsonObject r = call.store.returns.get(i);
            if (r.get("owner").getAsString().equals(call.owner())) {
                JsonObject shown = r.deepCopy();
                shown.remove("owner");
                shown.remove("items");
                list.add(shown);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("orderReturns", list);
        return answer;
    }

    /** Cancels a return that is still cancelable; the answer is the updated list. */
    static JsonObject cancelReturn(Call call) {
        int id = call.integer(0, "returnId");
        for (JsonObject r : call.store.returns) {
            if (r.get("retundId").getAsInt() == id && r.get("owner").getAsString().equals(call.owner())) {
                if (!r.get("isCancelable").getAsBoolean()) {
                    return Call.status(400, "Returul nu mai poate fi anulat");
                }
                r.addProperty("isCancelable", false);
                r.addProperty("returnStatusMessage", "Retur anulat");
                r.addProperty("refundAmount", "");
                return returns(call);
            }
        }
        return Call.status(404, "Returul nu a fost găsit");
    }

    static List<JsonObject> accountsOf(Call call) {
        return call.store.bankAccounts.computeIfAbsent(call.owner(), k -> new ArrayList<>());
    }

    /** The asker's bank accounts under the given key, with a success message when one is given. */
    static JsonObject accounts(Call call, String key, String message) {
        JsonArray list = new JsonArray();
        for (JsonObject a : accountsOf(call)) {
            list.add(a.deepCopy());
        }
        JsonObject answer = new JsonObject();
        answer.add(key, list);
        if (message != null) {
            answer.addProperty("succesMessage", message);
        }
        return answer;
    }

    /** Adds a bank account, or changes the one named by bankAccountId, when its IBAN is valid. */
    static JsonObject saveAccount(Call call, boolean update) {
        String iban = call.str("iban");
        iban = iban == null ? "" : iban.replace(" ", "").toUpperCase();
        if (!validIban(iban)) {
            return Call.status(400, "IBAN-ul nu este valid");
        }
        String owner = Store.text(call.body, "accountOwner");
        if (owner == null || owner.isBlank()) {
            return Call.status(400, "Introdu titularul contului");
        }
        JsonObject account = null;
        if (update) {
            int id = call.integer(0, "bankAccountId");
            for (JsonObject a : accountsOf(call)) {
                if (a.get("bankAccountId").getAsInt() == id) {
                    account = a;
                }
            }
            if (account == null) {
                return Call.status(404, "Contul nu a fost găsit");
            }
        } else {
            account = new JsonObject();
            int id = call.store.next();
            account.addProperty("bankAccountId", id);
            account.addProperty("id", id);
            accountsOf(call).add(account);
        }
        int bankId = call.integer(0, "bankId");
        account.addProperty("bankId", bankId);
        for (String[] b : BANKS) {
            if (Integer.parseInt(b[0]) == bankId) {
                account.addProperty("bankName", b[1]);
                account.addProperty("bankCode", b[2]);
            }
        }
        if (!account.has("bankName")) {
            account.addProperty("bankName", call.str("bankName"));
        }
        account.addProperty("ibanNumber", iban);
        account.addProperty("accountOwner", owner);
        account.addProperty("accountFatherName", call.str("accountFatherName"));
        account.addProperty("taxNumber", call.str("taxNumber"));
        account.addProperty("accountNumber", call.str("accountNumber"));
        return accounts(call, "bankAccountList", update ? "Contul a fost actualizat" : "Contul a fost salvat");
    }

    /** An IBAN: two letters, two check digits and the account, whose mod-97 check gives 1. */
    static boolean validIban(String iban) {
        if (!iban.matches("[A-Z]{2}[0-9]{2}[A-Z0-9]{11,30}")) {
            return false;
        }
        String moved = iban.substring(4) + iban.substring(0, 4);
        StringBuilder digits = new StringBuilder();
        for (char c : moved.toCharArray()) {
            digits.append(Character.isLetter(c) ? String.valueOf(c - 'A' + 10) : String.valueOf(c));
        }
        return new BigInteger(digits.toString()).mod(BigInteger.valueOf(97)).intValue() == 1;
    }
}
