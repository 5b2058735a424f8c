/*
 * Asks the repository to send a password reset for an email and posts the outcome: a success body
 * goes to the reset event, and an error message, tagged with the generic error field, goes to the
 * error event. The top-level launcher ties each job to the view model's scope.
 */
package app.forgotpassword

import com.belrator.android.model.login.LoginErrorMessage
import com.belrator.android.model.login.LoginFields
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.BaseEntity
import com.belrator.android.ui.profile.forgotpassword.ForgotPasswordViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ForgotPasswordSubmitJob(private val m: ForgotPasswordViewModel, private val email: String) {

    suspend fun run() {
        // A null holder or any other result type posts nothing.
        when (val holder = m.repository.fetchByCode(email, m) as DataHolder<BaseEntity>?) {
            is DataHolder.Success -> {
                m.resetEvent.postValue(holder.body)
            }
            is DataHolder.Error -> {
                m.errorEvent.postValue(LoginErrorMessage(LoginFields.ERROR.id, holder.errorMessage))
            }
            else -> {}
        }
    }
}

/** Sends the reset request for [email] in the view model's scope (the submit button's job). */
fun submitForgotPassword(m: ForgotPasswordViewModel, email: String) =
    m.viewModelScope.launch { ForgotPasswordSubmitJob(m, email).run() }
