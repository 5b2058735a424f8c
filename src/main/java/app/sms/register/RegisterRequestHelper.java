package app.sms.register;

import app.checkout.deliverypoint.ApiRequestRunner;
import kotlin.coroutines.Continuation;

import com.belrator.android.network.helper.RequestHelper;
import com.belrator.android.network.request.RegisterRequest;

/**
 * Builds a register call. dbQuery returns null and isFromDb is false, so it never reads from a
 * local store.
 */
public final class RegisterRequestHelper extends RequestHelper {
    public final boolean approved;
    public final ApiRequestRunner api;
    public final String birthDate;
    public final String city;
    public final boolean emailConsent;
    public final String email;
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

    /**
     * The positional booleans are marketing, SMS and email consent, in that order. Swapping them
     * sends the wrong consents without any error.
     */
    public RegisterRequestHelper(ApiRequestRunner apiRequestRunner, String str, String str2, String str3, String str4, boolean z, boolean z2, boolean z3, String str5, Integer num, String str6, String str7) {
        this.api = apiRequestRunner;
        this.email = str;
        this.password = str2;
        this.firstName = str3;
        this.lastName = str4;
        this.marketingConsent = z;
        this.smsConsent = z2;
        this.emailConsent = z3;
        // approved is always true. No constructor argument sets it.
        this.approved = true;
        this.birthDate = str5;
        this.genderId = num;
        this.city = str6;
        this.district = str7;
    }

    @Override // com.belrator.android.network.helper.RequestHelper
    public final Object createNetworkRequest(Continuation continuation) {
        return this.api.apiService.register(new RegisterRequest(this.email, this.password, this.firstName, this.lastName, this.marketingConsent, this.smsConsent, this.emailConsent, this.approved, this.birthDate, this.genderId, this.city, this.district), continuation);
    }
}
