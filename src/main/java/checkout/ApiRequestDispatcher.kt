/*
 * Sends one backend call per instance, with the call chosen by the integer requestType fixed at
 * construction and made against whichever repository or holder arrives as source. The create
 * method casts source to the owner of the needed apiService and payload to the request body,
 * builds or fills that body where needed, and returns the BaseEntity result. The product-listing
 * branches also store their request on the FilterDataSource, and they may switch to a CDN GET
 * endpoint when config enables it. Nothing is read from a database: dbQuery gives null and
 * isFromDb gives false.
 */
package checkout

import android.content.Context

import com.belrator.android.model.commententity.CommentOrOptionSummaryRequest
import com.belrator.android.network.entity.BaseEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.AddressRequest
import com.belrator.android.network.request.AllProductsRequest
import com.belrator.android.network.request.CampaignProductsRequest
import com.belrator.android.network.request.CompleteCorvusPaymentRequest
import com.belrator.android.network.request.CountiesRequest
import com.belrator.android.network.request.CreditCardInstallmentRequest
import com.belrator.android.network.request.DeleteAccountRequest
import com.belrator.android.network.request.DeleteAddressRequest
import com.belrator.android.network.request.DeleteCommentRequest
import com.belrator.android.network.request.DeliveryOptionRequest
import com.belrator.android.network.request.FindBodySizeRequest
import com.belrator.android.network.request.ForgotPasswordRequest
import com.belrator.android.network.request.GeoBlockingRequest
import com.belrator.android.network.request.InsertCustomerWithoutLoginRequest
import com.belrator.android.network.request.InsertDeliveryStoreAddressRequest
import com.belrator.android.network.request.InsertUpdateCommentRequest
import com.belrator.android.network.request.NeighborhoodRequest
import com.belrator.android.network.request.PolicyApproveRequest
import com.belrator.android.network.request.PrePasswordRequest
import com.belrator.android.network.request.ProcessOrderCCRequest
import com.belrator.android.network.request.SearchProductsRequest
import com.belrator.android.network.request.ShippingCompanyOptionsRequest
import com.belrator.android.network.request.ValidatePasswordRequest
import com.belrator.android.network.request.WareHouseCountiesRequest

import app.basket.actions.CheckoutApiRepository
import app.home.data.HomeRemoteSource
import app.solvavo.StoreApiRepository
import app.checkout.deliverypoint.ApiRequestRunner
import app.backpress.ApiServiceProvider
import app.activity.ApiServiceHolder
import config.ConfigHelper
import app.filter2.FilterDataSource
import app.insider.RequestParamsBuilder

/**
 * Runs one network call chosen by requestType. Each branch casts source and payload to the types
 * it needs, so a mismatched pair throws ClassCastException when the request is created. Any
 * requestType not listed falls through to valvaLixTypes with a String payload.
 */
class ApiRequestDispatcher(
    private val requestType: Int,
    private val source: Any,
    private val payload: Any?,
) : RequestHelper<BaseEntity>() {
    /**
     * Each when branch is an expression, so the apiService result of the chosen branch becomes the
     * return value. A wrong source or payload type surfaces as an exception thrown from this
     * suspend call, not as a null result.
     */
    override suspend fun createNetworkRequest(): BaseEntity? = when (requestType) {
        0 -> (source as CheckoutApiRepository).apiService.completeCorvusPayment(
            payload as CompleteCorvusPaymentRequest,
        )
        1 -> (source as CheckoutApiRepository).apiService.deleteAddress(
            payload as DeleteAddressRequest,
        )
        2 -> (source as CheckoutApiRepository).apiService.getCCPaymentInstallments(
            payload as CreditCardInstallmentRequest,
        )
        // The region id is read from shared preferences under DEFAULT_REGION_ID. A missing value,
        // an empty value or the text "null" all become "1", so a fresh install asks for region 1.
        // Any other non-numeric text makes toInt throw NumberFormatException. The payload must be
        // an Int and becomes the second constructor argument.
        3 -> (source as CheckoutApiRepository).apiService.getDeliveryOptions(
            DeliveryOptionRequest(
                source.context.getSharedPreferences("", Context.MODE_PRIVATE)
                    .getString("DEFAULT_REGION_ID", "1")
                    .let { if (it == "null" || it == null || it == "") "1" else it }
                    .toInt(),
                payload as Int,
            ),
        )
        4 -> (source as CheckoutApiRepository).apiService.shippingCompanyOptions(
            payload as ShippingCompanyOptionsRequest,
        )
        5 -> (source as ApiRequestRunner).apiService.insertDeliveryStoreCustomerAddress(
            payload as InsertDeliveryStoreAddressRequest,
        )
        6 -> (source as ApiRequestRunner).apiService.insertGlobalAddress(
            payload as AddressRequest,
        )
        7 -> (source as ApiRequestRunner).apiService.prePassword(
            payload as PrePasswordRequest,
        )
        8 -> (source as ApiRequestRunner).apiService.validatePassword(
            payload as ValidatePasswordRequest,
        )
        9 -> {
            val dataSource = source as FilterDataSource
            val request = payload as CampaignProductsRequest
            // The source is given the same request object that is then sent, so this must run
            // before campaignProducts.
            dataSource.request = request
            dataSource.apiService.campaignProducts(request)
        }
        10 -> {
            val dataSource = source as FilterDataSource
            val request = payload as AllProductsRequest
            // The request is stored on the data source before its email is set, and it is the same
            // object. The email written on the next lines is therefore visible through
            // dataSource.request as well.
            dataSource.request = request
            val context = dataSource.context
            // The email is set before the endpoint is chosen, so both the CDN query string and the
            // POST body carry it.
            request.email = ConfigHelper.getEmail(context)
            // This maps the screen density to a label used only when building the CDN parameters.
            // Only exact values of 160, 240, 320 and 640 get their own label, so a 480 dpi screen
            // and a 213 dpi screen both get "3X".
            val density = when (context.resources.displayMetrics.densityDpi) {
                160 -> "1X"
                240 -> "15X"
                320 -> "2X"
                640 -> "4X"
                else -> "3X"
            }
            val paramsBuilder = RequestParamsBuilder(2)
            // This is false when getConfig returns null, so a missing config always takes the POST
            // path.
            val cdnModeActive = ConfigHelper.getConfig(context)?.cdnModeActive == true
            val apiService = dataSource.apiService
            // The CDN endpoint takes the request as a query string, so it is only used while that stays short
            if (cdnModeActive && paramsBuilder.build(request, density).length < 7500) {
                // The parameter string is built again from the same request and density, so it
                // equals the string whose length was checked. For example, a 7,499-character
                // string goes to the CDN, while a 7,500-character one falls back to the POST
                // below.
                apiService.getAllProducts(
                    "https://mobileapp.store.example/mobile/apigateway/api/v2/getAllProductsByProductGroup.json",
                    paramsBuilder.build(request, density),
                )
            } else {
                // This path is reached when CDN mode is off or the parameter string is 7,500
                // characters or longer, and it sends the request object as the body.
                apiService.getAllProducts(request)
            }
        }
        11 -> {
            val dataSource = source as FilterDataSource
            // The nullable cast lets a null payload through. Every later use substitutes a fresh
            // SearchProductsRequest, but dataSource.request is still set to null.
            val request = payload as SearchProductsRequest?
            dataSource.request = request
            val context = dataSource.context
            val density = when (context.resources.displayMetrics.densityDpi) {
                160 -> "1X"
                240 -> "15X"
                320 -> "2X"
                640 -> "4X"
                else -> "3X"
            }
            val paramsBuilder = RequestParamsBuilder(2)
            val cdnModeActive = ConfigHelper.getConfig(context)?.cdnModeActive == true
            val apiService = dataSource.apiService
            // The CDN endpoint takes the request as a query string, so it is only used while that stays short
            if (cdnModeActive && paramsBuilder.build(request ?: SearchProductsRequest(), density).length < 7500) {
                apiService.getSearchProducts(
                    "https://mobileapp.store.example/mobile/apigateway/api/v3/searchProducts.json",
                    paramsBuilder.build(request ?: SearchProductsRequest(), density),
                )
            } else {
                // Here the email is attached only on the POST path, so the CDN query string above
                // is built without it. When request is null the safe call does nothing, and the
                // default request sent on the next line gets no email from this line.
                request?.email = ConfigHelper.getEmail(context)
                apiService.searchProducts(request ?: SearchProductsRequest())
            }
        }
        12 -> (source as CheckoutApiRepository).apiService.findBodySize(
            payload as FindBodySizeRequest,
        )
        // Types 13, 18 and 28 each wrap a String payload in a ForgotPasswordRequest and send it
        // through a CheckoutApiRepository.
        13 -> (source as CheckoutApiRepository).apiService.forgotPassword(
            ForgotPasswordRequest(payload as String),
        )
        14 -> (source as CheckoutApiRepository).apiService.insertCustomerWithoutLogin(
            payload as InsertCustomerWithoutLoginRequest,
        )
        15 -> (source as HomeRemoteSource).apiService.getGeoBlockingPhoneRules(
            payload as GeoBlockingRequest,
        )
        // The List<Int> cast is unchecked. A list with other element types passes this line and
        // fails only where its elements are read.
        16 -> (source as HomeRemoteSource).apiService.getSearchOptionSummary(
            CommentOrOptionSummaryRequest.newInstance(payload as List<Int>),
        )
        17 -> (source as StoreApiRepository).apiService.getWareHouseSelectableCounties(
            payload as WareHouseCountiesRequest,
        )
        18 -> (source as CheckoutApiRepository).apiService.forgotPassword(
            ForgotPasswordRequest(payload as String),
        )
        19 -> (source as ApiServiceProvider).apiService.insertCustomerPolicyApprove(
            payload as PolicyApproveRequest,
        )
        20 -> (source as StoreApiRepository).apiService.deleteAddress(
            payload as DeleteAddressRequest,
        )
        // The payload is a bare Int passed straight to the service, with no request wrapper around
        // it.
        21 -> (source as StoreApiRepository).apiService.entityCustomizeByCountryId(payload as Int)
        22 -> (source as StoreApiRepository).apiService.getCounties(payload as CountiesRequest)
        23 -> (source as ApiServiceHolder).apiService.getNeighborhoods(
            payload as NeighborhoodRequest,
        )
        // This sends a CampaignProductsRequest through ApiRequestRunner and, unlike type 9, stores
        // nothing on a data source.
        24 -> (source as ApiRequestRunner).apiService.campaignProducts(
            payload as CampaignProductsRequest,
        )
        25 -> (source as CheckoutApiRepository).apiService.deleteAccount(
            payload as DeleteAccountRequest,
        )
        // This call takes the full endpoint URL as its first argument, next to the body.
        26 -> (source as CheckoutApiRepository).apiService.deleteComment(
            "https://mobileapp.store.example/mobile/apigateway/api/v1/deleteComment.json",
            payload as DeleteCommentRequest,
        )
        27 -> (source as CheckoutApiRepository).apiService.insertUpdate(
            payload as InsertUpdateCommentRequest,
        )
        28 -> (source as CheckoutApiRepository).apiService.forgotPassword(
            ForgotPasswordRequest(payload as String),
        )
        // Any requestType outside 0 to 29, negative values included, reaches the else branch
        // below. That branch needs a CheckoutApiRepository source and a String payload, and
        // casting a null payload to String throws there.
        29 -> (source as CheckoutApiRepository).apiService.processCcPayment(
            payload as ProcessOrderCCRequest,
        )
        else -> (source as CheckoutApiRepository).apiService.valvaLixTypes(payload as String)
    }

    /**
     * No request type has a local copy to read, so this returns null for every instance.
     */
    override suspend fun dbQuery() = null

    /**
     * The when has only an else branch, so every requestType reports false, including the types
     * whose data sources keep the request.
     */
    override suspend fun isFromDb() = when (requestType) {
        else -> false
    }
}
