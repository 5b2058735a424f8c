/*
 * Sends the email and password as a DeleteAccountRequest through dispatcher 25. The outcome
 * becomes either a posted deleteResult or an error passed to viewModel.postError. The field id
 * sent with each error tells the screen where it belongs.
 */
package app.deleteaccount

import android.content.res.Resources
import app.common.AppUtils
import checkout.ApiRequestDispatcher
import com.belrator.android.model.login.LoginFields
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.DeleteAccountEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.DeleteAccountRequest
import com.belrator.android.ui.profile.deleteaccount.DeleteAccountViewModel
import ro.belrator.global.R

suspend fun submitDeleteAccount(
    viewModel: DeleteAccountViewModel,
    email: String,
    password: String,
    resources: Resources
) {
    when (val result = RequestHelper.loadRequest(
        ApiRequestDispatcher(
            25, viewModel.repository, DeleteAccountRequest(
                email, password
            )
        ), viewModel, true, false
    )) {
        is DataHolder.Success -> {
            val response = result.body as DeleteAccountEntity
            // Status 2053 is reported against the PASSIVE_ACCOUNT field with the localized
            // passiveAccountToForgot text.
            if (response.status?.code == 2053) {
                viewModel.postError(
                    LoginFields.PASSIVE_ACCOUNT.id, AppUtils.getLocalizedStringFromResources(
                        resources, R.string.passiveAccountToForgot
                    )
                )
            } else if (response.status?.code == 2004 || response.status?.code == 2055) {
                // For 2004 and 2055 the server's own message is shown; the !! throws
                // NullPointerException if that message is null.
                viewModel.postError(LoginFields.ERROR.id, response.status?.message!!)
            } else {
                // Any other status, including a null status, counts as processed. deleteResult
                // receives true only when isAnonymized is set, so it is never posted false here;
                // otherwise the generic orderInfo text is shown.
                if (response.result.isAnonymized) viewModel.deleteResult.postValue(
                    response.result.isAnonymized
                ) else viewModel.postError(
                    LoginFields.ERROR.id,
                    AppUtils.getLocalizedStringFromResources(resources, R.string.orderInfo)
                )
            }
        }

        is DataHolder.Error -> {
            // Request failures pass their errorMessage through unchanged; other DataHolder states
            // are ignored.
            viewModel.postError(LoginFields.ERROR.id, result.errorMessage)
        }

        else -> {}
    }
}
