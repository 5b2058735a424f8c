/*
 * Packages the sign-up form for RequestHelper. The constructor stores names, credentials, consents
 * and profile fields, and createNetworkRequest sends them as one RegisterRequest through
 * api.apiService.register. dbQuery yields null and isFromDb yields false, so no stored result is
 * offered.
 */
package app.sms.register;

import app.checkout.deliverypoint.ApiRequestRunner;
import kotlin.coroutines.Continuation;

import com.belrator.android.network.helper.RequestHelper;
import com.belrator.android.network.request.RegisterRequest;

public final class RegisterRequestHelper extends RequestHelper {
    /**
     * Not a constructor parameter; true for every instance.
     */
    public final boolean approved;
    public final ApiRequestRunner api;
    public final String birthDate;
    public final String city;
    public final boolean emailConsent;
    public final String email;
    /**
     * Boxed, so it may be null; it is passed on unchanged.
     */
    public final Integer genderId;
    public final String password;
    public final String district;
    public final String firstName;
    public final String lastName;
    public final boolean marketingConsent;
    public final boolean smsConsent;

    @Override // com.belrator.android.network.helper.RequestHelper
    public final Object dbQuery(Continuation continuation) {
        return null;
    }

    @Override // com.belrator.android.network.helper.RequestHelper
    public final Object isFromDb(Continuation continuation) {
        return Boolean.FALSE;
    }

    public RegisterRequestHelper(ApiRequestRunner apiRequestRunner, String email, String password, String firstName, String lastName, boolean marketingConsent, boolean smsConsent, boolean emailConsent, String birthDate, Integer genderId, String city, String district) {
        this.api = apiRequestRunner;
        this.email = email;
        this.password = password;
        this.firstName = firstName;
        this.lastName = lastName;
        this.marketingConsent = marketingConsent;
        this.smsConsent = smsConsent;
        this.emailConsent = emailConsent;
        this.approved = true;
        this.birthDate = birthDate;
        this.genderId = genderId;
        this.city = city;
        this.district = district;
    }

    @Override // com.belrator.android.network.helper.RequestHelper
    public final Object createNetworkRequest(Continuation continuation) {
        // RegisterRequest takes its arguments by position in this order: credentials, names, the
        // three consent flags, approved, then birthDate, genderId, city and district. Swapping two
        // same-typed values, such as the boolean consents, would still compile.
        return this.api.apiService.register(new RegisterRequest(this.email, this.password, this.firstName, this.lastName, this.marketingConsent, this.smsConsent, this.emailConsent, this.approved, this.birthDate, this.genderId, this.city, this.district), continuation);
    }
}
