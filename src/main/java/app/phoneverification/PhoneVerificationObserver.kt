/*
 * Handles the phone verification view model's LiveData emissions for PhoneVerificationFragment,
 * and mode decides how each value is read. Mode 0 treats values as RegisterErrorMessage and shows
 * the message in the fragment's messageView. Any other mode treats them as a PreRegisterEntity. An
 * unconfirmed pre-register result shows a same-phone warning. A confirmed one reloads the customer
 * from the fragment arguments and may open PhoneVerificationDialogFragment with the entered email,
 * number and area code.
 */
package app.phoneverification

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.common.AppUtils
import app.core2.VerificationFlow
import app.sms.register.PhoneVerificationDialogFragment
import com.belrator.android.model.register.RegisterErrorMessage
import com.belrator.android.model.register.RegisterFields
import com.belrator.android.network.entity.PreRegisterEntity
import com.belrator.android.network.model.login.Customer
import com.belrator.android.ui.dialogfragment.SmsFragment
import com.belrator.android.ui.profile.personalinfo.verification.PhoneVerificationFragment
import ro.belrator.global.R

/**
 * mode must match the type posted to the observed LiveData, because onChanged casts without
 * checking and a mismatch throws ClassCastException.
 */
class PhoneVerificationObserver(private val fragment: PhoneVerificationFragment, private val mode: Int) :
    Observer<Any> {

    override fun onChanged(value: Any) {
        when (mode) {
            // Field validation errors
            0 -> {
                val response = value as RegisterErrorMessage
                // Email, phone and already-saved errors are all shown the same way with level 1,
                // and any other type is ignored.
                when (response.type) {
                    RegisterFields.EMAIL.id -> {
                        fragment.binding.messageView.show(response.message, 1)
                    }
                    RegisterFields.PHONE.id -> {
                        fragment.binding.messageView.show(response.message, 1)
                    }
                    RegisterFields.PHONE_ALREADY_SAVED.id -> {
                        fragment.binding.messageView.show(response.message, 1)
                    }
                }
            }
            // Pre-register result
            else -> {
                val responseEntity = value as PreRegisterEntity
                // A null result or a null isConfirmed counts as unconfirmed here, so only the
                // warning is shown.
                if (responseEntity.result?.isConfirmed != true) {
                    fragment.binding.messageView.show(
                        AppUtils.getLocalizedStringFromFragment(
                            fragment, R.string.samePhoneNumber
                        ),
                        1
                    )
                    return
                }
                // The cast is to a non-null Customer, so a missing CUSTOMER_KEY entry throws
                // instead of leaving customer null.
                fragment.customer =
                    fragment.arguments?.getSerializable(fragment.CUSTOMER_KEY) as Customer

                // The dialog opens only when the phone is marked not validated (sign-in sends
                // such a customer here) and the number is non-empty.
                if(fragment.customer?.hasValidatedPhoneNumber == false) {
                  if((fragment.customer?.phoneNumber?.length ?: 0) > 0) {
                      val phoneVerificationDialogFragment = PhoneVerificationDialogFragment()
                      val smsFragment: Fragment = SmsFragment()
                      val smsArguments = Bundle()
                      smsArguments.putSerializable("type", VerificationFlow.Register)
                      smsFragment.arguments = smsArguments
                      // Prepare arguments
                      val arguments = Bundle()
                      // The dialog gets masterPassKey false, the email from the fragment
                      // arguments, the phone number and area code as currently held by
                      // phoneEditText, and the customer. Each key name is read from the dialog
                      // instance itself.
                      arguments.putBoolean(phoneVerificationDialogFragment.masterPassKey, false)
                      arguments.putString(
                          phoneVerificationDialogFragment.emailKey,
                          fragment.arguments?.getString(fragment.EMAIL_KEY)
                      )
                      arguments.putString(
                          phoneVerificationDialogFragment.phoneNumberKey,
                          fragment.binding.phoneEditText.getPhoneNumber()
                      )
                      arguments.putString(
                          phoneVerificationDialogFragment.phoneAreaCodeKey,
                          fragment.binding.phoneEditText.getAreaCodeIfGeoBlockingActive()
                      )
                      arguments.putSerializable(
                          phoneVerificationDialogFragment.customerKey, fragment.customer
                      )
                      phoneVerificationDialogFragment.arguments = arguments
                      // showNow commits synchronously to the activity's fragment manager with an
                      // empty tag, so the dialog is added before onChanged returns.
                      phoneVerificationDialogFragment.showNow(
                          fragment.requireActivity().supportFragmentManager, ""
                      )
                  }
                }
            }
        }
    }
}
