/*
 * Supplies the login call for a RequestHelper, always from the network. Kind 0 sends a
 * LoginRequest through login, and any other kind sends a LoginWithPhoneRequest through
 * loginWithPhone, both built from the same username and password.
 */
package app.guestcheckout.listeners;

import com.belrator.android.network.helper.RequestHelper;
import com.belrator.android.network.request.LoginRequest;
import com.belrator.android.network.request.LoginWithPhoneRequest;

import app.basket.actions.CheckoutApiRepository;

import kotlin.coroutines.Continuation;

public final class LoginRequestHelper extends RequestHelper {
    public final int kind;
    public final CheckoutApiRepository repository;
    public final String username;
    public final String password;

    @Override
    public final Object createNetworkRequest(Continuation continuation) {
        // The Continuation is passed through to the API service, so the request runs as a suspend
        // call in the caller's coroutine.
        switch (kind) {
            case 0:
                return repository.apiService.login(new LoginRequest(username, password), continuation);
            default:
                return repository.apiService.loginWithPhone(new LoginWithPhoneRequest(username, password), continuation);
        }
    }

    public LoginRequestHelper(CheckoutApiRepository repository, String username, String password, int i) {
        super();
        this.kind = i;
        this.repository = repository;
        this.username = username;
        this.password = password;
    }

    @Override
    public final Object isFromDb(Continuation continuation) {
        // Both branches return false, whatever the kind.
        switch (kind) {
            case 0:
                return Boolean.FALSE;
            default:
                return Boolean.FALSE;
        }
    }

    @Override
    public final Object dbQuery(Continuation continuation) {
        // Returns null for every kind; no local query is made here.
        return null;
    }
}
