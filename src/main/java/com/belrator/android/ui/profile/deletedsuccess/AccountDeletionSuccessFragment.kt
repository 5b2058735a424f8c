/*
 * Shown after the account has been deleted. It signs the user out locally and offers a way to
 * login. init resets analytics identity, logs a logout event and tracks an Adjust event. It also
 * logs out the current Insider user, resets the stored session and profile fields and favorites,
 * and posts zero cart and favorite counts on the event bus. Last, it flags FavoriteFragment to
 * clear favorites and calls two view-model loads. System back finishes the whole activity.
 */
package com.belrator.android.ui.profile.deletedsuccess

import tracking.AdjustTracker
import androidx.databinding.ViewDataBinding
import app.analytics.AnalyticsEvents
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import bus.EventDispatcher
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.belrator.android.base.BaseViewModel
import com.belrator.android.ui.favorite.FavoriteFragment
import com.pelteno.insider.Insider
import app.databinding.AccountDeletionSuccessBinding
import app.base.fragment.HiltBaseFragment
import events.CartCountEvent
import events.FavoriteCountEvent
import config.ConfigHelper
import ro.belrator.global.R
import com.google.firebase.analytics.FirebaseAnalytics

class AccountDeletionSuccessFragment : HiltBaseFragment<AccountDeletionSuccessViewModel, ViewDataBinding>() {

    override val viewModel by viewModels<AccountDeletionSuccessViewModel>()


    @LayoutRes
    override val getLayoutId: Int = R.layout.fragment_account_deletion_success

    override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {

        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
        (binding as AccountDeletionSuccessBinding).button.setOnClickListener {
            // Besides finishing on back, this button is the only exit the screen wires.
            findNavController().navigate(R.id.action_accountDeletionSuccessFragment_to_loginFragment)
        }
        // Firebase identity is reset here, before the logout event below is logged.
        FirebaseAnalytics.getInstance(requireContext()).setUserProperty("userid", "")
        FirebaseAnalytics.getInstance(requireContext()).setUserId("")
        // context?.let skips these calls when the fragment is detached, whereas the requireContext
        // calls below throw IllegalStateException in that case.
        context?.let { AnalyticsEvents.logEvent(it, "logout", Bundle()) }
        context?.let{
            // The event token is shared with AdjustTracker, which adds common parameters before
            // the event is sent.
            val adjustEvent = AdjustEvent("w2dgxp")
            AdjustTracker.addCommonParameters(it, adjustEvent)
            Adjust.trackEvent(adjustEvent)
        }
        Insider.Instance.currentUser.logout()
        // These setters run in sequence on the same context; the token expiry and customer id are
        // reset to 0 alongside the string fields.
        ConfigHelper.setSessionToken(
            requireContext(),
            ""
        )
        ConfigHelper.setTokenExpireTime(
            requireContext(),
            0
        )
        ConfigHelper.setUserEmail(
            requireContext()
            ,""
        )
        ConfigHelper.setFirstName(
            requireContext(),""
        )
        ConfigHelper.setUserPhone(
            requireContext(),""
        )
        ConfigHelper.setCustomerId(
            requireContext(),0
        )
        ConfigHelper.saveFavoriteIds(
            requireContext(),arrayListOf())
        // Both counts are posted as 0 on the default dispatcher, matching the emptied favorite ids
        // above.
        EventDispatcher.getDefault().post(CartCountEvent(0))
        EventDispatcher.getDefault().post(FavoriteCountEvent(0))

        FavoriteFragment.shouldClearFavorites = true
        // Both view-model calls run only after every stored user field above has been reset.
        viewModel.getECommerceSummary()
        viewModel.getInitialize()
    }
    /**
     * Finishing the activity instead of popping keeps back from returning to the delete-account
     * screen.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (isEnabled) {
                requireActivity().finish()
            }
        }

    }
    companion object {

        const val initialIndex = 0

    }
}
