/*
 * One listener class serves several controls of the delete-account screen, and the integer given
 * at construction picks the behaviour. Case 0 opens the forgot-password screen and waits for a
 * fragment result. Case 1 checks the typed password. If deleteState is true, it asks the view
 * model to delete the account using the stored email. Otherwise it opens the privacy policy update
 * screen. Any other case goes back through the host activity.
 */
package app.deleteaccount

import android.content.Context
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.Navigation
import app.productlist.background.ResultHandlerLambda
import app.common.AppUtils
import app.databinding.DeleteAccountBinding
import com.belrator.android.model.login.LoginErrorMessage
import com.belrator.android.model.login.LoginFields
import com.belrator.android.ui.HomeActivity
import com.belrator.android.ui.profile.deleteaccount.DeleteAccountFragment
import ro.belrator.global.R

/**
 * onClickCase is fixed for the listener's lifetime; values other than 0 and 1 behave exactly like
 * 2.
 */
class DeleteAccountClickListener(
    private val viewFragment: DeleteAccountFragment,
    private val onClickCase: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (onClickCase) {
            0 -> {
                Navigation.findNavController(viewFragment.requireActivity(), R.id.navHostFragment)
                    .navigate(R.id.action_deleteAccountFragment_to_forgotPasswordFragment)
                // The result listener uses viewFragment as lifecycle owner, so the fragment
                // manager removes it once that fragment is destroyed.
                viewFragment.parentFragmentManager.setFragmentResultListener(
                    "DELETE_ACCOUNT_RESULT", viewFragment,
                    ResultHandlerLambda(viewFragment, 2)
                )
            }
            1 -> {
                // Reject an empty or too short password before asking for deletion
                if ((viewFragment.binding as DeleteAccountBinding).deleteAccountEditText.text.length == 0 || (viewFragment.binding as DeleteAccountBinding).deleteAccountEditText.text.length < viewFragment.pageLimit
                ) {
                    // postValue tags the message with the PASSWORD field id so observers of
                    // errorMessage can show it beside the password input.
                    viewFragment.accountViewModel.errorMessage.postValue(
                        LoginErrorMessage(
                            LoginFields.PASSWORD.id,
                            AppUtils.getLocalizedStringFromFragment(
                                viewFragment, R.string.checkYourPassword
                            )
                        )
                    )
                } else if (viewFragment.accountViewModel.deleteState.value == true) {
                    // This is reached only when deleteState holds true. The null check keeps
                    // requireContext from throwing if the fragment is detached, in which case the
                    // click does nothing.
                    if (viewFragment.context != null) {
                        val getPrefs =
                            viewFragment.requireContext().getSharedPreferences("",
                                Context.MODE_PRIVATE)
                        val getEmail: String? = getPrefs.getString(
                            "CUSTOMER_EMAIL",
                            ""
                        )
                        // A missing key, an empty value or the literal text "null" all become "",
                        // so deleteAccount always receives a non-null email.
                        val email: String = if (getEmail == "null" || getEmail.isNullOrEmpty()) "" else getEmail
                        viewFragment.accountViewModel.deleteAccount(
                            email,
                            viewFragment.resources,
                            (viewFragment.binding as DeleteAccountBinding).deleteAccountEditText.text.toString()
                        )
                    }
                } else {
                    // When deleteState is false or still unset, the user goes to the privacy
                    // policy update screen instead of deleting.
                    Navigation.findNavController(viewFragment.requireActivity(), R.id.navHostFragment)
                        .navigate(ActionOnlyNavDirections(R.id.action_deleteAccountFragment_to_updatePrivacyPolicyFragment))
                }

            }
            // The cast assumes the host is HomeActivity; any other activity throws
            // ClassCastException.
            2 -> {
                (viewFragment.requireActivity() as HomeActivity).onBackPressed()
            }
            else -> {
                (viewFragment.requireActivity() as HomeActivity).onBackPressed()
            }
        }
    }
}
