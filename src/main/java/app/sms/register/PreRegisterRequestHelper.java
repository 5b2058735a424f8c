/*
 * Describes a pre-registration call for RequestHelper. createNetworkRequest sends the stored
 * email, password and names to preRegister, while dbQuery and isFromDb report no stored result.
 */
package app.sms.register;

import app.activity.ApiServiceHolder;
import app.checkout.deliverypoint.ApiRequestRunner;
import kotlin.coroutines.Continuation;

import com.belrator.android.network.helper.RequestHelper;
import com.belrator.android.network.request.PreRegisterRequest;

public final class PreRegisterRequestHelper extends RequestHelper {
    public final int kind;
    /**
     * Its runtime type must match kind: ApiRequestRunner for 0, ApiServiceHolder for any other
     * value, or the cast in createNetworkRequest throws.
     */
    public final Object service;
    public final String email;
    public final String password;
    public final String firstName;
    public final String lastName;

    @Override // com.belrator.android.network.helper.RequestHelper
    public final Object dbQuery(Continuation continuation) {
        return null;
    }

    @Override // com.belrator.android.network.helper.RequestHelper
    public final Object createNetworkRequest(Continuation continuation) {
        // Both branches build the same PreRegisterRequest; kind only picks which holder supplies
        // apiService.
        switch (this.kind) {
            case 0:
                return ((ApiRequestRunner) this.service).apiService.preRegister(new PreRegisterRequest(this.email, this.password, this.firstName, this.lastName), continuation);
            default:
                return ((ApiServiceHolder) this.service).apiService.preRegister(new PreRegisterRequest(this.email, this.password, this.firstName, this.lastName), continuation);
        }
    }

    @Override // com.belrator.android.network.helper.RequestHelper
    public final Object isFromDb(Continuation continuation) {
        // Every kind answers false, so the two branches are equivalent.
        switch (this.kind) {
            case 0:
                return Boolean.FALSE;
            default:
                return Boolean.FALSE;
        }
    }

    /**
     * Argument order differs from field order: kind comes last here.
     */
    public PreRegisterRequestHelper(Object service, String email, String password, String firstName, String lastName, int kind) {
        this.kind = kind;
        this.service = service;
        this.email = email;
        this.password = password;
        this.firstName = firstName;
        this.lastName = lastName;
    }
}
