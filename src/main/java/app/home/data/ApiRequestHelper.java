/*
 * Builds the home screen's network call chosen by a request id fixed at construction, and hands
 * the coroutine continuation through to the remote source's api service. Ids 0 to 4 each map to
 * one call that takes only the continuation, and any other id maps to the neighborhood check. Id 5
 * assembles an InitializeRequest from the device's Android ID and from the guid, phone and return
 * type read through ConfigHelper, with rules that decide which of guid and phone is sent. The
 * database hooks do no work.
 */
package app.home.data;

import android.content.Context;
import android.provider.Settings;

import com.belrator.android.network.helper.RequestHelper;
import com.belrator.android.network.request.InitializeRequest;

import config.ConfigHelper;
import kotlin.coroutines.Continuation;
import text.StringUtils;

public final class ApiRequestHelper extends RequestHelper {


    /**
     * Selects one api service call by requestId and returns whatever that call returns, passing
     * the given continuation through unchanged.
     */
    @Override
    public final Object createNetworkRequest(Continuation continuation) {
        int id = requestId;
        HomeRemoteSource source = service;
        switch (id) {
            case 0:
                return source.apiService.clearShoppingCart(continuation);
            case 1:
                return source.apiService.getConfig(continuation);
            case 2:
                return source.apiService.getSupportedCountries(continuation);
            case 3:
                return source.apiService.getCustomerOrderStatusSummary(continuation);
            case 4:
                return source.apiService.getECommerceSummary(continuation);
            case 5: {
                // Android ID read through the secure settings provider; it becomes the fourth
                // InitializeRequest constructor argument.
                String deviceId = Settings.Secure.getString(source.context.getContentResolver(), "android_id");
                Context context = source.context;
                String guid = "";
                // The guid is sent only when it is stored, nonempty and not numerically zero;
                // otherwise it is sent empty. "000" parses to 0, so it is excluded. A stored guid
                // that is not a decimal long is not treated as zero.
                if (ConfigHelper.getGuid(context) != null)
                {
                    String storedGuid = ConfigHelper.getGuid(context);
                    if (!(storedGuid != null && isZeroGuid(storedGuid)))
                    {
                        String currentGuid = ConfigHelper.getGuid(context);
                        if (currentGuid != null && currentGuid.length() != 0)
                        {
                            guid = String.valueOf(ConfigHelper.getGuid(context));
                        }
                    }
                }

                // The stored phone is sent only when it is nonempty and the guid is null, empty or
                // begins with "0". For example, guid "000" sends an empty guid plus the phone,
                // guid "0123" sends both guid and phone, and guid "5" sends the guid with an empty
                // phone.
                String phone = "";
                String storedPhone = ConfigHelper.getPhone(context);
                if (storedPhone != null && storedPhone.length() > 0)
                {
                    String guidValue = ConfigHelper.getGuid(context);
                    if (guidValue == null || guidValue.length() == 0 || StringUtils.startsWith(ConfigHelper.getGuid(context), "0", false))
                    {
                        phone = ConfigHelper.getPhone(context);
                    }
                }

                // A missing return type is sent as an empty string rather than null.
                String returnType = ConfigHelper.getReturnType(context);
                if (returnType == null)
                {
                    returnType = "";
                }

                InitializeRequest initializeRequest = new InitializeRequest(guid, phone, returnType, deviceId);
                return source.apiService.getInitialize(initializeRequest, continuation);
            }
            // Every id outside 0 to 5, negative ones included, falls through to the neighborhood
            // availability call.
            default:
                return source.apiService.isNeighborhoodAvailable(continuation);
        }
    }

    @Override
    public final Object dbQuery(Continuation continuation) {
        return null;
    }

    /**
     * All seven branches return false, so the answer does not depend on requestId.
     */
    @Override
    public final Object isFromDb(Continuation continuation) {
        switch (requestId) {
            case 0:
                return Boolean.FALSE;
            case 1:
                return Boolean.FALSE;
            case 2:
                return Boolean.FALSE;
            case 3:
                return Boolean.FALSE;
            case 4:
                return Boolean.FALSE;
            case 5:
                return Boolean.FALSE;
            default:
                return Boolean.FALSE;
        }
    }

    /**
     * True only for a string that parses as a decimal long equal to zero, such as "0", "000" or
     * "-0"; any string that fails to parse returns false.
     */
    private static boolean isZeroGuid(String value) {
        try {
            return Long.parseLong(value) == 0L;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public ApiRequestHelper(HomeRemoteSource homeremotesource, int i) {
        super();
        requestId = i;
        service = homeremotesource;
    }

    public final int requestId;
    public final HomeRemoteSource service;
}
