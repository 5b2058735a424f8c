/*
 * Fetches campaign products by handing an ApiService call to RequestHelper.loadRequest, along with
 * the given view model and the flags true and false, and returns whatever loadRequest returns. The
 * kind value picks the branch.
 */
package app.checkout.deliverypoint

import com.belrator.android.base.BaseViewModel
import com.belrator.android.network.ApiService
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.CampaignProductsRequest

// kind selects which request variant loadCampaignProducts sends.
class ApiRequestRunner(@JvmField val apiService: ApiService, val kind: Int) {
    /**
     * The service call is wrapped in a lambda and is not called here. Whether and when it runs is
     * up to loadRequest.
     */
    suspend fun loadCampaignProducts(
        request: CampaignProductsRequest,
        viewModel: BaseViewModel,
    ) = when (kind) {
        3 -> RequestHelper.loadRequest(
            { apiService.campaignProducts(request) },
            viewModel,
            true,
            false
        )
        else -> RequestHelper.loadRequest(
            { apiService.campaignProducts(request) },
            viewModel,
            true,
            false
        )
    }
}
