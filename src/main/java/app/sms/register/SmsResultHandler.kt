/*
 * Handles three kinds of results observed by SmsFragment, and the kind fixed at construction picks
 * the branch. Kind 0 takes a PreRegisterEntity. When it is confirmed, the handler stops the
 * countdown, dismisses the fragment and starts password-change validation in each
 * ChangePasswordFragment held by the parent fragment manager. Kind 1 puts a string into the
 * activation-code error field. Any other kind treats the value as a RegisterEntitiy. It then stops
 * the timer, closes the dialog, saves customer and session data, reports the registration to
 * analytics, Adjust and Insider, and navigates to the basket or home.
 */
package app.sms.register

import org.greenrobot.eventbus.EventBus
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.Navigation
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.belrator.android.LcwApplication
import com.belrator.android.network.entity.PreRegisterEntity
import com.belrator.android.network.entity.RegisterEntitiy
import com.belrator.android.ui.HomeActivity
import com.belrator.android.ui.dialogfragment.SmsFragment
import com.belrator.android.ui.profile.personalinfo.changepassword.ChangePasswordFragment
import com.pelteno.insider.Insider
import app.insider.InsiderTracking
import app.analytics.AnalyticsEvents
import config.ConfigHelper
import changepassword.ChangePasswordValidationCoroutine
import kotlinx.coroutines.launch
import ro.belrator.global.R

/** Handles the results observed by [SmsFragment]; [kind] selects the handler. */
class SmsResultHandler(val fragment: SmsFragment, val kind: Int) : (Any?) -> Unit {
  /**
   * p1 is cast without checks for each kind, so a value of the wrong type throws a
   * ClassCastException.
   */
  override fun invoke(p1: Any?) {
    when (kind) {
      0 -> {
        val result = p1 as PreRegisterEntity
        if (result.result?.isConfirmed == true) {
          fragment.countDownTimer?.cancel()
          fragment.dismiss()

          // The loop variable shadows the outer fragment, so inside the loop fragment means each
          // fragment from the parent manager.
          for (fragment in fragment.parentFragmentManager.getFragments()) {
            if (fragment is ChangePasswordFragment) {
              val model = fragment.changePasswordViewModel
              val oldPassword = fragment.changePasswordViewModel.oldPasswordLiveData.getValue() as String?
              val newPassword = fragment.changePasswordViewModel.newPasswordLiveData.getValue() as String?
              model.viewModelScope.launch {
                ChangePasswordValidationCoroutine(oldPassword, model, newPassword).run()
              }
            }
          }
        }
      }
      1 -> {
        val code = p1 as String
        fragment.binding.errorActivationCode.setText(code)
      }
      else -> {
        val it = p1 as RegisterEntitiy
        fragment.countDownTimer?.cancel()
        fragment.dialog?.dismiss()
        // Saving and tracking happen only while an activity is attached; the navigation below runs
        // either way and uses requireActivity, which throws when detached.
        if (fragment.activity != null) {
          // A null favoriteListId is stored as 0.
          LcwApplication.stoppedActivities = it.favoriteListId ?: 0
          val customer = it.customer
          if(customer!=null){
            ConfigHelper.saveCustomer(fragment.requireContext(),customer,fragment.smsViewModel.preferencesHelper)

            val context = fragment.context
            if (context != null) {
            AnalyticsEvents.logEvent(context, "register", Bundle())
          }
            val context2 = fragment.context
            if (context2 != null) {
              val event: com.adjust.sdk.AdjustEvent =
                com.adjust.sdk.AdjustEvent("ADJUST_REGISTER_EVENT_TOKEN")
              // A null customerId becomes the text "null" through toString on the nullable value.
              event.addCallbackParameter("user_id", it.customer?.customerId.toString())
              event.addCallbackParameter("session_id", it.sessionToken)
              event.addCallbackParameter(
                "guest_session_id",
                ConfigHelper.getGuestSessionId(context2)
              )
              Adjust.trackEvent(event)
            }
            Insider.Instance.signUpConfirmation()
            val email = customer.email
            val phone = customer.phoneNumber
            Insider.Instance.tagEvent("registration_completed")
                .addParameterWithString("email", email)
                .addParameterWithString("phone_number", phone)
                .build()
            InsiderTracking.loginInsiderUser(customer)
          }

          val sessionToken = it.sessionToken
          // The session token is written only when present; otherwise the stored one is left as it
          // was.
          if (sessionToken != null) {
            ConfigHelper.setSessionToken(fragment.requireContext(),sessionToken)
          }
          EventBus.getDefault().post(AnalyticsEvents())
        }
          // Null arguments or a missing key yield false here, so home is chosen; the match is
          // case-sensitive because ignoreCase is false.
          if (fragment.arguments?.getString("PREVIOUS_SCREEN", "")
              .equals("PREVIOUS_SCREEN_BASKET", false)
          ) {
            val bundle = bundleOf("PREVIOUS_SCREEN" to "null")
            val id = R.id.basketFragment
            val navController =
              Navigation.findNavController(fragment.requireActivity(), R.id.navHostFragment)
            // Pops basketFragment inclusively and then navigates to a new basket, passing the
            // string "null" as PREVIOUS_SCREEN.
            navController.popBackStack(id, true)
            Navigation.findNavController(fragment.requireActivity(), R.id.navHostFragment)
              .navigate(R.id.action_global_basketFragment, bundle)
          } else  {
            (fragment.requireActivity() as HomeActivity).navigateToHome()
          }

      }
    }
  }
}
