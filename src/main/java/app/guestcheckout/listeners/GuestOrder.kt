package app.guestcheckout.listeners

import android.content.Context
import android.content.res.Resources
import com.belrator.android.model.login.LoginFields
import com.belrator.android.network.data.DataHolder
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
        NonUserOrderViewModel.postLoginError(viewModel, LoginFields.EMPTY_EMAIL.id, context.getString(R.string.enterValidEmail))
        return
    }
    if (password.isNullOrEmpty()) {
        NonUserOrderViewModel.postLoginError(viewModel, LoginFields.EMPTY_PASSWORD.id, context.getString(R.string.enterValidEmail))
        return
    }
    val response = RequestHelper.loadRequest({ viewModel.repository.apiService.login(LoginRequest(email, password)) }, viewModel, true, false)
    if (response is DataHolder.Success) {
        viewModel.checkoutEvent.postValue(response.body)
    }
}

/** Logs in with phone number and password. */
internal suspend fun guestPhoneLogin(phone: String?, password: String?, viewModel: NonUserOrderViewModel, resources: Resources) {
    if (phone.isNullOrEmpty()) {
        NonUserOrderViewModel.postLoginError(viewModel, LoginFields.EMPTY_PHONE.id, resources.getString(R.string.typeValidPhoneNumber))
        return
    }
    if (password.isNullOrEmpty()) {
        NonUserOrderViewModel.postLoginError(viewModel, LoginFields.EMPTY_PASSWORD.id, resources.getString(R.string.typeValidPhoneNumber))
        return
    }
    val response = RequestHelper.loadRequest({ viewModel.repository.apiService.loginWithPhone(LoginWithPhoneRequest(phone, password)) }, viewModel, true, false)
    if (response is DataHolder.Success) {
        viewModel.checkoutEvent.postValue(response.body)
    }
}

/** Continues as a guest known only by the e-mail address. */
internal suspend fun guestContinueWithEmail(viewModel: NonUserOrderViewModel, email: String) {
    val response = RequestHelper.loadRequest({ viewModel.repository.apiService.insertCustomerWithoutLogin(InsertCustomerWithoutLoginRequest(email)) }, viewModel, true, false)
    if (response is DataHolder.Success) {
        viewModel.orderResult.postValue(response.body)
    }
}
