/*
 * Request helper for pick-point lookups. Kind 0 calls getPickPoints and any other kind calls
 * getPickUpPoints, both with the same PickPointRequest. isFromDb answers false for every kind, and
 * dbQuery yields null.
 */
package app.checkout.deliverypoint;

import com.belrator.android.network.helper.RequestHelper;
import com.belrator.android.network.request.PickPointRequest;

import kotlin.coroutines.Continuation;

public final class PickPointsRequestHelper extends RequestHelper {
    /**
     * 0 selects getPickPoints; every other value selects getPickUpPoints.
     */
    public final int kind;
    public final PickPointRequest request;
    public final ApiRequestRunner service;

    @Override
    public final Object createNetworkRequest(Continuation continuation2) {
        switch (kind) {
            case 0:
                ApiRequestRunner apiRequestRunner = service;
                PickPointRequest pickPointRequest = request;
                return apiRequestRunner.apiService.getPickPoints(pickPointRequest, continuation2);
            default:
                ApiRequestRunner apiRequestRunner2 = service;
                PickPointRequest pickPointRequest2 = request;
                return apiRequestRunner2.apiService.getPickUpPoints(pickPointRequest2, continuation2);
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
            default:
                return Boolean.FALSE;
        }
    }

    /**
     * The int argument becomes kind. The request object is passed unchanged to whichever API call
     * kind selects.
     */
    public PickPointsRequestHelper(ApiRequestRunner apiRequestRunner, PickPointRequest pickPointRequest, int i) {
        super();
        this.kind = i;
        this.service = apiRequestRunner;
        this.request = pickPointRequest;
    }
}
