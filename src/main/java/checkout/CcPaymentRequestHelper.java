/*
 * Builds the card-payment order request. The constructor captures each checkout value, and
 * createNetworkRequest packs them into a ProcessOrderRequest and sends it through
 * processCcPaymentRo on the repository's ApiService. Unlike the other order helper, no separate
 * token argument goes to the API call. dbQuery returns null and isFromDb returns FALSE, so the
 * helper offers no locally stored result.
 */
package checkout;

import com.belrator.android.network.ApiService;
import com.belrator.android.network.entity.PayuTokenEntity;
import com.belrator.android.network.helper.RequestHelper;
import com.belrator.android.network.request.ProcessOrderRequest;

import kotlin.coroutines.Continuation;
import app.basket.actions.CheckoutApiRepository;

import java.util.ArrayList;

public final class CcPaymentRequestHelper extends RequestHelper {
    public final Integer cardType;
    public final Integer address;
    public final Integer cardNumber;
    public final ArrayList productIds;
    public final Integer campaignId;
    public final Integer installmentCount;
    public final String billingAddress;
    public final String cardHolder;
    public final String expiryDate;
    public final Boolean isThreeD;
    /**
     * A primitive int, unlike installmentCount, so it is never null; it is boxed when placed into
     * the request.
     */
    public final int installment;
    public final String cardToken;
    public final String cityCode;
    public final String code;
    public final String orderToken;
    public final String orderNote;
    public final ArrayList myMpPaymentList;
    public final PayuTokenEntity payuTokenEntity;
    public final String payuToken;
    /**
     * Only its apiService field is used, to issue the call.
     */
    public final CheckoutApiRepository apiHolder;

    public CcPaymentRequestHelper(Integer cardType, Integer address, Integer cardNumber, ArrayList productIds, Integer campaignId, Integer installmentCount, String billingAddress, String cardHolder, String expiryDate, Boolean isThreeD, int installment, String cardToken, String cityCode, String code, String orderToken, String orderNote, ArrayList myMpPaymentList, PayuTokenEntity payuTokenEntity, String payuToken, CheckoutApiRepository apiHolder) {
        super();
        this.cardType = cardType;
        this.address = address;
        this.cardNumber = cardNumber;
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
        this.payuTokenEntity = payuTokenEntity;
        this.payuToken = payuToken;
        this.apiHolder = apiHolder;
    }

    @Override
    public final Object createNetworkRequest(Continuation continuation) {
        // cardNumber fills the eighth slot, which the other order helper leaves null.
        // payuTokenEntity and payuToken fill the last two slots.
        ProcessOrderRequest processOrderRequest = new ProcessOrderRequest(this.cardType, this.address, null, null, null, null, null, this.cardNumber, this.productIds, null, null, null, this.campaignId, this.installmentCount, null, null, null, null, this.billingAddress, this.cardHolder, this.expiryDate, this.isThreeD, new Integer(this.installment), this.cardToken, this.cityCode, this.code, this.orderToken, this.orderNote, this.myMpPaymentList, this.payuTokenEntity, this.payuToken);
        ApiService apiService = (this.apiHolder).apiService;
        // The helper returns whatever the suspending ApiService call yields through the
        // continuation, with no handling of its own.
        return apiService.processCcPaymentRo(processOrderRequest, continuation);
    }

    @Override
    public final Object dbQuery(Continuation continuation) {
        return null;
    }

    @Override
    public final Object isFromDb(Continuation continuation) {
        // Constant FALSE: nothing is read from a local store for this request.
        return Boolean.FALSE;
    }
}
