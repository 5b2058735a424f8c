/*
 * STAND-IN server (see StubServer), area A11 (wallet): the asker's wallet transactions from the
 * seed, oldest first, and the balance they add up to (which the basket may pay; see CheckoutArea).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

final class WalletArea implements Areas.Area {
    @Override
    public void register(Routes routes) {
        routes.get("v2/getWalletTransactions.json", WalletArea::transactions);
    }

    /** BriroDexEntity: a guest or a customer without transactions has an empty wallet. */
    static JsonObject transactions(Call call) {
        Store.Customer customer = call.customer();
        JsonArray list = new JsonArray();
        for (JsonElement e : call.store.seed.getAsJsonArray("walletTransactions")) {
            JsonObject seed = e.getAsJsonObject();
            if (customer != null && seed.get("customerId").getAsLong() == customer.id) {
                double amount = seed.get("amount").getAsDouble();
                JsonObject transaction = new JsonObject();
                transaction.addProperty("amount", call.store.money(amount));
                transaction.add("description", seed.get("description"));
                transaction.addProperty("transactionDate",
                        LocalDate.now().minusDays(seed.get("daysAgo").getAsInt()).format(DateTimeFormatter.ofPattern("dd.MM.yyyy")));
                list.add(transaction);
            }
        }
        double balance = balance(call);
        JsonObject answer = new JsonObject();
        answer.addProperty("availableWalletBalance", call.store.money(balance));
        answer.addProperty("isWalletBalanceAvailable", balance > 0);
        answer.add("walletTransactionList", list);
        return answer;
    }

    /** The asker's wallet balance: the sum of the customer's transactions, none for a guest. */
    static double balance(Call call) {
        Store.Customer customer = call.customer();
        double balance = 0;
        for (JsonElement e : call.store.seed.getAsJsonArray("walletTransactions")) {
            if (customer != null && e.getAsJsonObject().get("customerId").getAsLong() == customer.id) {
                balance += e.getAsJsonObject().get("amount").getAsDouble();
            }
        }
        return Math.round(balance * 100) / 100.0;
    }
}
