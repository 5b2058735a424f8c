/*
 * Requests the refund buyer list and, only on a Success holder, posts its body unchanged to
 * countriesLiveData; other outcomes post nothing.
 */
package ui.profile.refund

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.ui.profile.orderreturnselectcountry.RefundBuyerCountryViewModel

suspend fun RefundBuyerCountryViewModel.loadRefundBuyers() {
    val holder = RequestHelper.loadRequest({ repository.apiService.getCustomerRefundBuyerList() }, this, true)
    if (holder is DataHolder.Success) {
        countriesLiveData.postValue(holder.body)
    }
}
