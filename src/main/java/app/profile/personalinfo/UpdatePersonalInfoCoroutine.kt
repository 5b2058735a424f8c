/*
 * Checks the email before updating the customer's personal info. A missing, empty or malformed
 * address posts a localized UpdateCustomerErrorMessage to nameEvent, tagged with the EMAIL field
 * id, and stops there. Only a valid email reaches the update request built by
 * UpdateCustomerRequestHelper. A DataHolder.Success body from that request is then posted to
 * emailEvent.
 */
package app.profile.personalinfo

import android.content.res.Resources
import android.util.Patterns
import app.common.AppUtils
import com.belrator.android.model.personalinfo.UpdateCustomerErrorMessage
import com.belrator.android.model.personalinfo.UpdateCustomerFields
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.ui.profile.personalinfo.PersonalInfoViewModel
import ro.belrator.global.R

suspend fun UpdatePersonalInfoCoroutine(email:String?,viewModel:PersonalInfoViewModel,name1:String?, name2:Int?, lastName: String?, phone:String?, authorizationLevel:Boolean?, data:Boolean?, shoppingCart:Boolean?, securityCode1:String?, validEmail: Int?, securityCode2:String?, description:String?, resources: Resources)
{
    // Null and empty emails get the same message, and each error branch returns, so no request is
    // sent after a validation failure.
    if (email == null) {
        viewModel.nameEvent.postValue(
            UpdateCustomerErrorMessage(
                UpdateCustomerFields.EMAIL.id,
                AppUtils.getLocalizedStringFromResources(resources, R.string.youShouldEnterEmail)
            )
        )
        return
    } else if (email.length <= 0) {
        viewModel.nameEvent.postValue(
            UpdateCustomerErrorMessage(
                UpdateCustomerFields.EMAIL.id,
                AppUtils.getLocalizedStringFromResources(resources, R.string.youShouldEnterEmail)
            )
        )
        return
    } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
        viewModel.nameEvent.postValue(
            UpdateCustomerErrorMessage(
                UpdateCustomerFields.EMAIL.id,
                AppUtils.getLocalizedStringFromResources(resources, R.string.enterValidEmail)
            )
        )
        return
    }
    else
    {
        val response =
            RequestHelper.loadRequest(
                UpdateCustomerRequestHelper(viewModel.repository, name1, name2, email, lastName, phone, authorizationLevel, data, shoppingCart, securityCode1, validEmail, securityCode2, description),
                viewModel,
                true,
                false
            )
        // Failed or non-success responses post nothing, so emailEvent fires only after a
        // successful update.
        if (response is DataHolder.Success<*>) {
            viewModel.emailEvent.postValue(response.body)
        }
    }
}
