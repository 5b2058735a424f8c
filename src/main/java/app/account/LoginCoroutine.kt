/*
 * Validates the entered phone and password and, only when every check passes, fetches login data
 * from the account repository. Each failure posts an error through postLoginError, keyed by a
 * LoginFields id. A successful response is then sorted by its status code into an error or a
 * registerEvent post, and a null result posts nothing.
 */
package app.account

import android.content.res.Resources
import android.util.Patterns
import com.belrator.android.model.login.LoginFields
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.LoginEntity
import com.belrator.android.ui.login.AccountViewModel
import app.common.getLocalizedStringFromResources
import ro.belrator.global.R

suspend fun loginCoroutine(phone: String?, password: String?, viewModel: AccountViewModel,
                           resources: Resources) {
    // Branches are tried in order, so only the first failing check posts an error. For example, an
    // empty phone with an empty password reports only EMPTY_PHONE.
    when {
        phone.isNullOrEmpty() -> viewModel.postLoginError(
                LoginFields.EMPTY_PHONE.id, resources.getLocalizedStringFromResources(R.string.pleaseEnterValidPhoneNumber))
        password.isNullOrEmpty() -> viewModel.postLoginError(
                LoginFields.EMPTY_PASSWORD.id, resources.getLocalizedStringFromResources(R.string.phoneAndPasswordFieldsErrorMessage))
        // The phone's length must equal viewModel.maxPasswordLength exactly. If that value is 10,
        // a 9-digit number that matches the pattern still fails here.
        !Patterns.PHONE.matcher(phone).matches() || phone.length != viewModel.maxPasswordLength ->
            viewModel.postLoginError(LoginFields.PHONE.id, resources.getLocalizedStringFromResources(R.string.enterValidPhoneNumber))
        // This is reached only after the phone has passed both of its checks.
        password.length < viewModel.minPasswordLength -> viewModel.postLoginError(
                LoginFields.PASSWORD.id, resources.getLocalizedStringFromResources(R.string.invalidPasswordErrorMessage))
        else -> when (val dataHolder = viewModel.accountRepository.fetchByPairAlt(phone, password, viewModel) as DataHolder<LoginEntity>?) {
            // 2053 marks a passive account; 2004 and 2055 show the server's own message
            is DataHolder.Success -> when (dataHolder.body.status?.code) {
                2053 -> viewModel.postLoginError(LoginFields.PASSIVE_ACCOUNT.id, resources.getLocalizedStringFromResources(R.string.passiveAccountMessage))
                // The !! throws if the server sends one of these codes without a message. Any
                // other code, including a null status, falls through to registerEvent.
                2004 -> viewModel.postLoginError(LoginFields.ERROR.id, dataHolder.body.status?.message!!)
                2055 -> viewModel.postLoginError(LoginFields.ERROR.id, dataHolder.body.status?.message!!)
                else -> viewModel.registerEvent.postValue(dataHolder.body)
            }
            is DataHolder.Error -> viewModel.postLoginError(LoginFields.ERROR.id, dataHolder.errorMessage)
            else -> {}
        }
    }
}
