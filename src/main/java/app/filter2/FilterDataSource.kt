/*
 * Wraps three product queries for the filter feature. Each suspend method builds a request helper
 * from its arguments plus this source and runs it through RequestHelper.loadRequest with the
 * loader on and re-submit off. Each returns the untyped result for callers to match against
 * DataHolder. The source also carries a context, an ApiService, a mode and a mutable request.
 */
package app.filter2

import android.content.Context
import com.belrator.android.base.BaseViewModel
import com.belrator.android.network.ApiService
import com.belrator.android.network.INetworkResponseHandling
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.model.product.Filter
import com.belrator.android.network.request.BaseRequest
import app.productlist.background.AllProductsRequestHelper
import app.productlist.background.DeeplinkProductsRequestHelper
import app.productlist.background.ProductsRequestHelper

class FilterDataSource constructor(
    @JvmField val context: Context,
    @JvmField val apiService: ApiService,
    val mode: Int
) {

    /**
     * Reads and writes the backing field directly in every mode.
     */
    var request: BaseRequest? = null
        get() {
            return when (mode) {
                1 -> field
                else -> field
            }
        }
        set(request) {
            when (mode) {
                1 -> field = request
                else -> field = request
            }
        }

    suspend fun fetchFiltersProducts(
        page: Int?,
        categoryId: Int?,
        colorCodes: Boolean?,
        errorCode: String?,
        actionCode: ArrayList<Filter>?,
        forGrid: Boolean,
        forStore: Boolean,
        networkResponse: INetworkResponseHandling,
        pn: Int?,
        ps: Int?,
    ): Any? {
        // AllProductsRequestHelper takes these in a different order than the parameters list them:
        // categoryId, colorCodes, forGrid, forStore, page, errorCode, pn, ps, actionCode, then
        // this source. Any change to either signature must keep that mapping.
        return RequestHelper.loadRequest(
            dataProvider = AllProductsRequestHelper(
                categoryId,
                colorCodes,
                forGrid,
                forStore,
                page,
                errorCode,
                pn,
                ps,
                actionCode,
                this
            ),
            networkResponse = networkResponse,
            withLoader = true,
            reSubmit = false
        )
    }
    suspend fun fetchSearchItems(
        popupMsg:String?,
        couponCode:String?,
        categoryId: Int?,
        levelDetail:Int?,
        categoryName:Int?,
        description:Int,
        colorCodes:String?,
        filters: ArrayList<Filter>,
        errorCode: String?,
        networkResponse: BaseViewModel
    ): Any? {
        // The positional order differs from the parameters. description comes first, then
        // colorCodes, filters, errorCode, popupMsg, couponCode, categoryId, levelDetail,
        // categoryName and this source. Reordering parameters here therefore needs matching care
        // in the helper call.
        return RequestHelper.loadRequest(
            DeeplinkProductsRequestHelper(
                description,
                colorCodes,
                filters,
                errorCode,
                popupMsg,
                couponCode,
                categoryId,
                levelDetail,
                categoryName,
                this
            ),
            networkResponse,
            true, false
        )
    }
    /** Loads one page of products for a single category. */
    suspend fun fetchProducts(
        categoryId: Int?,
        page: Int,
        colorCodes: String?,
        filters: ArrayList<Filter>,
        isDiscountParam: Boolean,
        forStore: Boolean,
        networkResponse: INetworkResponseHandling,
        minPrice: Int?,
        maxPrice: Int?,
    ): Any? {
        // minPrice and maxPrice follow the two Boolean flags, and this source plus the constant 1
        // close the helper's argument list.
        return RequestHelper.loadRequest(
            ProductsRequestHelper(
                categoryId, page, colorCodes,
                filters,
                isDiscountParam, forStore,
                minPrice, maxPrice,
                this, 1
            ),
            networkResponse,
            true,
            false
        )
    }
}
