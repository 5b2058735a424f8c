/*
 * Fetches customer details through repository and, only on success, posts the contained
 * customerDetail on updateLiveData; a failure posts nothing.
 */
package app.profile.personalinfo

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.CustomerDetailEntity
import com.belrator.android.ui.profile.personalinfo.PersonalInfoViewModel

suspend fun PersonalInfoViewModel.loadCustomerDetail() {
    val response = repository.fetchAll(this)
    if (response is DataHolder.Success) updateLiveData.postValue((response.body as CustomerDetailEntity).customerDetail)
}
