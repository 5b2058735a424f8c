/*
 * STAND-IN server (see StubServer), area A8 (account): sign in by e-mail or phone, register,
 * sign out, the signed-in customer's details, password reset and change, and the SMS codes of
 * registration and phone checks (kept in Store.sentCodes; a wrong one gets WRONG_CODE). Signing in opens a session (its token comes
 * back in the sessionToken header) and keeps the guest's basket and favourites.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class AccountArea implements Areas.Area {
    static final int WRONG_CREDENTIALS = 2004;
    static final int SESSION_EXPIRED = 2050;
    /** A wrong old password on a password change. */
    static final int WRONG_PASSWORD = 2046;
    /** A code that is not the one sent (the app reads it as a wrong code). */
    static final int WRONG_CODE = 2051;
    static final String WRONG_CODE_TEXT = "Codul nu este corect";
    /** A passive (locked) account signs in only after a new password. */
    static final int PASSIVE_ACCOUNT = 2053;
    /** The consents the personal info screen reads by key, and the update's field that saves each. */
    static final String[][] CONSENTS = {{"1", "E-mail", "alertMeWithEMail"}, {"2", "SMS", "alertMeWithSms"}, {"17", "Apel", "alertMeWithCall"}};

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
        routes.post("v1/resetPassword.json", call -> call.store.findCustomer(call.str("email")) == null
                ? Call.status(WRONG_CREDENTIALS, "Nu există un cont cu acest e-mail")
                : Call.status(200, "Ți-am trimis un e-mail pentru parola nouă"));
        routes.post("v1/preRegister.json", AccountArea::preRegister);
        routes.post("v1/prePassword.json", AccountArea::prePassword);
        routes.post("v1/validatePassword.json", call -> codeChecked(codeMatches(call, "confirmationCode")));
        routes.post("v1/validatePhoneNumber.json", AccountArea::validatePhone);
        routes.post("v1/validate-email", call -> confirmed(call.store.findCustomer(call.str("email")) == null,
                "Există deja un cont cu acest e-mail"));
        routes.post("v2/changeCustomerPassword.json", AccountArea::changePassword);
    }

    /** Sends a new six-digit code by "SMS" to the phone: the stand-in keeps it in Store.sentCodes. */
    static String sendCode(Call call, String phone) {
        String code = String.format("%06d", new java.util.Random().nextInt(1_000_000));
        call.store.sentCodes.put(phone, code);
        return code;
    }

    /** Whether the code the app sends under codeName is the one sent to the request's phone. */
    static boolean codeMatches(Call call, String codeName) {
        String code = call.str(codeName);
        for (Map.Entry<String, String> sent : call.store.sentCodes.entrySet()) {
            if (Store.samePhone(call.str("phoneNumber"), sent.getKey(), null) && sent.getValue().equals(code)) {
                return true;
            }
        }
        return false;
    }

    /** The answer to a code check: confirmed, or WRONG_CODE with an unconfirmed result. */
    static JsonObject codeChecked(boolean matches) {
        JsonObject answer = confirmed(matches, WRONG_CODE_TEXT);
        if (!matches) {
            answer.add("status", Call.status(WRONG_CODE, WRONG_CODE_TEXT).get("status"));
        }
        return answer;
    }

    /** PreRegisterEntity / ValidatePhoneNumberEntity / ValidMailEntity: result.isConfirmed, and a message when not. */
    static JsonObject confirmed(boolean isConfirmed, String refusal) {
        JsonObject answer = Call.status(200, null);
        JsonObject result = new JsonObject();
        result.addProperty("isConfirmed", isConfirmed);
        result.addProperty("message", isConfirmed ? null : refusal);
        answer.add("result", result);
        return answer;
    }

    /**
     * Registration step one, or a signed-in customer's new phone: the e-mail and phone must be
     * free (or the asker's own); a code goes to the phone.
     */
    static JsonObject preRegister(Call call) {
        String phone = call.str("phoneNumber");
        Store.Customer me = call.customer();
        Store.Customer byEmail = call.store.findCustomer(call.str("email"));
        Store.Customer byPhone = call.store.findCustomer(phone);
        if ((byEmail != null && byEmail != me) || (byPhone != null && byPhone != me)) {
            return Call.status(400, "Există deja un cont cu aceste date");
        }
        sendCode(call, phone);
        return confirmed(true, null);
    }

    /** Password change step one: the old password must match; a code goes to the customer's phone. */
    static JsonObject prePassword(Call call) {
        Store.Customer customer = call.customer() != null ? call.customer() : call.store.findCustomer(call.str("email"));
        if (customer == null || !customer.password.equals(call.str("password"))) {
            return Call.status(WRONG_CREDENTIALS, "Parola nu este corectă");
        }
        sendCode(call, Store.text(customer.profile, "phoneNumber"));
        return confirmed(true, null);
    }

    /** The code sent to the phone confirms it; a signed-in customer's phone is then validated. */
    static JsonObject validatePhone(Call call) {
        boolean matches = codeMatches(call, "confirmationCode");
        Store.Customer customer = call.customer();
        if (matches && customer != null) {
            customer.profile.addProperty("phoneNumber", call.str("phoneNumber"));
            customer.profile.addProperty("hasValidatedPhoneNumber", true);
        }
        return codeChecked(matches);
    }

    /** ChangePasswordEntity: result true once the old password matched and the new one is kept. */
    static JsonObject changePassword(Call call) {
        Store.Customer customer = call.customer();
        if (customer == null) {
            return Call.status(SESSION_EXPIRED, "Sesiunea a expirat");
        }
        boolean matches = customer.password.equals(call.str("oldPassword"));
        if (matches) {
            customer.password = call.str("password");
        }
        JsonObject answer = Call.status(matches ? 200 : WRONG_PASSWORD, matches ? null : "Parola nu este corectă");
        answer.addProperty("result", matches);
        return answer;
    }

    static JsonObject login(Call call, String login) {
        Store.Customer customer = call.store.findCustomer(login);
        if (customer == null || !customer.password.equals(call.str("password"))) {
            return Call.status(WRONG_CREDENTIALS, "E-mailul/telefonul sau parola sunt greșite");
        }
        if (customer.profile.has("isPassive") && customer.profile.get("isPassive").getAsBoolean()) {
            return Call.status(PASSIVE_ACCOUNT, "Contul este pasiv");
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
        // Once a code went to the phone (pre-registration), only that code registers.
        boolean codeSent = call.store.sentCodes.keySet().stream().anyMatch(sentTo -> Store.samePhone(phone, sentTo, null));
        if (codeSent && !codeMatches(call, "activationCode")) {
            return Call.status(WRONG_CODE, WRONG_CODE_TEXT);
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
        // Registering carries no name: the customer's name is empty until personal info saves one.
        profile.addProperty("firstName", "");
        profile.addProperty("lastName", "");
        // The consents chosen at registering, as personal info reads them.
        for (String[] consent : CONSENTS) {
            profile.addProperty(consent[2], call.body.has(consent[2]) && call.body.get(consent[2]).getAsBoolean());
        }
        return signedIn(call, call.store.addCustomer(password, profile));
    }

    /** CustomerDetailEntity of the signed-in customer. */
    static JsonObject details(Call call) {
        Store.Customer customer = call.customer();
        if (customer == null) {
            return Call.status(SESSION_EXPIRED, "Sesiunea a expirat");
        }
        JsonObject shown = customer.profile.deepCopy();
        JsonArray choices = new JsonArray();
        for (String[] consent : CONSENTS) {
            JsonObject choice = new JsonObject();
            choice.addProperty("key", consent[0]);
            choice.addProperty("value", consent[1]);
            choice.addProperty("selected", customer.profile.has(consent[2]) && customer.profile.get(consent[2]).getAsBoolean());
            choices.add(choice);
        }
        shown.add("interestedCampaignChoices", choices);
        JsonObject answer = new JsonObject();
        answer.add("customer", shown);
        return answer;
    }

    /**
     * The sent profile fields replace the stored ones (name and birthDate are the customer's
     * firstName and dateOfBirth, an empty birthDate none); the answer is the updated customer.
     */
    static JsonObject update(Call call) {
        Store.Customer customer = call.customer();
        if (customer == null) {
            return Call.status(SESSION_EXPIRED, "Sesiunea a expirat");
        }
        for (Map.Entry<String, JsonElement> field : call.body.entrySet()) {
            if (!field.getValue().isJsonNull() && !"customerId".equals(field.getKey()) && !"password".equals(field.getKey())) {
                String name = "name".equals(field.getKey()) ? "firstName" : "birthDate".equals(field.getKey()) ? "dateOfBirth" : field.getKey();
                customer.profile.add(name, field.getValue().deepCopy());
            }
        }
        // An empty birthday is none.
        if (customer.profile.has("dateOfBirth") && customer.profile.get("dateOfBirth").getAsString().isEmpty()) {
            customer.profile.remove("dateOfBirth");
        }
        return details(call);
    }
}
