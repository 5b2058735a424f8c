/*
 * Sends a logout request for the stored customer id through the repository's API service. dbQuery
 * returns null and isFromDb is always false, so it never reads from a database.
 */
package app.account;

import app.basket.actions.CheckoutApiRepository;

import com.belrator.android.network.helper.RequestHelper;
import com.belrator.android.network.request.LogoutRequest;

import kotlin.coroutines.Continuation;

public final class LogoutRequestHelper extends RequestHelper {
    public final CheckoutApiRepository userRepository;
    public final long customerId;
    public LogoutRequestHelper(CheckoutApiRepository checkoutApiRepository, long j) {
        this.userRepository = checkoutApiRepository;
        this.customerId = j;
    }
    @Override
    public final Object createNetworkRequest(Continuation continuation2) {
        // The customer id passed to the constructor is wrapped in a LogoutRequest for each call.
        return this.userRepository.apiService.logout(new LogoutRequest(this.customerId), continuation2);
    }
    @Override
    public final Object dbQuery(Continuation continuation2) {
        return null;
    }
    @Override
    public final Object isFromDb(Continuation continuation2) {
        return Boolean.FALSE;
    }
}
