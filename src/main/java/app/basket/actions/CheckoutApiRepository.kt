/*
 * Builds network requests for several screens from one class. The constructor's kind decides which
 * request helper each fetch method creates, and every fetch passes that helper, the caller's view
 * model, true and false to RequestHelper.loadRequest and returns its DataHolder. Some kind
 * constants share values, so one kind value selects different requests in different methods. The
 * companion's static methods take the repository explicitly and submit order and card payment
 * requests, while createPayuToken calls the API service directly and wraps the response in a
 * Resource.
 */
package app.basket.actions

import android.content.Context
import app.account.LoginRequestHelper
import app.actions.ServiceRequest
import app.guestcheckout.listeners.LoginRequestHelper as GuestLoginRequestHelper
import app.productdetail.ProductDetailRequestHelper
import app.productdetail.ProductFavoriteRequest
import app.share.CartAddRequestHelper
import app.share.FavoriteListRequestHelper
import app.share.FavoriteToggleRequestHelper
import app.share.MultiSourceRequestHelper
import checkout.ApiRequestDispatcher
import checkout.CcPaymentRequestHelper
import checkout.ProcessOrderRequestHelper
import com.belrator.android.base.BaseViewModel
import com.belrator.android.network.ApiService
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.PayuTokenEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.helper.Resource
import com.belrator.android.network.request.PayuCreateTokenRequest
import com.belrator.android.ui.checkout.CheckoutViewModel

/**
 * Repository shared by several screens; [kind] selects which request each call builds.
 */
class CheckoutApiRepository(
    @JvmField val context: Context,
    @JvmField val apiService: ApiService,
    val kind: Int
) {
    /**
     * Same as the primary constructor with the first two parameters swapped, so callers may pass
     * the API service before the context.
     */
    constructor(apiService: ApiService, context: Context, kind: Int) : this(context, apiService, kind)

    /**
     * Kind 0 builds ServiceRequest with 1; every other kind, including 6, 9 and 10, builds it with
     * 17.
     */
    suspend fun fetchAll(model: BaseViewModel): DataHolder<*>? = when (kind) {
        KIND_HOME -> RequestHelper.loadRequest(ServiceRequest(this, 1), model, true, false)
        else      -> RequestHelper.loadRequest(ServiceRequest(this, 17), model, true, false)
    }

    /**
     * Kinds 0 and 6 build the same favourite toggle request with flag 0; any other kind, such as
     * 7, uses ProductFavoriteRequest instead.
     */
    suspend fun fetchItemById(itemId: Int, model: BaseViewModel): DataHolder<*>? = when (kind) {
        KIND_HOME    -> RequestHelper.loadRequest(FavoriteToggleRequestHelper(this, itemId, 0), model, true, false)
        KIND_FAV_TOGGLE -> RequestHelper.loadRequest(FavoriteToggleRequestHelper(this, itemId, 0), model, true, false)
        else         -> RequestHelper.loadRequest(ProductFavoriteRequest(this, itemId, 0), model, true, false)
    }

    /**
     * The helper receives c and d before a and b, so callers must follow this method's parameter
     * order, not the helper's; only the trailing flag varies, 0 for kind 6 and 1 otherwise.
     */
    suspend fun fetchPagedList(a: Int, b: Int, c: Int, d: Int, model: BaseViewModel): DataHolder<*>? {
        return when (kind) {
            KIND_FAV_TOGGLE -> RequestHelper.loadRequest(CartAddRequestHelper(c, d, a, b, this, 0), model, true, false)
            else          -> RequestHelper.loadRequest(CartAddRequestHelper(c, d, a, b, this, 1), model, true, false)
        }
    }

    /**
     * Kind 6 loads FavoriteListRequestHelper, kind 7 loads MultiSourceRequestHelper, and any other
     * kind falls back to ProductDetailRequestHelper with flag 1.
     */
    suspend fun fetchRange(a: Int, b: Int, model: BaseViewModel): DataHolder<*>? = when (kind) {
        KIND_FAV_LIST  -> RequestHelper.loadRequest(FavoriteListRequestHelper(a, b, this), model, true, false)
        KIND_WALLET    -> RequestHelper.loadRequest(MultiSourceRequestHelper(a, b, this), model, true, false)
        else           -> RequestHelper.loadRequest(ProductDetailRequestHelper(a, b, this, 1), model, true, false)
    }

    /**
     * The dispatcher's first argument selects the call: 13 for kind 9, 18 for kind 10 and 28 for
     * every other kind, with code passed through unchanged.
     */
    suspend fun fetchByCode(code: String, model: BaseViewModel): DataHolder<*>? = when (kind) {
        KIND_DELETE_ADDRESS -> RequestHelper.loadRequest(
            ApiRequestDispatcher(13, this, code), model, true, false
        )

        KIND_DELETE_CARD    -> RequestHelper.loadRequest(
            ApiRequestDispatcher(18, this, code), model, true, false
        )

        else                -> RequestHelper.loadRequest(
            ApiRequestDispatcher(28, this, code), model, true, false
        )
    }

    /**
     * Kind 9 uses the guest checkout login helper and other kinds the account login helper; both
     * receive the two strings as given, nulls included, with flag 0.
     */
    suspend fun fetchByPair(pair: String?, pair2: String?, model: BaseViewModel): DataHolder<*>? = when (kind) {
        KIND_GUEST_LOGIN -> RequestHelper.loadRequest(
            GuestLoginRequestHelper(this, pair, pair2, 0),
            model, true, false
        )
        else -> RequestHelper.loadRequest(LoginRequestHelper(this, pair, pair2, 0), model, true, false)
    }

    /**
     * Identical to fetchByPair except that both helpers receive flag 1 instead of 0.
     */
    suspend fun fetchByPairAlt(pair: String?, pair2: String?, model: BaseViewModel): DataHolder<*>? = when (kind) {
        KIND_GUEST_LOGIN -> RequestHelper.loadRequest(
            GuestLoginRequestHelper(this, pair, pair2, 1),
            model, true, false
        )

        else -> RequestHelper.loadRequest(LoginRequestHelper(this, pair, pair2, 1), model, true, false)
    }

    suspend fun createPayuToken(request: PayuCreateTokenRequest): Resource<PayuTokenEntity?> {
        // A fixed absolute URL is passed as the first argument instead of a path relative to the
        // service.
        val response = apiService.payuCreateCtoken("https://api.paymentsos.com/tokens", request)
        val body = response.body()
        // Data is kept only when the call succeeded and has a body; a successful status with an
        // empty body still becomes an error.
        val data: PayuTokenEntity? = if (body != null && response.isSuccessful) body else null
        return if (data != null) {
            Resource.success(data)
        } else {
            // The error carries the response's status message and no data.
            val msg = response.message()
            Resource.error(msg, null)
        }
    }

    companion object {
        /**
         * Used by fetchAll and fetchItemById; in the other fetch methods kind 0 reaches only the
         * fallback branch.
         */
        private const val KIND_HOME = 0
        /**
         * Shares the value 9 with KIND_GUEST_LOGIN, so a repository of kind 9 takes this branch in
         * fetchByCode and the guest login branch in fetchByPair.
         */
        private const val KIND_DELETE_ADDRESS = 9
        private const val KIND_DELETE_CARD = 10
        private const val KIND_GUEST_LOGIN = 9      // for fetchByPair use case
        private const val KIND_FAV_TOGGLE = 6       // for fetchItemById use case
        /**
         * Same value as KIND_FAV_TOGGLE: kind 6 takes the toggle branch in fetchItemById, the
         * flag-0 branch in fetchPagedList and the favourite list branch in fetchRange.
         */
        private const val KIND_FAV_LIST = 6
        private const val KIND_WALLET = 7

        /**
         * Static for Java callers; builds ProcessOrderRequestHelper with the literal
         * "SHIPPING_ADDRESS", false and trailing flag 0, mapping the many fields by position, so
         * their order must match the helper's constructor.
         */
        @JvmStatic
        suspend fun submitShippingAddress(
            repo: app.basket.actions.CheckoutApiRepository, address: String?, addressDefinition: String?, countryId: Int, deliveryMethod: String?, firstName: String?, lastName: String?, phoneAreaCode: String?, phoneNumber: String?,
            addressEntities: java.util.ArrayList<*>?, addresses: java.util.ArrayList<*>?,
            shippingMethodId: Int?, shippingCompanyId: Int?, shippingAddressCustomerId: Int?, billingAddressCustomerId: Int?,
            mobileApiVersion: String?, checkoutViewModel: CheckoutViewModel
        ): DataHolder<*>? = RequestHelper.loadRequest(
            ProcessOrderRequestHelper(
                billingAddressCustomerId, shippingAddressCustomerId,
                addresses, shippingCompanyId, shippingMethodId, address,
                addressDefinition, "SHIPPING_ADDRESS",
                false, countryId, deliveryMethod, firstName,
                lastName, phoneAreaCode, phoneNumber,
                addressEntities, repo, mobileApiVersion, 0
            ),
            checkoutViewModel, true, false
        )

        /**
         * Builds the same request as submitShippingAddress, including the "SHIPPING_ADDRESS"
         * literal, except that the trailing flag is 1.
         */
        @JvmStatic
        suspend fun submitBillingAddress(
            repo: app.basket.actions.CheckoutApiRepository, address: String?, addressDefinition: String?, countryId: Int, deliveryMethod: String?, firstName: String?, lastName: String?, phoneAreaCode: String?, phoneNumber: String?,
            addressEntities: java.util.ArrayList<*>?, addresses: java.util.ArrayList<*>?,
            shippingMethodId: Int?, shippingCompanyId: Int?, shippingAddressCustomerId: Int?, billingAddressCustomerId: Int?,
            mobileApiVersion: String?, checkoutViewModel: CheckoutViewModel
        ): DataHolder<*>? = RequestHelper.loadRequest(
            ProcessOrderRequestHelper(
                billingAddressCustomerId, shippingAddressCustomerId,
                addresses, shippingCompanyId, shippingMethodId, address,
                addressDefinition, "SHIPPING_ADDRESS",
                false, countryId, deliveryMethod, firstName,
                lastName, phoneAreaCode, phoneNumber,
                addressEntities, repo, mobileApiVersion, 1
            ),
            checkoutViewModel, true, false
        )

        /**
         * Like the address submits but through CcPaymentRequestHelper, which also takes the
         * installment count and the token entity and has no trailing flag.
         */
        @JvmStatic
        suspend fun submitPayuPayment(
            repo: app.basket.actions.CheckoutApiRepository, address: String?, addressDefinition: String?, countryId: Int, deliveryMethod: String?, firstName: String?, lastName: String?, phoneAreaCode: String?, phoneNumber: String?,
            addressEntities: java.util.ArrayList<*>?, addresses: java.util.ArrayList<*>?,
            shippingMethodId: Int?, shippingCompanyId: Int?, shippingAddressCustomerId: Int?, billingAddressCustomerId: Int?,
            payuTokenEntity: PayuTokenEntity?, numberOfInstallments: Int?,
            versionCode: String?, checkoutViewModel: CheckoutViewModel
        ): DataHolder<*>? = RequestHelper.loadRequest(
            CcPaymentRequestHelper(
                billingAddressCustomerId, shippingAddressCustomerId,
                numberOfInstallments, addresses, shippingCompanyId, shippingMethodId, address,
                addressDefinition, "SHIPPING_ADDRESS",
                false, countryId, deliveryMethod, firstName,
                lastName, phoneAreaCode, phoneNumber,
                addressEntities, payuTokenEntity, versionCode, repo
            ),
            checkoutViewModel, true, false
        )
    }
}
