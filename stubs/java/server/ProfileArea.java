/*
 * STAND-IN server (see StubServer), area A9 (profile): whether the signed-in customer approved the
 * current policy, and deleting the account (anonymised once the password matches).
 */
package server;

import com.google.gson.JsonObject;

final class ProfileArea implements Areas.Area {
    /** The app shows the server's message for this code (wrong password). */
    static final int WRONG_PASSWORD = 2004;

    @Override
    public void register(Routes routes) {
        routes.get("v1/isCustomerPolicyApprove.json", call -> {
            Store.Customer customer = call.customer();
            JsonObject answer = Call.status(200, null);
            // A customer approved it unless the profile says "policyApproved": false.
            answer.addProperty("customerPolicyApprove", customer != null && !"false".equals(Store.text(customer.profile, "policyApproved")));
            return answer;
        });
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
