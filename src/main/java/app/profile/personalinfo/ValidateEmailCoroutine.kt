/*
 * Asks the API service to check an email address by passing a lambda that calls validateMail to
 * RequestHelper.loadRequest. A DataHolder.Success response has its ValidMailEntity result posted
 * to genderEvent. Any other outcome posts nothing.
 */
package app.profile.personalinfo

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.ValidMailEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.ValidMailRequest
import com.belrator.android.ui.profile.personalinfo.PersonalInfoViewModel

suspend fun ValidateEmailCoroutine(viewModel:PersonalInfoViewModel ,email: String)
{
    val response =
        RequestHelper.loadRequest(
            { viewModel.repository.apiService.validateMail(ValidMailRequest(email)) },
            viewModel,
            true,
            false
        )
    if (response is DataHolder.Success<*>) {
        viewModel.genderEvent.postValue((response.body as ValidMailEntity).result)
    }
}
