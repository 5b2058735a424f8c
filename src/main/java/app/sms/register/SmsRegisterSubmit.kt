/*
 * Validates the SMS registration form and submits the register request, posting the outcome to the
 * view model. The checks run in a fixed order and stop at the first failure, each posting a
 * localized message to smsCodeResult. They require an email that is present and well formed, a
 * password at least codeLength long, a phone number, and a code exactly codeLength long. It then
 * awaits RequestHelper.loadRequest with a RegisterRequestHelper and branches on the returned
 * DataHolder. Status code 2051 or any non-Success result posts a message. Any other success posts
 * the entity to smsErrorEvent and stores the customer id.
 */
package app.sms.register

import android.content.Context
import android.content.res.Resources
import android.util.Patterns
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.RegisterEntitiy
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.ui.dialogfragment.SmsViewModel
import app.common.AppUtils
import app.analytics.AnalyticsEvents
import config.ConfigHelper
import ro.belrator.global.R

/** Validates the register form and performs the register request. */
suspend fun smsRegisterSubmit(
    email: String?,
    viewModel: SmsViewModel,
    resources: Resources,
    password: String?,
    phone: String?,
    code: String?,
    isSms: Boolean,
    isElectronicMessage: Boolean,
    isPhoneMessage: Boolean,
    parentTag: String?,
    favoriteListId: Int?,
    birthDate: String?,
    gender: String?,
    context: Context,
) {
    if (email.isNullOrEmpty()) {
        viewModel.smsCodeResult.postValue(
            AppUtils.getLocalizedStringFromResources(resources, R.string.enterMail),
        )
        return
    }

    if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
        viewModel.smsCodeResult.postValue(
            AppUtils.getLocalizedStringFromResources(resources, R.string.enterValidEmail),
        )
        return
    }

    if (password.isNullOrEmpty()) {
        viewModel.smsCodeResult.postValue(
            AppUtils.getLocalizedStringFromResources(resources, R.string.pleaseEnterPassword),
        )
        return
    }

    // codeLength serves as both the password minimum and the exact code length. With 6, a
    // seven-character password passes here, but the code below must still have exactly six
    // characters.
    if (password.length < viewModel.codeLength) {
        viewModel.smsCodeResult.postValue(
            AppUtils.getLocalizedStringFromResources(resources, R.string.passwordMaxLengthErrorMessage, viewModel.codeLength),
        )
        return
    }

    if (phone.isNullOrEmpty()) {
        viewModel.smsCodeResult.postValue(
            AppUtils.getLocalizedStringFromResources(resources, R.string.pleaseEnterPhoneNum),
        )
        return
    }

    if (code.isNullOrEmpty()) {
        viewModel.smsCodeResult.postValue(
            AppUtils.getLocalizedStringFromResources(resources, R.string.mPassEnterActivationCode),
        )
        return
    }

    // Code length must equal codeLength exactly: with 6, both "12345" and "1234567" fail.
    if (code.length != viewModel.codeLength) {
        viewModel.smsCodeResult.postValue(
            AppUtils.getLocalizedStringFromResources(resources, R.string.codeError),
        )
        return
    }

    val repository = viewModel.repository
    val result = RequestHelper.loadRequest(
            RegisterRequestHelper(
                repository,
                email,
                password,
                phone,
                code,
                isSms,
                isElectronicMessage,
                isPhoneMessage,
                parentTag,
                favoriteListId,
                birthDate,
                gender,
            ),
            viewModel,
            true,
            false,
        )
    if (result is DataHolder.Success<*>) {
        // The success body is cast unchecked; any type other than RegisterEntitiy throws here.
        val body = result.body as RegisterEntitiy
        // Status 2051 keeps the user on the form: the server's message is shown, or codeError if
        // that message is null.
        if (body.status?.code == 2051) {
            viewModel.smsCodeResult.postValue(
                body.status?.message
                    ?: AppUtils.getLocalizedStringFromResources(resources, R.string.codeError),
            )
        } else {
            // The whole entity goes to smsErrorEvent for the observer. The stored customer id
            // falls back to 0 when the customer or its id is missing.
            viewModel.smsErrorEvent.postValue(body)
            ConfigHelper.setCustomerId(context, body.customer?.customerId ?: 0L)
        }
    } else {
        // Every non-Success result shows the same codeError text, whatever the cause.
        viewModel.smsCodeResult.postValue(
            AppUtils.getLocalizedStringFromResources(resources, R.string.codeError),
        )
    }
}
