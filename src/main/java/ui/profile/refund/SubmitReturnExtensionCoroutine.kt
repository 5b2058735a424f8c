package ui.profile.refund

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.ReturnExtensionRequest
import com.belrator.android.ui.profile.orderreturnselectcountry.RefundBuyerCountryViewModel

/**
 * Only a successful request reaches eventLiveData. On failure nothing is posted and the previous
 * value stays.
 */
suspend fun RefundBuyerCountryViewModel.submitReturnExtension(returnExtensionRequest: ReturnExtensionRequest) {
    val holder = RequestHelper.loadRequest(
        { repository.sendReturnExtension(returnExtensionRequest) }, this, true
    )
    if (holder is DataHolder.Success) {
        eventLiveData.postValue(holder.body)
    }
}
