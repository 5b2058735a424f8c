/*
 * Validates a registration form field by field and, once every check passes, issues a pre-register
 * request through RequestHelper. Each failed check posts one localized message to
 * viewModel.smsCodeResult and returns, so only the first problem found is shown and no request is
 * sent. The order is: email present, email matching the platform email pattern, password present,
 * password at least codeLength long, phone present, terms approved.
 */
package app.sms.register

import android.content.res.Resources
import android.util.Patterns
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.ui.dialogfragment.SmsViewModel
import app.common.AppUtils
import ro.belrator.global.R

/** Performs email/password register validation and delegates to [PreRegisterRequestHelper]. */
suspend fun emailPasswordRegister(
    email: String?,
    viewModel: SmsViewModel,
    resources: Resources,
    password: String?,
    phone: String?,
    isApprovedTermsOfUseAgreement: Boolean,
    from: String?,
    referralCode: String?,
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

    // The password minimum reuses viewModel.codeLength: with 6, "abc12" is rejected and "abc123"
    // passes.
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

    if (!isApprovedTermsOfUseAgreement) {
        viewModel.smsCodeResult.postValue(
            AppUtils.getLocalizedStringFromResources(resources, R.string.approveTermsOfUseAgreement),
        )
        return
    }

    val repository = viewModel.repository
    // Of the inputs, only email, phone, from and referralCode reach the request, together with the
    // repository and a literal 0.
    RequestHelper.loadRequest(
            PreRegisterRequestHelper(repository, email, phone, from, referralCode, 0),
            viewModel,
            true,
            false,
        )
}
