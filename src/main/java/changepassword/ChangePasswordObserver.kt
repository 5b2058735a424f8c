/*
 * Reacts to values emitted for the change-password screen, choosing one of three handlers by the
 * kind fixed at construction. Kind 0 routes a field error to the view model's live data and the
 * screen's message view. Kind 1 navigates to personal info after a confirmed change. Any other
 * kind opens the SMS verification dialog or shows the server's message. Because the class is
 * itself a (Any?) -> Unit function, one instance can be passed wherever a one-argument callback is
 * expected, and each branch casts its argument to the type it expects, so a value of another type
 * throws ClassCastException.
 */
package changepassword

import android.content.Context
import android.os.Bundle
import androidx.navigation.Navigation
import com.belrator.android.model.changepassword.ChangePasswordErrorMessage
import com.belrator.android.model.changepassword.ChangePasswordFields
import com.belrator.android.network.entity.ChangePasswordEntity
import com.belrator.android.network.entity.PreRegisterEntity
import com.belrator.android.ui.dialogfragment.SmsFragment
import com.belrator.android.ui.profile.personalinfo.changepassword.ChangePasswordFragment
import app.common.AppUtils
import app.core2.VerificationFlow
import ro.belrator.global.R

/**
 * kind is not checked against a fixed set, so every value other than 0 or 1 falls through to the
 * verification branch of invoke.
 */
class ChangePasswordObserver(
    private val fragment: ChangePasswordFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                val error = obj as ChangePasswordErrorMessage
                // Conditions are tested top to bottom and only the first match runs. Old-password,
                // policy and wrong-old-password errors go to confirmPasswordLiveData, while
                // new-password errors go to statusLiveData. Every type except OLD_PASSWORD and
                // NEW_PASSWORD is also shown in the message view.
                when {
                    error.type == ChangePasswordFields.OLD_PASSWORD.id -> {
                        fragment.changePasswordViewModel.confirmPasswordLiveData.postValue(error.message)
                    }

                    error.type == ChangePasswordFields.NEW_PASSWORD.id -> {
                        fragment.changePasswordViewModel.statusLiveData.postValue(error.message)
                    }

                    error.type == ChangePasswordFields.PASSWORD_POLICY.id -> {
                        fragment.changePasswordViewModel.confirmPasswordLiveData.postValue(error.message)
                        fragment.binding.messageView.show(error.message, 1)
                    }

                    error.type == ChangePasswordFields.WRONG_OLD_PASSWORD.id -> {
                        fragment.changePasswordViewModel.confirmPasswordLiveData.postValue(error.message)
                        fragment.binding.messageView.show(error.message, 1)
                    }

                    else -> {
                        // An unmatched type marks no field and is only shown in the message view.
                        fragment.binding.messageView.show(error.message, 1)
                    }
                }
            }

            1 -> {
                val policyResponse = obj as ChangePasswordEntity

                // result is nullable, so both false and null end here without navigating.
                if (policyResponse.result != true) return

                // The success flag and localized message reach the personal-info destination under
                // these two keys.
                val bundle = Bundle()
                bundle.putBoolean("success.change.password", true)
                bundle.putString(
                    "success.change.password.message",
                    AppUtils.getLocalizedStringFromResources(
                        fragment.resources,
                        R.string.passChangedSuccessfully
                    )
                )

                Navigation.findNavController(
                    fragment.requireActivity(),
                    R.id.navHostFragment
                ).navigate(
                    R.id.action_changePasswordFragment_to_personalInfoFragment,
                    bundle
                )

            }

            else -> {
                val it = obj as PreRegisterEntity

                // Only an explicit true opens the dialog; a missing result or a false flag goes to
                // the error branch instead.
                if (it.result?.isConfirmed == true) {
                    fragment.requireContext().run {
                        // showNow commits the dialog synchronously to the parent fragment manager,
                        // so it is attached before invoke returns.
                        SmsFragment().apply {
                            arguments = Bundle().apply {
                                putSerializable(
                                    "type",
                                    VerificationFlow.ChangePassword,
                                )
                                val email =
                                    getSharedPreferences("", Context.MODE_PRIVATE).getString(
                                        "CUSTOMER_EMAIL", ""
                                    )
                                // A stored email that is missing, empty or the literal text "null"
                                // is passed on as an empty string.
                                putString(
                                    "email", if (email == "null" || email.isNullOrEmpty()) ""
                                    else email
                                )
                                // The old password typed by the user is read from the view model
                                // when the dialog is built; the cast yields null if no value was
                                // set.
                                putString("password", fragment.changePasswordViewModel.oldPasswordLiveData.value as String?)
                                putString(
                                    "phoneNumber",
                                    fragment.changePasswordViewModel.preferences.customerPhoneNumber
                                )
                                putString(
                                    "phoneAreaCode",
                                    fragment.changePasswordViewModel.preferences.customerPhoneAreaCode
                                )
                            }

                        }.showNow(fragment.parentFragmentManager, "")
                    }
                } else {
                    // If either the status or its message is null, nothing is shown.
                    it.status?.message?.let { errMsg ->
                        fragment.binding.messageView.show(errMsg, 1)
                    }
                }
            }
        }
    }
}
