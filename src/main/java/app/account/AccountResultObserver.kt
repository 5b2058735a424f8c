/*
 * Reacts to account-screen results according to switchId. It saves or clears session and customer
 * data through ConfigHelper and reports login and logout to Adjust, Firebase, Insider and the
 * app's analytics. It then navigates or updates the fragment's binding. The login branch reads a
 * LoginEntity whose customer decides whether pre-register phone verification is needed. The logout
 * branch resets the stored state and then starts initializationLoad, which posts its
 * InitializationEntity to loginState. State shared with other code includes
 * LcwApplication.favoriteListId, FavoriteFragment.shouldClearFavorites and the EventBus count and
 * login events.
 */
package app.account

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.Navigation
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.belrator.android.LcwApplication
import com.belrator.android.model.login.LoginErrorMessage
import com.belrator.android.model.login.LoginFields
import com.belrator.android.network.entity.BaseEntity
import com.belrator.android.network.entity.GetConfigEntity
import com.belrator.android.network.entity.InitializationEntity
import com.belrator.android.network.entity.LoginEntity
import com.belrator.android.network.entity.LogoutEntity
import com.belrator.android.ui.HomeActivity
import com.belrator.android.ui.favorite.FavoriteFragment
import com.belrator.android.ui.login.AccountFragment
import com.pelteno.insider.Insider
import app.analytics.AnalyticsEvents
import app.common.AppUtils
import com.google.firebase.analytics.FirebaseAnalytics
import app.databinding.AccountFragmentBinding
import events.CartCountEvent
import events.FavoriteCountEvent
import events.LoginEvent
import org.greenrobot.eventbus.EventBus
import app.insider.InsiderTracking
import kotlinx.coroutines.launch
import config.ConfigHelper
import ro.belrator.global.R

/**
 * Handles the account screen's LiveData results; [switchId] selects which result type is expected:
 * 0 login error, 1 login, 2 logout, 3 initialization, any other a password renewal result.
 */
class AccountResultObserver(val fragment : AccountFragment, val switchId : Int) : Observer<Any?> {
    /**
     * Each branch casts the value to the type it expects for its switchId, so the observer must be
     * registered with the switchId that matches its LiveData, or the cast throws
     * ClassCastException.
     */
    override fun onChanged(response : Any?) {
        when (switchId) {
            1    -> {
                response as LoginEntity?
                if (fragment.activity != null) {
                    // A missing list id stores 0, the same value the logout branch resets it to.
                    LcwApplication.favoriteListId = response?.favoriteListId ?: 0
                    // Resets the stored last order status to 0 on each login. This step is skipped
                    // when the fragment has no context.
                    fragment.context?.let { ConfigHelper.putValue(it, "LAST_ORDER_STATUS_ID", 0) }
                    // First and last names are saved only when present, so a response without them
                    // keeps the names stored earlier.
                    response!!.customer?.firstName?.let {
                        ConfigHelper.setFirstName(fragment.requireContext(), it)
                    }
                    response.customer?.lastName?.let {
                        ConfigHelper.setLastName(fragment.requireContext(), it)
                    }
                    // Every customer-dependent step below needs a non-null customer. Without one,
                    // login still stores the session token and navigates, but no analytics
                    // identity is set.
                    val customer = response.customer
                    if (customer != null) {
                        // saveCustomer receives the view model's preferences here, while the
                        // initialization branch passes null.
                        ConfigHelper.saveCustomer(
                            fragment.requireContext(),
                            customer,
                            fragment.accountViewModel.preferences
                        )
                        fragment.context?.let {
                            AnalyticsEvents.logEvent(
                                it,
                                "login",
                                Bundle()
                            )
                        }
                        fragment.context?.let {
                            // The Adjust login event carries the customer id, the new session
                            // token and the guest session id read back from ConfigHelper, which
                            // the initialization branch stores.
                            val adjust = AdjustEvent("uxcnls")
                            adjust.addCallbackParameter("user_id", response.customer?.customerId.toString())
                            adjust.addCallbackParameter("session_id", response.sessionToken)
                            adjust.addCallbackParameter(
                                "guest_session_id",
                                ConfigHelper.getGuestSessionId(it)
                            )
                            Adjust.trackEvent(adjust)
                        }
                        // Firebase gets the customer id both as the userid user property and as
                        // the user id. The logout branch clears both to empty strings.
                        FirebaseAnalytics.getInstance(fragment.requireContext()).setUserProperty("userid", customer.customerId.toString())
                        FirebaseAnalytics.getInstance(fragment.requireContext()).setUserId(customer.customerId.toString())
                        InsiderTracking.loginInsiderUser(customer)
                    }
                    // The session token is stored only when the response has one; otherwise the
                    // token stored earlier stays.
                    response.sessionToken?.let {
                        ConfigHelper.setSessionToken(fragment.requireContext(), it)
                    }
                    // Navigation depends on the cached config. When pre-registration is off, or
                    // the config or any step in its path is null, the user is sent back and then
                    // home.
                    val configEntity: GetConfigEntity? = ConfigHelper.getConfig(fragment.requireContext())
                    val isPreRegisterActive = configEntity?.pageSettings?.registerPage?.isPreRegisterActive == true
                    if (!isPreRegisterActive) {
                        (fragment.activity as HomeActivity).onBackPressed()
                        (fragment.activity as HomeActivity).navigateToHome()
                    } else {
                        // Only a customer whose hasValidatedPhoneNumber is exactly false goes to
                        // phone verification. A null or true value falls through to the home
                        // navigation.
                        if (response.customer != null && response.customer!!.hasValidatedPhoneNumber == false) {
                            val bundle = Bundle()

                            // The phone number, when present, is passed under phoneNumberKey, and
                            // the customer is put under customerKey either way.
                            response.customer!!.phoneNumber?.let {
                                bundle.putString(fragment.phoneNumberKey, it)
                            } ?: bundle.putSerializable(fragment.customerKey, response.customer)
                            bundle.putSerializable(fragment.customerKey, response.customer)
                            // The verification screen sends the code for its "email" argument.
                            bundle.putString("email", response.customer!!.email)

                            // Uses the activity's navHostFragment controller to move from the
                            // account destination to phone verification.
                            Navigation.findNavController(
                                fragment.requireActivity(),
                                R.id.navHostFragment
                            ).navigate(
                                R.id.action_accountFragment2_to_phoneVerificationFragment,
                                bundle
                            )
                        } else {
                            (fragment.activity as HomeActivity).onBackPressed()
                            (fragment.activity as HomeActivity).navigateToHome()
                        }
                    }
                    // These steps run after either navigation path: the e-commerce summary is
                    // requested, LoginEvent is posted to EventBus subscribers, and favorites are
                    // flagged for clearing.
                    fragment.accountViewModel.getECommerceSummary()
                    EventBus.getDefault().post((LoginEvent()))
                    FavoriteFragment.shouldClearFavorites = true
                }
            }
            2      -> {
                response as LogoutEntity
                // Nothing is cleared unless the response reports the logout as successful.
                if (response?.isLogoutSuccess as Boolean) {
                    fragment.context?.let {
                        AnalyticsEvents.logEvent(
                            it,
                            "logout",
                            Bundle()
                        )
                    }
                    fragment.context?.let {
                        // The Adjust logout event reads the user id and session token from
                        // ConfigHelper, so it must run before the lines below blank those values.
                        val adjust = AdjustEvent("w2dgxp")
                        adjust.addCallbackParameter("user_id", ConfigHelper.getUserId(it))
                        adjust.addCallbackParameter("session_id", ConfigHelper.getSessionToken(it))
                        adjust.addCallbackParameter(
                            "guest_session_id",
                            ConfigHelper.getGuestSessionId(
                                it
                            )
                        )
                        Adjust.trackEvent(adjust)
                    }
                    // Local logout resets the Insider user, session token, token expiry, Firebase
                    // identity, stored user id, guest session, names, email, favorite ids and
                    // saved phone data to empty or zero values.
                    Insider.Instance.getCurrentUser().logout()
                    ConfigHelper.setSessionToken(fragment.requireContext(), "")
                    ConfigHelper.setTokenExpireTime(fragment.requireContext(), 0L)
                    FirebaseAnalytics.getInstance(fragment.requireContext()).setUserProperty("userid", "")
                    FirebaseAnalytics.getInstance(fragment.requireContext()).setUserId("")
                    ConfigHelper.setUserId(fragment.requireContext(), "")
                    ConfigHelper.setGuestSessionId(fragment.requireContext(), "")
                    ConfigHelper.setFirstName(fragment.requireContext(), "")
                    ConfigHelper.setLastName(fragment.requireContext(), "")
                    ConfigHelper.setUserEmail(fragment.requireContext(), "")
                    ConfigHelper.saveFavoriteIds(fragment.requireContext(), ArrayList())
                    fragment.accountViewModel.preferences.customerPhoneNumber = ""
                    fragment.accountViewModel.preferences.customerPhoneAreaCode = ""
                    // Posting zero counts lets cart and favorite count subscribers show zero right
                    // away.
                    EventBus.getDefault().post(CartCountEvent(0))
                    EventBus.getDefault().post((FavoriteCountEvent(0)))
                    // The fragment is re-initialised only after the stored session data has been
                    // reset.
                    fragment.init()
                    FavoriteFragment.shouldClearFavorites = true
                    LcwApplication.favoriteListId = 0
                    val model = fragment.accountViewModel
                    // Starts a new initialization request in the view model's scope, so it is
                    // cancelled together with the view model. Its InitializationEntity is posted
                    // to loginState.
                    model.viewModelScope.launch { model.initializationLoad() }
                }
            }

            // For the initialization result, the guest session id is always rewritten, with an
            // empty string when the response or its id is null. The branch does nothing when the
            // fragment has no context.
            3 -> {
                response as InitializationEntity?
                fragment.context?.let { context ->
                    ConfigHelper.setGuestSessionId(
                        context,
                        response?.guestSessionId ?: ""
                    )
                    // The customer is saved without preferences, unlike in the login branch.
                    response?.customer?.let {
                        ConfigHelper.saveCustomer(
                            context,
                            it,
                            null
                        )
                    }
                    // Stores the customer type under this key, or an empty string when there is no
                    // customer, so a type from an earlier response is overwritten.
                    ConfigHelper.putString(
                        context,
                        "KLSJSDG",
                        response?.customer?.customerType ?: ""
                    )
                }
            }

            // For login errors, the type decides where the message appears. EMAIL and PASSWORD set
            // inline field errors on the binding item. ERROR and the three EMPTY types show the
            // text in messageView with argument 1. PASSIVE_ACCOUNT opens forgot password instead.
            // Any other type is ignored.
            0       -> {
                response as LoginErrorMessage
                if (response.getType() == LoginFields.EMAIL.id) {
                    (fragment.binding as AccountFragmentBinding).item?.setErrormail(response.getMessage())
                } else if (response.getType() == LoginFields.PASSWORD.id) {
                    (fragment.binding as AccountFragmentBinding).item?.setErrorpassword(response.getMessage())
                } else if (response.getType() == LoginFields.ERROR.id) {
                    (fragment.binding as AccountFragmentBinding).messageView.show(
                        response.getMessage(),
                        1
                    )
                } else if (response.getType() == LoginFields.EMPTY_PASSWORD.id) {
                    (fragment.binding as AccountFragmentBinding).messageView.show(
                        response.getMessage(),
                        1
                    )
                } else if (response.getType() == LoginFields.EMPTY_EMAIL.id) {
                    (fragment.binding as AccountFragmentBinding).messageView.show(
                        response.getMessage(),
                        1
                    )
                } else if (response.getType() == LoginFields.EMPTY_PHONE.id) {
                    (fragment.binding as AccountFragmentBinding).messageView.show(
                        response.getMessage(),
                        1
                    )
                } else if (response.getType() == LoginFields.PASSIVE_ACCOUNT.id) {
                    // The passive-account message text is not displayed here; only
                    // showForgotPassword(false) runs.
                    fragment.showForgotPassword(false)
                }
            }
            else                                      -> {
                // For password renewal, status code 200 shows the localized renew-mail text with
                // messageView argument 2 and returns to the login layout. Any other code, or a
                // null status, shows the server message with argument 1, and shows nothing when
                // that message is null.
                response as BaseEntity
                if (response.status?.code == 200) {
                    (fragment.binding as AccountFragmentBinding).messageView.show(
                        AppUtils.getLocalizedStringFromFragment(fragment, R.string.passwordRenewMail),
                        2
                    )
                    fragment.showLoginLayout()
                } else {
                    response.status?.message?.let {
                        (fragment.binding as AccountFragmentBinding).messageView.show(
                            it,
                            1
                        )
                    }
                }
            }
        }
    }
}
