/*
 * Holds the sign-up form values and sends them as a RegisterRequest through the api service in the
 * holder. createNetworkRequest turns a null email or phone into an empty string, passes null as
 * the ninth argument and boxes typeId. It returns whatever the register call returns for the given
 * continuation. dbQuery returns null and isFromDb returns false, so no stored copy is offered in
 * place of the network call.
 */
package app.register;

import com.belrator.android.network.helper.RequestHelper;
import com.belrator.android.network.request.RegisterRequest;

import app.activity.ApiServiceHolder;

import kotlin.coroutines.Continuation;

public final class RegisterRequestHelper extends RequestHelper {
    public final boolean acceptsCampaigns;
    public final boolean acceptsContract;
    public final boolean acceptsEmail;
    public final boolean acceptsSms;
    public final String birthDate;
    public final String email;
    public final String firstName;
    public final String lastName;
    public final String phone;
    public final ApiServiceHolder registerApi;
    public final String referralCode;
    public final int typeId;

    public RegisterRequestHelper(String email, ApiServiceHolder registerApi, String firstName, String lastName, boolean acceptsContract, boolean acceptsEmail, boolean acceptsSms, boolean acceptsCampaigns, int typeId, String birthDate, String referralCode) {
        super();
        this.email = email;
        // The constructor has no phone parameter and the field is final. So phone is always null
        // here, and every request carries an empty phone string.
        this.phone = null;
        this.registerApi = registerApi;
        this.firstName = firstName;
        this.lastName = lastName;
        this.acceptsContract = acceptsContract;
        this.acceptsEmail = acceptsEmail;
        this.acceptsSms = acceptsSms;
        this.acceptsCampaigns = acceptsCampaigns;
        this.typeId = typeId;
        this.birthDate = birthDate;
        this.referralCode = referralCode;
    }

    @Override
    public Object createNetworkRequest(Continuation continuation) {
        String emailValue = this.email;
        String email = emailValue != null ? emailValue : "";
        String phoneValue = this.phone;
        String phone = phoneValue != null ? phoneValue : "";
        // register receives the continuation, so as a Kotlin suspend function it may return the
        // suspension marker instead of the response.
        return this.registerApi.apiService.register(new RegisterRequest(this.firstName, this.lastName, email, phone, this.acceptsContract, this.acceptsEmail, this.acceptsSms, this.acceptsCampaigns, null, new Integer(this.typeId), this.birthDate, this.referralCode), continuation);
    }

    @Override
    public Object dbQuery(Continuation continuation) {
        return null;
    }

    @Override
    public Object isFromDb(Continuation continuation) {
        // Boolean.FALSE is returned boxed because this override takes a continuation and returns
        // Object, the shape of a suspend function returning Boolean.
        return Boolean.FALSE;
    }
}
