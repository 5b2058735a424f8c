/*
 * Checks an email and phone number before a pre-registration request. Email presence, email format
 * and phone presence are tested in that order. The first failure posts a RegisterErrorMessage
 * tagged with its field to sendCodeResult and stops. A successful response body goes to
 * codeSentEvent, and any other response posts nothing.
 */
package app.sms.register

import android.content.res.Resources
import android.util.Patterns
import app.common.AppUtils
import com.belrator.android.model.register.RegisterErrorMessage
import com.belrator.android.model.register.RegisterFields
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.PreRegisterRequest
import com.belrator.android.ui.dialogfragment.PhoneVerificationDialogViewModel
import ro.belrator.global.R

suspend fun PhoneVerificationDialogViewModel.validateEmail(email: String?, phoneNumber: String?, auxValue: String, resources: Resources) {
    if (email.isNullOrEmpty()){
        sendCodeResult.postValue(RegisterErrorMessage(RegisterFields.EMAIL.id, AppUtils.getLocalizedStringFromResources(resources, R.string.enterMail)))
        return
    }

    // matches() needs the whole string to fit Android's email pattern, so text with a trailing
    // space fails.
    if(!Patterns.EMAIL_ADDRESS.matcher(email).matches()){
        sendCodeResult.postValue(RegisterErrorMessage(RegisterFields.EMAIL.id, AppUtils.getLocalizedStringFromResources(resources, R.string.enterValidEmail)))
        return
    }

    // Reached only once the email has passed both checks.
    if(phoneNumber.isNullOrEmpty()){
        sendCodeResult.postValue(RegisterErrorMessage(RegisterFields.PHONE.id, AppUtils.getLocalizedStringFromResources(resources, R.string.pleaseEnterPhoneNum)))
        return
    }

    val response = RequestHelper.loadRequest(
            { repository.apiService.preRegister(PreRegisterRequest(email, phoneNumber, null, auxValue)) },
            this,
            true,
            false
    )
    when (response) {
        is DataHolder.Success -> {
            codeSentEvent.postValue(response.body)
        }
        else -> {}
    }
}
