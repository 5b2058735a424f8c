/*
 * Runs the help screen. On init it registers a back-press callback, sends page-view and
 * screen-view analytics and starts the FAQ page load in the view model's coroutine scope. It hides
 * the customer-services group for any stored country other than "1" and gives each help link a
 * HelpLinkClickListener with its own integer code. The two navigate methods log a help_detail
 * analytics event, when a context is present, before moving to the consumer-protection or
 * contact-information screen.
 */
package com.belrator.android.ui.profile.help

import app.analytics.AnalyticsEvents
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.Navigation
import androidx.viewbinding.ViewBinding
import app.backpress.BackPressHandler
import com.belrator.android.base.BaseViewModel
import app.databinding.HelpFragmentBinding
import help.HelpLinkClickListener
import help.getFAQPage
import helpscreen.HelpEventObserver
import helpscreen.HelpFragmentBase
import kotlinx.coroutines.launch
import ro.belrator.global.R

class HelpFragment :
    HelpFragmentBase<ViewBinding>() {

    private val viewModel: HelpViewModel by viewModels()
    /**
     * Added to the activity's back-press dispatcher in init with this fragment as lifecycle owner,
     * so the dispatcher drops it when the fragment is destroyed.
     */
    val backPressedCallback = BackPressHandler(this, 10)

    var sizeTableTitle: String? = null
    var termsTitle: String? = null
    var privacyTitle: String? = null
    var washingTitle: String? = null
    var lightingTitle: String? = null
    var previousScreen: String? = null

    // The page kinds the policy screen reads from its "spanType" argument.
    val keyFaqResponse = "KEY_FAQ_RESPONSE"
    val keySizeTableResponse = "KEY_SIZE_TABLE_RESPONSE"
    val keyTermOfUseResponse = "KEY_TERMS_AND_CONDITIONS_RESPONSE"
    val keyPrivacyPolicyResponse = "KEY_PRIVACY_POLICY_RESPONSE"
    val keyWashingSuggestionResponse = "KEY_WASHING_SUGGESTION_RESPONSE"
    val keyLightningTextResponse = "KEY_CLARIFICATION_TEXT_RESPONSE"

    override val getLayoutId: Int = R.layout.help_fragment
    override fun getViewModel(): BaseViewModel = viewModel

    fun navigateToConsumerProtection() {
        context?.let {
            AnalyticsEvents.logEvent(it, "help_detail", bundleOf("screen" to "Consumer Protection"))
        }
        Navigation.findNavController(requireActivity(), R.id.navHostFragment)
            .navigate(R.id.action_helpFragment_to_consumerProtectionFragment)
    }

    override fun init(viewBinding: ViewBinding, arg: Bundle?) {
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // equals on a null String? returns false, so a missing argument takes the else branch and
        // sends the page view without pageView = true.
        if (arguments?.getString("PREVIOUS_SCREEN").equals("deeplink")) {
            AnalyticsEvents.sendPageView(requireContext(), pageView = true)
        } else {
            AnalyticsEvents.sendPageView(requireContext())
        }

        AnalyticsEvents.logScreenView(requireContext(),"HelpFragment")
        (binding as HelpFragmentBinding).fragment = this
        val helpViewModel = viewModel
        // The FAQ load runs in viewModelScope, so it is cancelled with the view model, not when
        // this view is destroyed.
        helpViewModel.viewModelScope.launch {
            helpViewModel.getFAQPage()
        }
        val sharedPref = requireContext().getSharedPreferences("", Context.MODE_PRIVATE)
        var countryID = sharedPref.getString("DEFAULT_COUNTRY_ID", "1")
        // A stored literal "null", a null or an empty value all fall back to "1". For example, a
        // stored "null" becomes "1" and the customer-services group stays visible, while a stored
        // "2" hides it.
        if (countryID == "null" || countryID.isNullOrEmpty()) {
            countryID = "1"
        }
        if (countryID != "1") {
            (binding as HelpFragmentBinding).customerServicesGroup.visibility = View.GONE

        }
        // contactEvent and helpEvent are reached through the HelpViewModel type rather than the
        // instance, but they are observed with the view lifecycle, so observers stop when the view
        // is destroyed.
        HelpViewModel.contactEvent.observe(viewLifecycleOwner, HelpEventObserver(this, 0))
        HelpViewModel.helpEvent.observe(viewLifecycleOwner, HelpEventObserver(this, 1))
        requireView().findViewById<TextView>(R.id.tvVersionCode).text = "1.0.13"
        // Each link gets its own listener code, 0 through 5, from the FAQ entry down to the
        // lighting text.
        requireView().findViewById<View>(R.id.tvFrequentlyAskedQuestions).setOnClickListener(HelpLinkClickListener(this, 0))

        requireView().findViewById<View>(R.id.tvSizeTable).setOnClickListener(HelpLinkClickListener(this, 1))

        requireView().findViewById<View>(R.id.tvTermsOfUse).setOnClickListener(HelpLinkClickListener(this, 2))

        requireView().findViewById<View>(R.id.tvDataPrivacyandSecurityPolicy).setOnClickListener(HelpLinkClickListener(this, 3))

        requireView().findViewById<View>(R.id.tvWashingSuggestions).setOnClickListener(HelpLinkClickListener(this, 4))

        requireView().findViewById<View>(R.id.tvLightingText).setOnClickListener(HelpLinkClickListener(this, 5))
    }

    fun navigateToContactInformation() {
        // When the fragment has no context the analytics event is skipped, but navigation still
        // runs.
        context?.let {
            AnalyticsEvents.logEvent(it, "help_detail", bundleOf("screen" to "\u0130leti\u015fim Bilgileri"))
        }
        Navigation.findNavController(requireActivity(), R.id.navHostFragment)
            .navigate(ActionOnlyNavDirections(R.id.action_helpFragment_to_contactInformationFragment))
    }
}
