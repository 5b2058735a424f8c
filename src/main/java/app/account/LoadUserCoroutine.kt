/*
 * Runs a request for the account id stored in config and posts its outcome to the view model. A
 * successful body goes to forgotPasswordEvent, and an error message goes to postLoginError under
 * the ERROR field.
 */
package app.account

import android.content.Context
import com.belrator.android.model.login.LoginFields
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.LogoutEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.ui.login.AccountViewModel
import config.ConfigHelper

suspend fun AccountViewModel.loadUserCoroutine(context: Context) {
    val viewModel = this
    // When no customer id is stored, the function returns here and no request is made.
    val accountId = ConfigHelper.getCustomerId(context)?.toLong() ?: return
    return when (val dataHolder = RequestHelper.loadRequest(LogoutRequestHelper(viewModel.accountRepository, accountId),
            viewModel, true, false) as DataHolder<LogoutEntity>?) {
        is DataHolder.Success -> viewModel.forgotPasswordEvent.postValue(dataHolder.body)
        is DataHolder.Error -> viewModel.postLoginError(LoginFields.ERROR.id, dataHolder.errorMessage)
        else -> {}
    }
}
