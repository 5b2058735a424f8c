/*
 * Describes one phone-verification network call for RequestHelper, chosen by requestType. Type 0
 * asks whether the phone number is updateable, type 1 pre-registers, and any other value validates
 * the number. isFromDb answers FALSE for every type and dbQuery returns null. All three requests
 * carry the same phone, country code and activation code.
 */
package app.sms.register;

import app.activity.ApiServiceHolder;
import com.belrator.android.network.helper.RequestHelper;
import com.belrator.android.network.request.IsPhoneNumberUpdateableRequest;
import com.belrator.android.network.request.PreRegisterRequest;
import com.belrator.android.network.request.ValidatePhoneNumberRequest;
import kotlin.coroutines.Continuation;

public final class PhoneVerificationRequest extends RequestHelper {
    /**
     * 0, 1, or any other value; see createNetworkRequest for what each sends.
     */
    public final int requestType;
    public final String activationCode;
    public final String countryCode;
    public final String phone;
    public final ApiServiceHolder service;

    @Override // com.belrator.android.network.helper.RequestHelper
    public final Object dbQuery(Continuation continuation) {
        return null;
    }

    public PhoneVerificationRequest(ApiServiceHolder apiServiceHolder, String phone, String countryCode, String activationCode, int requestType) {
        this.requestType = requestType;
        this.service = apiServiceHolder;
        this.phone = phone;
        this.countryCode = countryCode;
        this.activationCode = activationCode;
    }

    @Override // com.belrator.android.network.helper.RequestHelper
    public final Object isFromDb(Continuation continuation) {
        switch (this.requestType) {
            case 0:
                return Boolean.FALSE;
            case 1:
                return Boolean.FALSE;
            default:
                return Boolean.FALSE;
        }
    }

    @Override // com.belrator.android.network.helper.RequestHelper
    public final Object createNetworkRequest(Continuation continuation) {
        switch (this.requestType) {
            case 0:
                ApiServiceHolder apiServiceHolder = this.service;
                // The continuation is handed to the suspending API call, which resumes the caller
                // with its result.
                return apiServiceHolder.apiService.isPhoneNumberUpdateable(new IsPhoneNumberUpdateableRequest(this.phone, this.countryCode, this.activationCode), continuation);
            case 1:
                ApiServiceHolder apiServiceHolder2 = this.service;
                // The third PreRegisterRequest argument is passed as null; the other three come
                // from the fields.
                return apiServiceHolder2.apiService.preRegister(new PreRegisterRequest(this.phone, this.countryCode, null, this.activationCode), continuation);
            default:
                // Every requestType other than 0 and 1 lands here.
                ApiServiceHolder apiServiceHolder3 = this.service;
                return apiServiceHolder3.apiService.validatePhoneNumber(new ValidatePhoneNumberRequest(this.phone, this.countryCode, this.activationCode), continuation);
        }
    }
}
