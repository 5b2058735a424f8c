/*
 * Checks a phone verification code before and after a server call, reporting every problem through
 * postVerifyError with the id of the field at fault. Local checks run in order (a missing phone, a
 * missing code, then a wrong code length), and the first failure stops the call before any request
 * is sent. When all three pass, validatePhoneNumber is called. A confirmed result is posted to
 * verifiedEvent. An unconfirmed result shows the server's message, or a generic error when it has
 * none. A failed request always reports codeError on the activation code field.
 */
package app.sms.register

import android.content.res.Resources
import com.belrator.android.model.confirmation.ConfirmationFields
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.ValidatePhoneNumberRequest
import com.belrator.android.ui.dialogfragment.PhoneVerificationDialogViewModel
import app.common.getLocalizedStringFromResources
import ro.belrator.global.R

internal suspend fun validatePhoneCoroutine(
    phone: String?,
    verificationCode: String?,
    viewModel: PhoneVerificationDialogViewModel,
    email: String?,
    resources: Resources?
) {
    // resources is force-unwrapped on every error path, so callers must pass non-null resources
    // whenever an error can be posted.
    if (phone.isNullOrEmpty()) {
        viewModel.postVerifyError(
            ConfirmationFields.PHONE.id,
            resources!!.getLocalizedStringFromResources(R.string.pleaseEnterPhoneNum)
        )
        return
    }

    if (verificationCode.isNullOrEmpty()) {
        viewModel.postVerifyError(
            ConfirmationFields.ACTIVATION_CODE.id,
            resources!!.getLocalizedStringFromResources(R.string.mPassEnterActivationCode)
        )
        return
    }

    // The code length must equal viewModel.codeLength exactly; shorter or longer codes get
    // codeError without a request.
    if (verificationCode?.length != viewModel.codeLength) {
        viewModel.postVerifyError(
            ConfirmationFields.ACTIVATION_CODE.id,
            resources!!.getLocalizedStringFromResources(R.string.codeError)
        )
        return
    }

    val repository = viewModel.repository
    // The request sends the code, phone and email as checked above; both strings are known to be
    // non-empty here.
    val holder = RequestHelper.loadRequest({ repository.apiService.validatePhoneNumber(ValidatePhoneNumberRequest(verificationCode, phone, email)) }, viewModel, true, false)

    if (holder is DataHolder.Success) {
        if (holder.body.result?.isConfirmed == true) {
            viewModel.verifiedEvent.postValue(holder.body)
        } else {
            val errorField = ConfirmationFields.ACTIVATION_CODE.id
            // The fallback text is read with plain getString, unlike the other messages, which go
            // through getLocalizedStringFromResources.
            val message = holder.body.result?.message ?: resources!!.getString(R.string.unexceptedErrorMessage)
            viewModel.postVerifyError(errorField, message)
        }
    } else {
        // Any non-success holder maps to the same codeError message, whatever caused the failure.
        viewModel.postVerifyError(
            ConfirmationFields.ACTIVATION_CODE.id,
            resources!!.getLocalizedStringFromResources(R.string.codeError)
        )
    }
}
