package app.campaigns

import androidx.lifecycle.viewModelScope
import app.actions.ServiceRequest
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.GetCustomerCouponsEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.ui.profile.campaignlist.CampaignListViewModel
import kotlinx.coroutines.launch

/** Loads the customer's campaign coupons (the rows the campaign list binds) into campaigns; a failed load posts nothing. */
fun CampaignListViewModel.launchCoroutine() {
    viewModelScope.launch {
        when (val result = RequestHelper.loadRequest(ServiceRequest(repository, 7), this@launchCoroutine, true, false)) {
            is DataHolder.Success -> campaigns.postValue(
                (result.body as GetCustomerCouponsEntity).couponList?.coupons?.campaignCustomerCoupon.orEmpty().filterNotNull())
            else -> {}
        }
    }
}
