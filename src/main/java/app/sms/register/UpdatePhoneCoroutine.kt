/*
 * Checks a phone number and activation code before sending them for validation. The checks run in
 * order: phone presence, then code presence, then code length. Each failing check posts one
 * field-tagged error through postPhoneError and returns, so only input that passes all three
 * reaches the request. A successful response goes to countdownEvent unless its status code is
 * 2051. A non-success response gets its own wrong-code message.
 */
package app.sms.register

import android.content.res.Resources
import app.common.AppUtils
import com.belrator.android.model.confirmation.ConfirmationFields
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.ValidatePhoneNumberRequest
import com.belrator.android.ui.dialogfragment.PhoneVerificationDialogViewModel
import ro.belrator.global.R

suspend fun PhoneVerificationDialogViewModel.updatePhone(phoneNumber: String?, activationCode: String?, auxValue: String, resources: Resources) {
    if (phoneNumber.isNullOrEmpty()) {
        postPhoneError(ConfirmationFields.PHONE.id, AppUtils.getLocalizedStringFromResources(resources, R.string.pleaseEnterPhoneNum))
        return
    }
    val code = activationCode
    if(code.isNullOrEmpty()){
        postPhoneError(ConfirmationFields.ACTIVATION_CODE.id, AppUtils.getLocalizedStringFromResources(resources, R.string.mPassEnterActivationCode))
        return
    }

    // The code length must equal codeLength exactly. Any other length is rejected locally,
    // without a request.
    if(code.length != codeLength) {
        postPhoneError(ConfirmationFields.ACTIVATION_CODE.id, AppUtils.getLocalizedStringFromResources(resources, R.string.codeError))
        return
    }

    val response = RequestHelper.loadRequest(
            { repository.apiService.validatePhoneNumber(ValidatePhoneNumberRequest(code, phoneNumber, auxValue)) },
            this,
            true,
            false
    )
    when (response) {
        is DataHolder.Success -> {
            val successEntity = response.body
            // A 2051 status gets the same codeError text as a wrong-length code, while any other
            // successful body is posted to countdownEvent for the dialog's observer.
            if(successEntity.status?.code == 2051) postPhoneError(ConfirmationFields.ACTIVATION_CODE.id, AppUtils.getLocalizedStringFromResources(resources, R.string.codeError))
            else countdownEvent.postValue(successEntity)
        }
        else -> {
            // Non-success results use wrongCodeError, a different message from codeError.
            postPhoneError(ConfirmationFields.ACTIVATION_CODE.id, AppUtils.getLocalizedStringFromResources(resources, R.string.wrongCodeError))
        }
    }
}
