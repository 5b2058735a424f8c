/*
 * Acts as one callback for the personal-info screen, with kind fixed at construction to choose how
 * each incoming value is handled. Kind 0 takes a Customer, stores and saves it, fills the name,
 * mail, phone, birthday and permission views, and may start a supported-language load. Kind 2
 * shows email update errors. Kind 3 saves the updated customer, reports it to tracking and
 * navigates to the account screen with a success message. Kind 1 and any kind above 3 cast the
 * value to a list and pass it to the list overload, which fills either the email-notification
 * language combo or the phone-code combo.
 */
package app.profile.personalinfo

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.Navigation
import app.common.getLocalizedStringFromResources
import app.insider.InsiderTracking
import config.ConfigHelper
import app.ui.callback.BaseComboBoxItem
import com.belrator.android.model.personalinfo.UpdateCustomerErrorMessage
import com.belrator.android.model.personalinfo.UpdateCustomerFields
import com.belrator.android.network.entity.CustomerDetailEntity
import com.belrator.android.network.model.localization.SupportedLanguage
import com.belrator.android.network.model.login.Customer
import com.belrator.android.network.model.profil.InterestedCampaignChoice
import com.belrator.android.ui.profile.personalinfo.PersonalInfoFragment
import kotlinx.coroutines.launch
import ro.belrator.global.R

class PersonalInfoObserver(
    private val fragment: PersonalInfoFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        return when (kind) {
            0 -> {
                // A null value is accepted and skips all of the work below.
                val it = o as Customer?
                if (it != null) {
                    fragment.customer = it
                    // The trimmed first and last names go into currentPhone and currentEmail; the
                    // name-field check further down reads them back from there.
                    val trimmedFirstName = it.firstName.toString().trim()
                    fragment.currentPhone = trimmedFirstName
                    val trimmedLastName = it.lastName.toString().trim()
                    fragment.currentEmail = trimmedLastName
                    ConfigHelper.saveCustomer(fragment.requireContext(), it, fragment.personalInfoViewModel.preferences)
                    val interestedCampaignChoices = it.interestedCampaignChoices
                    // The local names are crossed: typeCode holds the phone permission id,
                    // typePhone the email id and typeEmail the SMS id. Each one drives the info
                    // view of the permission it holds, not the one its name suggests.
                    val typeCode = fragment.phonePermissionId
                    val typePhone = fragment.emailPermissionId
                    val typeEmail = fragment.smsPermissionId
                    if (interestedCampaignChoices != null) {
                        fragment.selectedItems = it.interestedCampaignChoices as ArrayList<InterestedCampaignChoice>
                        if (fragment.selectedItems.size >= 0) {
                            // All three info views are hidden first, so only keys that are present
                            // and selected turn one back on.
                            fragment.binding.smsInfo_in.visibility = View.GONE
                            fragment.binding.mailInfo_in.visibility = View.GONE
                            fragment.binding.phoneInfo_in.visibility = View.GONE
                            for (selectedItem in fragment.selectedItems) {
                                if (selectedItem.key == typeEmail && selectedItem.isSelected == true) {
                                    fragment.binding.smsInfo_in.visibility = View.VISIBLE
                                }
                                if (selectedItem.key == typePhone && selectedItem.isSelected == true) {
                                    fragment.binding.mailInfo_in.visibility = View.VISIBLE
                                }
                                if (selectedItem.key == typeCode && selectedItem.isSelected == true) {
                                    fragment.binding.phoneInfo_in.visibility = View.VISIBLE
                                }
                            }
                            // Pending check-box changes on the fragment override the visibilities
                            // derived from the customer and are then cleared, so they apply to a
                            // single update only.
                            if (fragment.checkBoxChanges != null) {
                                fragment.binding.smsInfo_in.visibility = if (fragment.checkBoxChanges!!.smsInfo) View.VISIBLE else View.GONE
                                fragment.binding.mailInfo_in.visibility = if (fragment.checkBoxChanges!!.mailInfo) View.VISIBLE else View.GONE
                                fragment.binding.phoneInfo_in.visibility = if (fragment.checkBoxChanges!!.phoneInfo) View.VISIBLE else View.GONE

                                fragment.checkBoxChanges = null
                            }
                        }
                    }
                    // These flags test that a key is present and selected. When
                    // the choices are null, selectedItems keeps whatever it held before.
                    fragment.smsPermissionChecked = fragment.selectedItems.find { it.key == typeEmail && it.isSelected == true } != null
                    fragment.emailPermissionChecked = fragment.selectedItems.find { it.key == typePhone && it.isSelected == true } != null
                    fragment.phonePermissionChecked = fragment.selectedItems.find { it.key == typeCode && it.isSelected == true } != null

                    // This is true when either trimmed name is non-empty; first name "Ana" with an
                    // empty last name still writes "Ana " into the name field.
                    val isWarningShouldBeVisible = fragment.currentPhone?.let { firstName ->
                        firstName.isNotEmpty() || !fragment.currentEmail.isNullOrEmpty()
                    } ?: false
                    if (isWarningShouldBeVisible) {
                        fragment.binding.nameSurnameEditText.text = "${fragment.currentPhone} ${fragment.currentEmail}"
                    }
                    // A null email or birth date is written as empty text, so earlier values in
                    // those fields are cleared.
                    fragment.binding.etMail.setMailText(it.email ?: "")
                    if (!it.phoneNumber.isNullOrEmpty()) {
                        // The area code is set only when present; otherwise the phone field keeps
                        // its current code.
                        if (!it.phoneAreaCode.isNullOrEmpty()) fragment.binding.phoneEditText.setCountryPhoneCode(
                            it.phoneAreaCode
                        )
                        // When the number contains a space the second token is shown, so "+40
                        // 712345678" shows "712345678" and any further tokens are dropped.
                        if (it.phoneNumber.split(" ").size > 1)
                            fragment.binding.phoneEditText.setPhoneNumber(
                                it.phoneNumber.split(" ")[1]
                            )
                        else fragment.binding.phoneEditText.setPhoneNumber(it.phoneNumber)
                    } else {
                        fragment.binding.phoneEditText.setPhoneNumber("")
                    }
                    fragment.binding.dpvBirthDay.setDateText(it.dateOfBirth ?: "")
                    val config = ConfigHelper.getConfig(fragment.requireContext())
                    // A missing config or a missing flag counts as disabled, so no language load
                    // starts.
                    val isConfigPageSettingsLanguageEnable = config?.pageSettings?.registerPage?.notificationLanguage ?: false
                    if (isConfigPageSettingsLanguageEnable) {
                        val viewModel = fragment.personalInfoViewModel
                        val countryId = ConfigHelper.getCountryId(fragment.requireContext()).toInt()
                        // The load runs in viewModelScope and delivers its result through
                        // phoneLiveData, not back through this call.
                        viewModel.viewModelScope.launch {
                            viewModel.loadSupportedLanguages(countryId)
                        }
                    }
                }
                Unit
            }

            // The value must be a list; the list overload does the work.
            1 -> invoke(o as List<*>)

            2 -> {
                val it = o as UpdateCustomerErrorMessage
                // Errors for fields other than email are ignored.
                if (it.type == UpdateCustomerFields.EMAIL.id) fragment.messageLiveData.value = it.message
                Unit
            }

            3 -> {
                val it = o as CustomerDetailEntity
                val customerDetail = it.customerDetail
                ConfigHelper.saveCustomer(
                    fragment.requireContext(),
                    customerDetail,
                    fragment.personalInfoViewModel.preferences,
                )

                InsiderTracking.updateUserProfile(customerDetail)

                // Under the fragment's keys, the bundle carries the success flag and the localized
                // message for the destination screen.
                val userUpdateSuccessBundle = Bundle().apply {
                    putBoolean(fragment.updateUserSuccessKey, true)
                    val message = fragment.resources.run {
                        getLocalizedStringFromResources(R.string.customerInfoUpdatedSuccesfully)
                    }
                    putString(fragment.updateUserSuccessMessageKey, message)
                }
                // The save button is re-enabled before navigation leaves this screen.
                fragment.binding.btnSave.isEnabled = true
                Navigation.findNavController(fragment.requireActivity(), R.id.navHostFragment).navigate(
                    R.id.action_personalInfoFragment_to_accountFragment2,
                    userUpdateSuccessBundle
                )
            }

            else -> {
                // Any kind above 3 treats the value as a list of phone-code items.
                invoke(o as List<*>)

                Unit
            }
        }
    }

    operator fun invoke(list: List<*>) {
        when (kind) {
            1 -> {
                // An empty list leaves the language combo unchanged.
                if (list.isNotEmpty()) {
                    var preselectedIndex = -1
                    // Each language becomes a combo item. The index whose languageId equals the
                    // customer's languageId from updateLiveData is remembered; if several match
                    // the last one wins, and an empty updateLiveData leaves the index at -1.
                    val languages = list.mapIndexed { index, supportedLanguage ->
                        supportedLanguage as SupportedLanguage
                        val item = BaseComboBoxItem(
                            supportedLanguage.languageId,
                            supportedLanguage.translates.languageName,
                            null,
                            supportedLanguage.culture
                        )
                        fragment.personalInfoViewModel.updateLiveData.value?.let { profile ->
                            val preselectedLanguageId = supportedLanguage.languageId
                            // The value of updateLiveData is cast to Customer here.
                            if (preselectedLanguageId == (profile as Customer).languageId) {
                                preselectedIndex = index
                            }
                        }
                        item
                    }
                    fragment.binding.cbEmailNotification.setDataSet(languages)
                    // An index of -1 means no language matched, so no selection is set.
                    if (preselectedIndex != -1) {
                        fragment.binding.cbEmailNotification.setSelection(languages[preselectedIndex])
                    }
                }
            }

            else -> {
                // Clearing first means an empty list leaves the phone-code combo empty, while a
                // non-empty list replaces its contents.
                fragment.binding.phoneEditText.setDataSet(emptyList())
                if (list.isNotEmpty()) {
                    fragment.binding.phoneEditText.setDataSet(list as List<BaseComboBoxItem>)
                }
            }
        }
    }
}
