/*
 * Runs the first step of a password change. It validates the old password carried in the request
 * and a separately passed new password, then sends the request and, on success, posts the reply to
 * logoutEvent. Checks follow the same order as the change-password validation, with the first
 * failing check posting a single tagged error and returning. No whitespace pattern is read from
 * configuration before the new-password checks.
 */
package changepassword

import com.belrator.android.model.changepassword.ChangePasswordFields
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.PrePasswordRequest
import com.belrator.android.ui.profile.personalinfo.changepassword.ChangePasswordViewModel
import app.common.AppUtils
import config.ConfigHelper
import ro.belrator.global.R
import util.ViewUtils

class PrePasswordRequestCoroutine(
    private val request: PrePasswordRequest,
    private val viewModel: ChangePasswordViewModel,
    private val password: String?,
) {
    suspend fun run() {

        when {
            request.oldPassword.isNullOrEmpty() -> {
                viewModel.postErrorMessage(
                    ChangePasswordFields.OLD_PASSWORD.id,
                    AppUtils.getLocalizedStringFromContext(
                        viewModel.context,
                        R.string.pleaseEnterPassword
                    )
                )
                return
            }

            // Example: with minLength 6, an old password of "12345" has length 5 < 6, so the
            // minimum-length message is posted on OLD_PASSWORD.
            request.oldPassword.toString().length < viewModel.minLength -> {
                viewModel.postErrorMessage(
                    ChangePasswordFields.OLD_PASSWORD.id,
                    AppUtils.getLocalizedStringFromContext(
                        viewModel.context,
                        R.string.passwordMinLengthErrorMessage, viewModel.minLength
                    )
                )
                return
            }

            password.isNullOrEmpty() -> {
                viewModel.postErrorMessage(
                    ChangePasswordFields.NEW_PASSWORD.id,
                    AppUtils.getLocalizedStringFromContext(
                        viewModel.context,
                        R.string.pleaseEnterPassword
                    )
                )
                return
            }

            password.length < viewModel.minLength -> {
                viewModel.postErrorMessage(
                    ChangePasswordFields.NEW_PASSWORD.id,
                    AppUtils.getLocalizedStringFromContext(
                        viewModel.context,
                        R.string.passwordMinLengthErrorMessage, viewModel.minLength
                    )
                )
                return
            }

            // The pattern check runs last, so an empty or short password always receives the
            // earlier message instead.
            !ViewUtils.isPasswordValid(viewModel.context, password) -> {
                viewModel.postErrorMessage(
                    ChangePasswordFields.NEW_PASSWORD.id,
                    ConfigHelper.getConfig(viewModel.context)?.passwordErrorMessage!!
                )
                return
            }
        }

        // request is sent exactly as the caller built it; password is used only for the checks
        // above.
        val result = RequestHelper.loadRequest(
            { viewModel.repository.apiService.prePassword(request) },
            viewModel, true, false
        )

        when (result) {
            is DataHolder.Success -> {
                // Any success body goes to logoutEvent with no status-code inspection, and
                // failures post nothing here.
                viewModel.logoutEvent.postValue(result.body)
            }

            else -> {

            }
        }


    }
}
