/*
 * Checks the login input in a fixed order and posts the first failing check as a login error. Only
 * when every check passes does it call fetchByPair, then it sorts the result by status code into
 * an error or a registerEvent post.
 */
package app.account

import android.content.Context
import android.util.Patterns
import com.belrator.android.model.login.LoginFields
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.LoginEntity
import com.belrator.android.ui.login.AccountViewModel
import app.common.AppUtils
import ro.belrator.global.R
import util.ViewUtils

suspend fun AccountViewModel.loginValidation(
    mail : String?, password : String?, context : Context
) {
    // The first matching branch wins, so an empty email is reported before an empty password.
    // Format checks run only once both are non-empty, which lets the later branches treat mail and
    // password as non-null.
    when {
        mail.isNullOrEmpty() -> {
            postLoginError(
                LoginFields.EMPTY_EMAIL.id,
                AppUtils.getLocalizedStringFromContext(context, R.string.emailAndPasswordFieldsErrorMessage)
            )
        }

        password.isNullOrEmpty() -> {
            postLoginError(
                LoginFields.EMPTY_PASSWORD.id,
                AppUtils.getLocalizedStringFromContext(context, R.string.emailAndPasswordFieldsErrorMessage)
            )
        }
        // For example, "user@site" fails Patterns.EMAIL_ADDRESS because it lacks a dotted domain,
        // and gives an EMAIL error even if the password is also invalid.
        !Patterns.EMAIL_ADDRESS.matcher(mail).matches() -> {
            postLoginError(
                LoginFields.EMAIL.id,
                AppUtils.getLocalizedStringFromContext(context, R.string.enterValidEmail)
            )
        }
        (password.length < minPasswordLength) || !ViewUtils.isPasswordValid(
            context,
            password
        ) -> {
            // A password shorter than minPasswordLength is rejected without calling
            // ViewUtils.isPasswordValid, because the || short-circuits.
            postLoginError(
                LoginFields.PASSWORD.id,
                AppUtils.getLocalizedStringFromContext(context, R.string.invalidPasswordErrorMessage)
            )
        }

        else -> {
            // Only input that passed every check above reaches the repository.
            when (val loginResponse = accountRepository.fetchByPair(mail, password, this) as DataHolder<LoginEntity>?) {
                is DataHolder.Success -> {
                // A Success can still carry a failure status. 2053 maps to the passive-account
                // error, 2004 and 2055 show the server message, and any other code, including
                // null, posts the body to registerEvent.
                when (loginResponse.body.status?.code) {
                    2053 -> postLoginError(
                        LoginFields.PASSIVE_ACCOUNT.id,
                        AppUtils.getLocalizedStringFromContext(context, R.string.passiveAccountMessage)
                    )
                    2004 -> postLoginError(LoginFields.ERROR.id, loginResponse.body.status?.message!!)
                    2055 -> postLoginError(LoginFields.ERROR.id, loginResponse.body.status?.message!!)
                    else -> registerEvent.postValue(loginResponse.body)
                }
            }
                is DataHolder.Error -> {
                // An Error holder posts its message under the general ERROR field, while a null
                // result does nothing.
                this.postLoginError(LoginFields.ERROR.id, loginResponse.errorMessage)
            }
                else -> {}
            }
        }
    }
}
