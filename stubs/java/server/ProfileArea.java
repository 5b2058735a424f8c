/*
 * STAND-IN server (see StubServer), area A9 (profile): deleting the signed-in customer's account
 * (anonymised once the password matches). Policy approval is HelpArea's (A12).
 */
package server;

import com.google.gson.JsonObject;

final class ProfileArea implements Areas.Area {
    /** The app shows the server's message for this code (wrong password). */
    static final int WRONG_PASSWORD = 2004;

    @Override
    public void register(Routes routes) {
        routes.post("v1/deleteAccount.json", ProfileArea::deleteAccount);
    }

    /** DeleteAccountEntity: result.isAnonymized is true once the customer is gone. */
    static JsonObject deleteAccount(Call call) {
        Store.Customer customer = call.customer();
        if (customer == null || !customer.password.equals(call.str("password"))) {
            return Call.status(WRONG_PASSWORD, "Parola nu este corectă");
        }
        call.store.customers.remove(customer.id);
        call.store.endSession(call.header("sessionToken"));
        JsonObject answer = Call.status(200, null);
        JsonObject result = new JsonObject();
        result.addProperty("isAnonymized", true);
        answer.add("result", result);
        return answer;
    }
}
