/*
 * Checks an email and a phone in a fixed order and posts the first failure as a field error
 * through the view model. When both pass, it calls the pre-register endpoint. An explicit false
 * confirmation comes back as a PHONE_ALREADY_SAVED error, and any other Success is sent to
 * successEvent.
 */
package app.phoneverification

import android.content.res.Resources
import android.util.Patterns
import app.common.AppUtils
import com.belrator.android.model.register.RegisterFields
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.PreRegisterEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.PreRegisterRequest
import com.belrator.android.ui.profile.personalinfo.verification.PhoneVerificationViewModel
import ro.belrator.global.R

suspend fun PreRegisterValidator(email: String?, phone: String?, viewModel: PhoneVerificationViewModel, areaCode: String?, res: Resources) {
    if (email.isNullOrEmpty()) {
        viewModel.postErrorMessage(
            RegisterFields.EMAIL.id,
            AppUtils.getLocalizedStringFromResources(res, R.string.enterMail)
        )
        return
    }
    // Each check returns at its first failure, so at most one error is posted per call.
    if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
        viewModel.postErrorMessage(
            RegisterFields.EMAIL.id,
            AppUtils.getLocalizedStringFromResources(res, R.string.enterValidEmail)
        )
        return
    }
    if (phone.isNullOrEmpty()) {
        viewModel.postErrorMessage(
            RegisterFields.PHONE.id,
            AppUtils.getLocalizedStringFromResources(res, R.string.shouldEnterPhoneNumber)
        )
        return
    }
    if (!Patterns.PHONE.matcher(phone).matches()) {
        viewModel.postErrorMessage(
            RegisterFields.PHONE.id,
            AppUtils.getLocalizedStringFromResources(
                res, R.string.pleaseEnterValidPhoneNumber
            )
        )
        return
    }

    // areaCode is forwarded even when null, and the request's third argument is always null. A
    // non-Success response posts nothing.
    val response = RequestHelper.loadRequest<PreRegisterEntity>(
        { viewModel.repository.apiService.preRegister(PreRegisterRequest(email, phone, null, areaCode)) },
        viewModel, true, false
    )
    if (response is DataHolder.Success<PreRegisterEntity>) {
        // A null result or a null isConfirmed takes the else branch and is posted as success.
        // toString turns a null message into the text "null".
        if (response.body.result?.isConfirmed == false) {
            viewModel.postErrorMessage(
                RegisterFields.PHONE_ALREADY_SAVED.id,
                response.body.result?.message.toString()
            )
        } else {
            viewModel.successEvent.postValue(response.body)
        }
    }

}
