/*
 * Builds one of three network calls for the shared request helper, chosen by kind. Kinds 0 and 1
 * fetch an address list by parent id through two different services, and any other kind sends a
 * pre-registration. The three untyped args are cast per kind, so callers must pass three Integers
 * for kinds 0 and 1 and three Strings otherwise. isFromDb reports false for every kind, and
 * dbQuery yields null.
 */
package app.checkout.deliverypoint;

import com.belrator.android.network.helper.RequestHelper;
import com.belrator.android.network.request.PreRegisterRequest;

import app.solvavo.StoreApiRepository;
import kotlin.coroutines.Continuation;

public final class AddressOrPreRegisterHelper extends RequestHelper {
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    /**
     * Selects the request, and with it how service and the three args are cast in
     * createNetworkRequest.
     */
    public final int kind;
    public final Object service;

    @Override
    public final Object createNetworkRequest(Continuation continuation2) {
        switch (kind) {
            case 0:
                ApiRequestRunner apiRequestRunner = (ApiRequestRunner) service;
                return apiRequestRunner.apiService.addressListByParentId((Integer) arg1, (Integer) arg2, (Integer) arg3, continuation2);
            case 1:
                StoreApiRepository storeApiRepository = (StoreApiRepository) service;
                return storeApiRepository.apiService2.addressListByParentId((Integer) arg1, (Integer) arg2, (Integer) arg3, continuation2);
            default:
                ApiRequestRunner apiRequestRunner2 = (ApiRequestRunner) service;
                // The pre-register request takes arg1, arg2 and arg3 in its first, second and
                // fourth slots, with the third slot null.
                return apiRequestRunner2.apiService.preRegister(new PreRegisterRequest((String) arg1, (String) arg2, null, (String) arg3), continuation2);
        }
    }

    @Override
    public final Object dbQuery(Continuation continuation2) {
        return null;
    }

    @Override
    public final Object isFromDb(Continuation continuation2) {
        switch (kind) {
            case 0:
                return Boolean.FALSE;
            case 1:
                return Boolean.FALSE;
            default:
                return Boolean.FALSE;
        }
    }

    public AddressOrPreRegisterHelper(Object service, Object arg1, Object arg2, Object arg3, int kind) {
        super();
        this.kind = kind;
        this.service = service;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }
}
