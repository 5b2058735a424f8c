/*
 * Packages a customer profile update for the RequestHelper flow: the constructor captures every
 * field, dbQuery returns null and isFromDb answers false, and createNetworkRequest builds an
 * UpdateCustomerRequest from the stored values and sends it through the repository's apiService.
 * No field is checked, so boxed values such as titleId or newsletterOptIn reach the request
 * unchanged, including when they are null.
 */
package app.profile.personalinfo;

import com.belrator.android.network.helper.RequestHelper;
import com.belrator.android.network.request.UpdateCustomerRequest;

import app.basket.actions.CheckoutApiRepository;

import kotlin.coroutines.Continuation;

public final class UpdateCustomerRequestHelper extends RequestHelper {
    public final CheckoutApiRepository api;
    public final String birthDate;
    public final String customerId;
    public final Boolean emailOptIn;
    public final String firstName;
    public final Integer gender;
    public final String lastName;
    public final String nationality;
    public final Boolean newsletterOptIn;
    public final String password;
    public final String phone;
    public final Boolean smsOptIn;
    public final Integer titleId;

    public UpdateCustomerRequestHelper(CheckoutApiRepository checkoutApiRepository, String customerId, Integer titleId, String firstName, String lastName, String phone, Boolean newsletterOptIn, Boolean smsOptIn, Boolean emailOptIn, String birthDate, Integer gender, String nationality, String password) {
        this.api = checkoutApiRepository;
        this.customerId = customerId;
        this.titleId = titleId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.phone = phone;
        this.newsletterOptIn = newsletterOptIn;
        this.smsOptIn = smsOptIn;
        this.emailOptIn = emailOptIn;
        this.birthDate = birthDate;
        this.gender = gender;
        this.nationality = nationality;
        this.password = password;
    }

    @Override
    public Object dbQuery(Continuation continuation) {
        // No local data exists for this request, so the query result is null.
        return null;
    }

    @Override
    public Object isFromDb(Continuation continuation) {
        // A boxed false is returned, since these suspend-style methods all return Object.
        return Boolean.FALSE;
    }

    @Override
    public Object createNetworkRequest(Continuation continuation) {
        // Argument order must match the UpdateCustomerRequest constructor; swapping same-typed
        // neighbours such as firstName and lastName, or the three Boolean opt-ins, would still
        // compile but send the wrong data. The continuation is passed on, so the result may be the
        // call's value or a coroutine suspension marker.
        return this.api.apiService.updateCustomer(new UpdateCustomerRequest(this.customerId, this.titleId, this.firstName, this.lastName, this.phone, this.newsletterOptIn, this.smsOptIn, this.emailOptIn, this.birthDate, this.gender, this.nationality, this.password), continuation);
    }
}
