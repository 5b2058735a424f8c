/*
 * Validates the old and new passwords typed on the change-password screen. Only when every check
 * passes does it send the change request, then map the server's reply to either a field error or a
 * success event. Checks run in a fixed order: the first failure posts one error through
 * postErrorMessage, tagged with a ChangePasswordFields id, and stops, so later fields are never
 * examined. Results leave only through the view model's live values; run returns nothing and
 * ignores non-success results.
 */
package changepassword

import com.belrator.android.model.changepassword.ChangePasswordFields
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.ChangePasswordEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.ChangePasswordRequest
import com.belrator.android.ui.profile.personalinfo.changepassword.ChangePasswordViewModel
import app.common.AppUtils
import config.ConfigHelper
import ro.belrator.global.R
import util.ViewUtils

class ChangePasswordValidationCoroutine(
    private val oldPassword: String?,
    private val viewModel: ChangePasswordViewModel,
    private val newPassword: String?,
) {
    suspend fun run() {

        // Example: with minLength 8, an old password of "abc" has length 3 < 8. The minimum-length
        // message is posted on OLD_PASSWORD, and the new password is never looked at.
        when {
            oldPassword.isNullOrEmpty() -> {
                viewModel.postErrorMessage(
                    ChangePasswordFields.OLD_PASSWORD.id,
                    AppUtils.getLocalizedStringFromContext(
                        viewModel.context,
                        R.string.pleaseEnterPassword
                    )
                )
                return
            }

            oldPassword.length < viewModel.minLength -> {
                viewModel.postErrorMessage(
                    ChangePasswordFields.OLD_PASSWORD.id,
                    AppUtils.getLocalizedStringFromContext(
                        viewModel.context,
                        R.string.passwordMinLengthErrorMessage, viewModel.minLength
                    )
                )
                return
            }

            newPassword.isNullOrEmpty() -> {
                viewModel.postErrorMessage(
                    ChangePasswordFields.NEW_PASSWORD.id,
                    AppUtils.getLocalizedStringFromContext(
                        viewModel.context,
                        R.string.pleaseEnterPassword
                    )
                )
                return
            }
        }

        // The configuration must provide the whitespace password pattern
        ConfigHelper.getConfig(viewModel.context)?.passwordRegexForWhiteSpace!!

        // newPassword is non-null here because the empty check above returned. Length is tested
        // before the pattern, so a short password gets the length message even if it also breaks
        // the pattern.
        when {
            newPassword.length < viewModel.minLength -> {
                viewModel.postErrorMessage(
                    ChangePasswordFields.NEW_PASSWORD.id,
                    AppUtils.getLocalizedStringFromContext(
                        viewModel.context,
                        R.string.passwordMinLengthErrorMessage, viewModel.minLength
                    )
                )
                return
            }

            // The error text for a pattern failure comes from the app configuration rather than
            // string resources; if the configuration or that message is null, the !! throws.
            !ViewUtils.isPasswordValid(viewModel.context, newPassword) -> {
                viewModel.postErrorMessage(
                    ChangePasswordFields.NEW_PASSWORD.id,
                    ConfigHelper.getConfig(viewModel.context)?.passwordErrorMessage!!
                )
                return
            }
        }

        // Reached only after all checks pass; both passwords travel together in a single request.
        val result = RequestHelper.loadRequest(
            { viewModel.repository.apiService.changePassword(ChangePasswordRequest(oldPassword, newPassword)) },
            viewModel, true, false
        )

        when (result) {
            is DataHolder.Success -> {
                // The status code decides the outcome. 2046 marks the old password as wrong with a
                // local message, and 2055 forwards the server's own policy message. Any other
                // code, including a missing status, counts as success.
                when ((result.body as ChangePasswordEntity)?.status?.code) {
                    2046 -> {
                        viewModel.postErrorMessage(
                            ChangePasswordFields.WRONG_OLD_PASSWORD.id,
                            AppUtils.getLocalizedStringFromContext(
                                viewModel.context, R.string.wrongPasswordTyped
                            )
                        )
                    }

                    2055 -> {
                        (result.body as ChangePasswordEntity)?.status?.message?.let {
                            // When the server sends no message for this code, nothing is posted.
                            viewModel.postErrorMessage(ChangePasswordFields.PASSWORD_POLICY.id, it)
                        }
                    }

                    else -> {
                        // The whole body is posted, so a reader of successEvent can still inspect
                        // its result flag.
                        viewModel.successEvent.postValue(result.body)
                    }
                }
            }

            else -> {

            }
        }


    }
}
