package app.campaigns

import androidx.lifecycle.viewModelScope
import app.actions.ServiceRequest
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.QuaroVioEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.ui.profile.campaignlist.CampaignListViewModel
import kotlinx.coroutines.launch

/** Loads the campaign coupons into campaigns; a failed load posts nothing. */
fun CampaignListViewModel.launchCoroutine() {
    viewModelScope.launch {
        when (val result = RequestHelper.loadRequest(ServiceRequest(repository, 14), this@launchCoroutine, true, false)) {
            is DataHolder.Success -> campaigns.postValue((result.body as QuaroVioEntity).couponList.orEmpty())
            else -> {}
        }
    }
}
