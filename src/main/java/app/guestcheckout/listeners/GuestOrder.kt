package app.guestcheckout.listeners

import android.content.Context
import android.content.res.Resources
import com.belrator.android.model.login.LoginFields
import app.common.getLocalizedStringFromResources
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.LoginEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.InsertCustomerWithoutLoginRequest
import com.belrator.android.network.request.LoginRequest
import com.belrator.android.network.request.LoginWithPhoneRequest
import com.belrator.android.ui.guestcheckout.NonUserOrderViewModel
import ro.belrator.global.R

// The guest checkout screen's requests. A login answer goes to checkoutEvent, the customer made
// from an e-mail alone to orderResult; an empty field is refused before any request.

/** Logs in with e-mail and password. */
internal suspend fun guestLogin(email: String?, password: String?, viewModel: NonUserOrderViewModel, context: Context) {
    if (email.isNullOrEmpty()) {
        NonUserOrderViewModel.postLoginError(viewModel, LoginFields.EMPTY_EMAIL.id, context.resources.getLocalizedStringFromResources(R.string.emailAndPasswordFieldsErrorMessage))
        return
    }
    if (password.isNullOrEmpty()) {
        NonUserOrderViewModel.postLoginError(viewModel, LoginFields.EMPTY_PASSWORD.id, context.resources.getLocalizedStringFromResources(R.string.emailAndPasswordFieldsErrorMessage))
        return
    }
    signedIn(RequestHelper.loadRequest({ viewModel.repository.apiService.login(LoginRequest(email, password)) }, viewModel, true, false), viewModel, context.resources)
}

/** Logs in with phone number and password. */
internal suspend fun guestPhoneLogin(phone: String?, password: String?, viewModel: NonUserOrderViewModel, resources: Resources) {
    if (phone.isNullOrEmpty()) {
        NonUserOrderViewModel.postLoginError(viewModel, LoginFields.EMPTY_PHONE.id, resources.getLocalizedStringFromResources(R.string.pleaseEnterValidPhoneNumber))
        return
    }
    if (password.isNullOrEmpty()) {
        NonUserOrderViewModel.postLoginError(viewModel, LoginFields.EMPTY_PASSWORD.id, resources.getLocalizedStringFromResources(R.string.phoneAndPasswordFieldsErrorMessage))
        return
    }
    signedIn(RequestHelper.loadRequest({ viewModel.repository.apiService.loginWithPhone(LoginWithPhoneRequest(phone, password)) }, viewModel, true, false), viewModel, resources)
}

/** A login answer: as on the account tab, 2053 is a passive account and 2004 and 2055 carry the server's message. */
private fun signedIn(response: DataHolder<LoginEntity>?, viewModel: NonUserOrderViewModel, resources: Resources) {
    if (response is DataHolder.Success) {
        when (response.body.status?.code) {
            2053 -> NonUserOrderViewModel.postLoginError(viewModel, LoginFields.PASSIVE_ACCOUNT.id, resources.getLocalizedStringFromResources(R.string.passiveAccountMessage))
            2004, 2055 -> NonUserOrderViewModel.postLoginError(viewModel, LoginFields.ERROR.id, response.body.status?.message ?: "")
            else -> viewModel.checkoutEvent.postValue(response.body)
        }
    }
}

/** Continues as a guest known only by the e-mail address. */
internal suspend fun guestContinueWithEmail(viewModel: NonUserOrderViewModel, email: String) {
    val response = RequestHelper.loadRequest({ viewModel.repository.apiService.insertCustomerWithoutLogin(InsertCustomerWithoutLoginRequest(email)) }, viewModel, true, false)
    if (response is DataHolder.Success) {
        viewModel.orderResult.postValue(response.body)
    }
}
