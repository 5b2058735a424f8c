/*
 * Turns an integer kind into one API call, building any request body first. createNetworkRequest
 * casts owner to the class that kind expects and calls that owner's ApiService, so a mismatched
 * owner throws ClassCastException. dbQuery returns null and isFromDb returns false for every kind,
 * so no branch reports a database source. Kinds 0 to 18 each have their own case, and any other
 * value falls through to the getTutorials call.
 */
package app.actions;

import android.content.Context;
import android.provider.Settings;

import com.belrator.android.network.ApiService;
import com.belrator.android.network.helper.RequestHelper;
import com.belrator.android.network.request.DeliveryMethodsRequest;
import com.belrator.android.network.request.EvaluationRequest;
import com.belrator.android.network.request.InitializeRequest;
import com.belrator.android.network.request.Model;
import com.belrator.android.network.request.SearchField;

import app.activity.ApiServiceHolder;
import app.backpress.ApiServiceProvider;
import app.basket.actions.CheckoutApiRepository;
import app.checkout.deliverypoint.ApiRequestRunner;
import app.solvavo.StoreApiRepository;

import util.ViewUtils;

import text.StringUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import config.ConfigHelper;

/**
 * Network request whose {@code kind} selects which API call is made on {@code owner}.
 */
public final class ServiceRequest extends RequestHelper {
    /**
     * Chooses the branch in createNetworkRequest and, with it, the class that owner must be; e.g.
     * kind 0 needs a ServiceContainer and kind 4 a CheckoutApiRepository.
     */
    public final int kind;
    /**
     * Held as Object and cast per kind, so the pairing with kind is only checked at run time.
     */
    public final Object owner;

    public ServiceRequest(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // com.belrator.android.network.helper.RequestHelper
    public final Object dbQuery(Continuation continuation2) {
        // No local query exists for any kind; the value is always null.
        return null;
    }

    @Override // com.belrator.android.network.helper.RequestHelper
    public final Object isFromDb(Continuation continuation2) {
        // Each case, and the default, gives false, so kind has no effect on this result.
        switch (this.kind) {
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
            case 6:
                return Boolean.FALSE;
            case 7:
                return Boolean.FALSE;
            case 8:
                return Boolean.FALSE;
            case 9:
                return Boolean.FALSE;
            case 10:
                return Boolean.FALSE;
            case 11:
                return Boolean.FALSE;
            case 12:
                return Boolean.FALSE;
            case 13:
                return Boolean.FALSE;
            case 14:
                return Boolean.FALSE;
            case 15:
                return Boolean.FALSE;
            case 16:
                return Boolean.FALSE;
            case 17:
                return Boolean.FALSE;
            case 18:
                return Boolean.FALSE;
            default:
                return Boolean.FALSE;
        }
    }

    @Override // com.belrator.android.network.helper.RequestHelper
    public final Object createNetworkRequest(Continuation continuation2) {
        ApiService apiService;
        // Each case reads apiService from its owner, except case 2, which reads apiService2 from a
        // StoreApiRepository.
        switch (this.kind) {
            case 0:
                // Kind 0 fetches the localization source through the ServiceContainer's client.
                apiService = ((ServiceContainer) this.owner).apiService;
                return apiService.getLocalizationSource(continuation2);
            case 1:
                apiService = ((CheckoutApiRepository) this.owner).apiService;
                return apiService.getCustomerDetails(continuation2);
            case 2:
                apiService = ((StoreApiRepository) this.owner).apiService2;
                return apiService.getWareHouseSelectableCities(continuation2);
            case 3:
                apiService = ((ApiRequestRunner) this.owner).apiService;
                return apiService.getConfig(continuation2);
            case 4:
                CheckoutApiRepository checkoutApiRepository = (CheckoutApiRepository) this.owner;
                // Read from Settings.Secure; a null value fails the non-null check before the
                // request is built.
                String androidId = Settings.Secure.getString(checkoutApiRepository.context.getContentResolver(), "android_id");
                Context context = checkoutApiRepository.context;
                // A stored customer id is sent only when it is present and not zero.
                String customerId = "";
                if (ConfigHelper.getCustomerId(context) != null) {
                    String storedId = ConfigHelper.getCustomerId(context);
                    // Long.parseLong throws NumberFormatException for a non-numeric stored id. For
                    // example, a stored "0" leaves customerId empty, while a stored "12345" sends
                    // "12345".
                    if (!(storedId != null && Long.parseLong(storedId) == 0L)) {
                        String currentId = ConfigHelper.getCustomerId(context);
                        if (currentId != null && currentId.length() != 0) {
                            customerId = String.valueOf(ConfigHelper.getCustomerId(context));
                        }
                    }
                }
                // The guest id is sent only when there is no real customer id.
                String guestId = "";
                String storedGuestId = ConfigHelper.getGuestCustomerId(context);
                if (storedGuestId != null && storedGuestId.length() > 0) {
                    String currentId = ConfigHelper.getCustomerId(context);
                    // With a stored guest id "g1" and a customer id that is null, empty or matches
                    // "0", guestId becomes "g1"; with customer id "12345", guestId stays empty.
                    if (currentId == null || currentId.length() == 0 || StringUtils.matches(ConfigHelper.getCustomerId(context), "0", false)) {
                        guestId = ConfigHelper.getGuestCustomerId(context);
                        Intrinsics.checkNotNull(guestId);
                    }
                }
                String storedToken = ConfigHelper.getClientToken(context);
                // A missing client token is sent as an empty string.
                String clientToken = storedToken != null ? storedToken : "";
                Intrinsics.checkNotNullExpressionValue(androidId, "guideKey");
                // The arguments are, in order, the customer id, guest id, client token and device
                // id.
                InitializeRequest initializeRequest = new InitializeRequest(customerId, guestId, clientToken, androidId);
                apiService = checkoutApiRepository.apiService;
                return apiService.getInitialize(initializeRequest, continuation2);
            case 5:
                apiService = ((ApiServiceProvider) this.owner).apiService;
                return apiService.getPrivacyContract(continuation2);
            case 6:
                DeliveryMethodsRequest deliveryMethodsRequest = new DeliveryMethodsRequest();
                // The request is limited to delivery method 1.
                deliveryMethodsRequest.setDeliveryMethod(1);
                apiService = ((ApiServiceHolder) this.owner).apiService;
                return apiService.getAddressList(deliveryMethodsRequest, continuation2);
            case 7:
                apiService = ((ApiRequestRunner) this.owner).apiService;
                return apiService.getCustomerCoupons(continuation2);
            case 8:
                apiService = ((CheckoutApiRepository) this.owner).apiService;
                return apiService.isCustomerPolicyApprove(continuation2);
            case 9:
                apiService = ((ApiServiceProvider) this.owner).apiService;
                return apiService.customerCoupons(continuation2);
            case 10:
                CheckoutApiRepository checkoutApiRepository2 = (CheckoutApiRepository) this.owner;
                // The filter is a single customerId search field holding the stored customer id as
                // text.
                EvaluationRequest evaluationRequest = new EvaluationRequest(new Model(ViewUtils.listOf(new SearchField("customerId", String.valueOf(ConfigHelper.getCustomerId(checkoutApiRepository2.context))))));
                apiService = checkoutApiRepository2.apiService;
                return apiService.getEvaluation(evaluationRequest, continuation2);
            case 11:
                apiService = ((CheckoutApiRepository) this.owner).apiService;
                return apiService.helpContents(continuation2);
            case 12:
                apiService = ((CheckoutApiRepository) this.owner).apiService;
                return apiService.contactTopics(continuation2);
            case 13:
                apiService = ((ApiServiceHolder) this.owner).apiService;
                return apiService.getWalletTransactions(continuation2);
            case 14:
                apiService = ((ApiRequestRunner) this.owner).apiService;
                return apiService.campaignCoupons(continuation2);
            case 15:
                apiService = ((ApiServiceHolder) this.owner).apiService;
                return apiService.getOrderReturnList(continuation2);
            case 16:
                apiService = ((ApiRequestRunner) this.owner).apiService;
                return apiService.getCustomerRefundBuyerList(continuation2);
            case 17:
                apiService = ((CheckoutApiRepository) this.owner).apiService;
                // Kind 17 makes the same call on the same owner type as kind 1.
                return apiService.getCustomerDetails(continuation2);
            case 18:
                apiService = ((ApiServiceProvider) this.owner).apiService;
                return apiService.getStoreCities(continuation2);
            default:
                // Reached by every kind outside 0 to 18, including negative values.
                apiService = ((CheckoutApiRepository) this.owner).apiService;
                return apiService.getTutorials(continuation2);
        }
    }
}
