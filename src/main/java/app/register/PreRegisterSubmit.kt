/*
 * Validates the registration form and, when every check passes, sends either a pre-registration or
 * a full registration request through RequestHelper. Each failing field adds its own error to
 * registerViewModel, and all checks run before the single early return, so the user sees every
 * error at once. The page setting isPreRegisterActive picks the request. A pre-registration sends
 * no password and routes a status code 2055 reply to the password-policy field, while a full
 * registration posts its body to successEvent. Results that are not DataHolder.Success are ignored
 * here.
 */
package app.register

import android.content.Context
import app.common.AppUtils
import app.sms.register.PreRegisterRequestHelper
import com.belrator.android.model.register.RegisterFields
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.PreRegisterEntity
import com.belrator.android.network.entity.RegisterEntitiy
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.ui.register.RegisterViewModel
import config.ConfigHelper
import ro.belrator.global.R
import util.ViewUtils
import java.util.regex.Pattern

suspend fun preRegisterSubmit(context: Context, email: String?, registerViewModel: RegisterViewModel, password: String?,
                              contract: Boolean, birthDate: String, newsletter: Boolean,
                              messageAllowed: Boolean, notificationPermission: Boolean,
                              deeplinkData: String, campaignCode: String ) {

    var isValid = true

    val config = ConfigHelper.getPageSettings(context)
    val isPreRegister = config?.registerPage?.isPreRegisterActive ?: false

    if(!email.isNullOrEmpty()) {
        val pattern =
            Pattern.compile("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})\$")
        if (!pattern.matcher(email).matches()) {
            isValid = false
            registerViewModel.addErrorMessage(
                RegisterFields.EMAIL.id,
                AppUtils.getLocalizedStringFromContext(context, R.string.enterValidEmail)
            )
        }
    } else {
        isValid = false
        registerViewModel.addErrorMessage(
            RegisterFields.EMAIL.id,
            AppUtils.getLocalizedStringFromContext(context, R.string.enterValidEmail)
        )
    }

    // A null or empty password gets the enter-password message, while a short one or one rejected
    // by ViewUtils.isPasswordValid gets the invalid-password message; short-circuiting means
    // isPasswordValid is never called for an empty value.
    if(password.isNullOrEmpty() ||
        password.length < registerViewModel.minPasswordLength ||
        !ViewUtils.isPasswordValid(context, password)) {
        isValid = false
        if(password.isNullOrEmpty())
            registerViewModel.addErrorMessage(
                RegisterFields.PASSWORD.id,
                AppUtils.getLocalizedStringFromContext(context, R.string.pleaseEnterPassword)
            )
        else
            registerViewModel.addErrorMessage(
                RegisterFields.PASSWORD.id,
                AppUtils.getLocalizedStringFromContext(context, R.string.invalidPasswordErrorMessage)
            )
    }

    val pageConfig = ConfigHelper.getConfig(context)
    // Read from the registerPage notificationLanguage setting, with missing config counting as
    // false; when it is true, a languageId still equal to -1 fails validation.
    val passwordRequired = pageConfig?.pageSettings?.registerPage?.notificationLanguage ?: false
    if (passwordRequired && registerViewModel.languageId == -1) {
        registerViewModel.addErrorMessage(
            RegisterFields.NOTIFICATION_LANGUAGE.id,
            if (ConfigHelper.getCountryId(context) == "125") {
                AppUtils.getLocalizedStringFromContext(context, R.string.mustConfirmRegisterPolicies)
            } else {
                AppUtils.getLocalizedStringFromContext(context, R.string.mustApproveTermsOfUseErrorMessage)
            }
        )
        isValid = false
    }



    if(contract.not()) {
        registerViewModel.addErrorMessage(
            RegisterFields.CONTRACT.id,
            if (ConfigHelper.getCountryId(context) == "125") {
                AppUtils.getLocalizedStringFromContext(context, R.string.mustConfirmRegisterPolicies)
            } else {
                AppUtils.getLocalizedStringFromContext(context, R.string.mustApproveTermsOfUseErrorMessage)
            }
        )

        isValid = false
    }

    // Nothing is sent when any check failed; the errors added above are then the only output.
    if(isValid.not())
        return

    if(isPreRegister) {
        val preRegisterRequest = PreRegisterRequestHelper(
            registerViewModel.repository,
            email!!,
            birthDate,
            campaignCode,
            deeplinkData,
            1
        )

        when (val dataHolder =
            RequestHelper.loadRequest(preRegisterRequest, registerViewModel, true, false) as DataHolder<PreRegisterEntity>?) {
            is DataHolder.Success -> {
                val pre = dataHolder.body as PreRegisterEntity
                val status = pre.status
                if (status?.code == 2055){ // Password Error
                    if (status.message != null){
                        registerViewModel.addErrorMessage(
                            RegisterFields.PASSWORD_POLICY.id,
                            status.message
                        )
                    }
                } else {
                    // Any status other than 2055, including a null status, posts the whole entity
                    // to errorEvent; a 2055 status with no message adds nothing.
                    registerViewModel.errorEvent.postValue(pre)
                }
            }
            else -> {}
        }
    }else {

        // password is non-null here for the same reason as email, and this request also carries
        // the consents, languageId and pendingEmail.
        val request = RegisterRequestHelper(
            birthDate,
            registerViewModel.repository,
            email!!,
            password!!,
            newsletter,
            messageAllowed,
            notificationPermission,
            contract,
            registerViewModel.languageId,
            registerViewModel.pendingEmail,
            deeplinkData
        )
        when (val dataHolder = RequestHelper.loadRequest(request, registerViewModel, true, false) as DataHolder<RegisterEntitiy>?) {
            is DataHolder.Success -> {
                val register = dataHolder.body
                registerViewModel.successEvent.postValue(register)
            }
            else -> {}
        }

    }
}
