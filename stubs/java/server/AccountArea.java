/*
 * STAND-IN server (see StubServer), area A8 (account): sign in by e-mail or phone, register,
 * sign out, and the signed-in customer's details. Signing in opens a session (its token comes
 * back in the sessionToken header) and keeps the guest's basket and favourites.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class AccountArea implements Areas.Area {
    static final int WRONG_CREDENTIALS = 2004;
    static final int SESSION_EXPIRED = 2050;

    @Override
    public void register(Routes routes) {
        routes.post("v2/login.json", call -> login(call, call.str("email", "userName", "username", "mail")));
        routes.post("v1/loginWithPhoneNumber.json", call -> login(call, call.str("phoneNumber")));
        routes.post("v3/register.json", AccountArea::register);
        routes.post("v1/logout.json", call -> {
            call.store.endSession(call.header("sessionToken"));
            JsonObject answer = new JsonObject();
            answer.addProperty("isLogoutSuccess", true);
            return answer;
        });
        routes.get("v3/customerDetails.json", AccountArea::details);
        routes.post("v1/updateCustomer.json", AccountArea::update);
    }

    static JsonObject login(Call call, String login) {
        Store.Customer customer = call.store.findCustomer(login);
        if (customer == null || !customer.password.equals(call.str("password"))) {
            return Call.status(WRONG_CREDENTIALS, "E-mailul/telefonul sau parola sunt greșite");
        }
        return signedIn(call, customer);
    }

    /** LoginEntity / RegisterEntitiy: the customer, a new session and the merged counts. */
    private static JsonObject signedIn(Call call, Store.Customer customer) {
        Store store = call.store;
        String owner = "c" + customer.id;
        store.merge(call.owner(), owner);
        JsonObject answer = new JsonObject();
        answer.add("customer", customer.profile.deepCopy());
        answer.addProperty("sessionToken", store.newSession(customer));
        answer.addProperty("shoppingCartItemCount", store.basket(owner).count());
        answer.addProperty("favListItemCount", store.favourites(owner).size());
        answer.addProperty("favoriteListId", store.favouriteListId(owner));
        return answer;
    }

    static JsonObject register(Call call) {
        String email = call.str("email");
        String phone = call.str("phoneNumber");
        String password = call.str("password");
        if (email == null || password == null || password.isEmpty()) {
            return Call.status(400, "Completează e-mailul și parola");
        }
        if (call.store.findCustomer(email) != null || (phone != null && !phone.isEmpty() && call.store.findCustomer(phone) != null)) {
            return Call.status(400, "Există deja un cont cu aceste date");
        }
        JsonObject profile = new JsonObject();
        profile.addProperty("email", email);
        profile.addProperty("phoneNumber", phone);
        profile.addProperty("phoneAreaCode", call.str("phoneAreaCode"));
        profile.addProperty("hasValidatedPhoneNumber", phone != null && !phone.isEmpty());
        profile.addProperty("languageId", call.integer(0, "languageId"));
        profile.addProperty("cultureCode", call.str("cultureCode"));
        profile.addProperty("regionId", Integer.parseInt(StartArea.orDefault(call.header("regionId"), "1")));
        profile.addProperty("customerType", "Member");
        return signedIn(call, call.store.addCustomer(password, profile));
    }

    /** CustomerDetailEntity of the signed-in customer. */
    static JsonObject details(Call call) {
        Store.Customer customer = call.customer();
        if (customer == null) {
            return Call.status(SESSION_EXPIRED, "Sesiunea a expirat");
        }
        JsonObject answer = new JsonObject();
        answer.add("customer", customer.profile.deepCopy());
        return answer;
    }

    /** The sent profile fields replace the stored ones; the answer is the updated customer. */
    static JsonObject update(Call call) {
        Store.Customer customer = call.customer();
        if (customer == null) {
            return Call.status(SESSION_EXPIRED, "Sesiunea a expirat");
        }
        for (Map.Entry<String, JsonElement> field : call.body.entrySet()) {
            if (!field.getValue().isJsonNull() && !"customerId".equals(field.getKey()) && !"password".equals(field.getKey())) {
                customer.profile.add(field.getKey(), field.getValue().deepCopy());
            }
        }
        return details(call);
    }
}
