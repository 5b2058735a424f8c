/*
 * Sends a password validation request and reports the outcome. A confirmed result is posted to
 * resendEvent, and any other successful body posts the localized codeError text to smsCodeResult.
 * A non-success response leaves both streams untouched.
 */
package app.sms.register

import android.content.res.Resources
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.ValidatePasswordRequest
import com.belrator.android.ui.dialogfragment.SmsViewModel
import app.common.AppUtils
import ro.belrator.global.R

suspend fun SmsViewModel.validatePassword(validation: ValidatePasswordRequest, resources: Resources) {
    val response = RequestHelper.loadRequest(
            { repository.apiService.validatePassword(validation) },
            this,
            true,
            false)
    when (response) {
        is DataHolder.Success -> {
            val successEntity = response.body
            // anything other than an explicit confirmation counts as a wrong code
            val isRejected = successEntity?.result?.isConfirmed != true
            if(isRejected) smsCodeResult.postValue(AppUtils.getLocalizedStringFromResources(resources, R.string.codeError))
            else resendEvent.postValue(successEntity)
        }
        else -> {}
    }
}
