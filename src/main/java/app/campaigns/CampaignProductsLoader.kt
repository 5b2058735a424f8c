package app.campaigns

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.BaseProductsEntity
import com.belrator.android.network.request.CampaignProductsRequest
import com.belrator.android.ui.profile.campaignlist.CampaignListViewModel

/**
 * Loads the products of a tapped campaign coupon. Only a Success result updates the view model:
 * its sorting options and filters are kept, the item count goes to campaignError (observed as the
 * count) and the products to campaignProducts. Any other result posts nothing.
 */
suspend fun loadCampaignProducts(viewModel: CampaignListViewModel, request: CampaignProductsRequest) {
    val dataHolder = viewModel.repository.loadCampaignProducts(request, viewModel)
    if (dataHolder is DataHolder.Success<*>) {
        val responseBody = dataHolder.body as BaseProductsEntity
        viewModel.campaignList = responseBody.sortingOptions
        viewModel.campaignFilters = responseBody.filters
        viewModel.campaignError.postValue(responseBody.itemCount)
        // Each card's image pager is prepared as the other product lists do before showing it.
        viewModel.campaignProducts.postValue(responseBody.products.orEmpty().onEach { it.configureImageUrlsAndViewPagerHolder() })
    }
}
