/*
 * Sends a login request through the repository's API service. Type 0 sends a LoginRequest with the
 * username and password, and any other type sends a LoginWithPhoneRequest built from the same two
 * fields. Results never come from a database: dbQuery returns null and isFromDb returns false for
 * every type.
 */
package app.account;

import app.basket.actions.CheckoutApiRepository;

import com.belrator.android.network.helper.RequestHelper;
import com.belrator.android.network.request.LoginRequest;
import com.belrator.android.network.request.LoginWithPhoneRequest;

public final class LoginRequestHelper extends RequestHelper {
    public final String password;
    public final int type;
    public final CheckoutApiRepository userRepository;
    public final String username;
    public LoginRequestHelper(CheckoutApiRepository checkoutApiRepository, String username, String password, int type) {
        this.type = type;
        this.userRepository = checkoutApiRepository;
        this.username = username;
        this.password = password;
    }
    @Override
    public final Object createNetworkRequest(kotlin.coroutines.Continuation continuation2) {
        // The username field holds an email-style username for type 0 and a phone number for other
        // types; the request class is the only difference between the branches.
        switch (this.type) {
            case 0:
                CheckoutApiRepository checkoutApiRepository = this.userRepository;
                return checkoutApiRepository.apiService.login(new LoginRequest(this.username, this.password), continuation2);
            default:
                CheckoutApiRepository checkoutApiRepository2 = this.userRepository;
                return checkoutApiRepository2.apiService.loginWithPhone(new LoginWithPhoneRequest(this.username, this.password), continuation2);
        }
    }
    @Override
    public final Object dbQuery(kotlin.coroutines.Continuation continuation2) {
        return null;
    }
    @Override
    public final Object isFromDb(kotlin.coroutines.Continuation continuation2) {
        // Both branches return false, so every type always goes to the network.
        switch (this.type) {
            case 0:
                return Boolean.FALSE;
            default:
                return Boolean.FALSE;
        }
    }
}
