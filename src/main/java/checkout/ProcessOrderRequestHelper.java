/*
 * Builds the order request for the two payment paths that take a separate token, and sends it
 * through the repository's ApiService. mode 0 calls processCODPayment; any other mode calls
 * processWalletPayment with the same fields. The token travels beside the request rather than
 * inside it. dbQuery gives null and isFromDb gives FALSE in every mode.
 */
package checkout;

import com.belrator.android.network.ApiService;
import com.belrator.android.network.helper.RequestHelper;
import com.belrator.android.network.request.ProcessOrderRequest;

import kotlin.coroutines.Continuation;
import app.basket.actions.CheckoutApiRepository;

import java.util.ArrayList;

/** ProcessOrderRequestHelper — ödeme/sipariş network helper’ları için kapsamlı parametreli yapı. */
public final class ProcessOrderRequestHelper extends RequestHelper {
    /**
     * Any int is accepted. Only 0 selects processCODPayment; every other value, negatives
     * included, selects processWalletPayment.
     */
    public final int mode;
    public final Integer cardType;
    public final Integer address;
    public final ArrayList productIds;
    public final Integer campaignId;
    public final Integer installmentCount;
    public final String billingAddress;
    public final String cardHolder;
    public final String expiryDate;
    public final Boolean isThreeD;
    /**
     * A primitive, so never null; it is boxed into the twenty-third slot, while installmentCount,
     * which may be null, goes into the fourteenth.
     */
    public final int installment;
    public final String cardToken;
    public final String cityCode;
    public final String code;
    public final String orderToken;
    public final String orderNote;
    public final ArrayList myMpPaymentList;
    public final CheckoutApiRepository apiHolder;
    public final String token;

    public ProcessOrderRequestHelper(Integer cardType, Integer address, ArrayList productIds, Integer campaignId, Integer installmentCount, String billingAddress, String cardHolder, String expiryDate, Boolean isThreeD, int installment, String cardToken, String cityCode, String code, String orderToken, String orderNote, ArrayList myMpPaymentList, CheckoutApiRepository apiHolder, String token, int mode) {
        super();
        this.mode = mode;
        this.cardType = cardType;
        this.address = address;
        this.productIds = productIds;
        this.campaignId = campaignId;
        this.installmentCount = installmentCount;
        this.billingAddress = billingAddress;
        this.cardHolder = cardHolder;
        this.expiryDate = expiryDate;
        this.isThreeD = isThreeD;
        this.installment = installment;
        this.cardToken = cardToken;
        this.cityCode = cityCode;
        this.code = code;
        this.orderToken = orderToken;
        this.orderNote = orderNote;
        this.myMpPaymentList = myMpPaymentList;
        this.apiHolder = apiHolder;
        this.token = token;
    }

    @Override
    public final Object createNetworkRequest(Continuation continuation) {
        // Copied into locals once so both branches read the same values.
        String token = this.token;
        CheckoutApiRepository repo = this.apiHolder;
        int installment = this.installment;
        switch (this.mode) {
            case 0: {
                // Slots this helper does not fill are null.
                ProcessOrderRequest processOrderRequest = new ProcessOrderRequest(cardType, address, null, null, null, null, null, null, productIds, null, null, null, campaignId, installmentCount, null, null, null, null, billingAddress, cardHolder, expiryDate, isThreeD, new Integer(installment), cardToken, cityCode, code, orderToken, orderNote, myMpPaymentList, null, null);
                ApiService apiService = repo.apiService;
                // The token goes first, passed on as it is, null included.
                return apiService.processCODPayment(token, processOrderRequest, continuation);
            }
            default: {
                // This differs from mode 0 only by TRUE in the tenth slot and the endpoint.
                ProcessOrderRequest processOrderRequest2 = new ProcessOrderRequest(cardType, address, null, null, null, null, null, null, productIds, Boolean.TRUE, null, null, campaignId, installmentCount, null, null, null, null, billingAddress, cardHolder, expiryDate, isThreeD, new Integer(installment), cardToken, cityCode, code, orderToken, orderNote, myMpPaymentList, null, null);
                ApiService apiService2 = repo.apiService;
                return apiService2.processWalletPayment(token, processOrderRequest2, continuation);
            }
        }
    }

    @Override
    public final Object isFromDb(Continuation continuation) {
        switch (this.mode) {
            case 0: return Boolean.FALSE;
            default: return Boolean.FALSE;
        }
    }

    @Override
    public final Object dbQuery(Continuation continuation) {
        // No locally stored result exists for either mode.
        return null;
    }
}
