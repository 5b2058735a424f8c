package com.belrator.android.ui.profile.help

import app.analytics.AnalyticsEvents
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.e_2
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.Navigation
import androidx.viewbinding.ViewBinding
import app.backpress.BackPressHandler
import com.belrator.android.base.BaseViewModel
import app.databinding.HelpFragmentBinding
import helpscreen.HelpClickListener
import helpscreen.HelpEventObserver
import helpscreen.HelpFragmentBase
import kotlinx.android.synthetic.main.help_fragment.*
import kotlinx.coroutines.launch
import ro.belrator.global.R

class HelpFragment :
    HelpFragmentBase() {

    private val viewModel: HelpViewModel by viewModels()
    val backPressedCallback = BackPressHandler(this, 10)

    var sizeTableTitle: String? = null
    var termsTitle: String? = null
    var privacyTitle: String? = null
    var washingTitle: String? = null
    var lightingTitle: String? = null
    var previousScreen: String? = null

    override val getLayoutId: Int = R.layout.help_fragment
    override fun getViewModel(): BaseViewModel = viewModel

    fun navigateToConsumerProtection() {
        // The analytics call is skipped when detached, but requireActivity below throws in that
        // case.
        context?.let {
            e_2.y("screen", "Consumer Protection", it, "help_detail")
        }
        Navigation.findNavController(requireActivity(), R.id.navHostFragment)
            .navigate(R.id.action_helpFragment_to_consumerProtectionFragment)
    }

    override fun init(viewBinding: ViewBinding, arg: Bundle?) {
        // Registered with the fragment as owner, so the callback is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // String?.equals returns false for a null receiver, so a missing argument sends the plain
        // page view.
        if (arguments?.getString("PREVIOUS_SCREEN").equals("deeplink")) {
            AnalyticsEvents.sendPageView(requireContext(), isDeeplink = true)
        } else {
            AnalyticsEvents.sendPageView(requireContext())
        }

        AnalyticsEvents.logScreenView(requireContext(),"HelpFragment")
        (getBinding() as HelpFragmentBinding).fragment = this
        val helpViewModel = viewModel
        // The FAQ load runs in viewModelScope and is cancelled only when the view model is
        // cleared, not when the view is destroyed.
        helpViewModel.viewModelScope.launch {
            helpViewModel.getFAQPage()
        }
        val sharedPref = requireContext().getSharedPreferences("", Context.MODE_PRIVATE)
        // A missing key, an empty value or the literal text "null" all fall back to "1".
        var countryID = sharedPref.getString("DEFAULT_COUNTRY_ID", "1")
        if (countryID == "null" || countryID.isNullOrEmpty()) {
            countryID = "1"
        }
        // The customer services group stays visible only for country id "1".
        if (countryID != "1") {
            (getBinding() as HelpFragmentBinding).customerServicesGroup.visibility = View.GONE

        }
        // Both observers follow viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.contactEvent.observe(viewLifecycleOwner, HelpEventObserver(this, 0))
        viewModel.helpEvent.observe(viewLifecycleOwner, HelpEventObserver(this, 1))
        // The shown version is this fixed text, not read from the package.
        tvVersionCode.text = "1.0.13"
        tvFrequentlyAskedQuestions.setOnClickListener(HelpClickListener(this, 0))

        tvSizeTable.setOnClickListener(HelpClickListener(this, 1))

        tvTermsOfUse.setOnClickListener(HelpClickListener(this, 2))

        tvDataPrivacyandSecurityPolicy.setOnClickListener(HelpClickListener(this, 3))

        tvWashingSuggestions.setOnClickListener(HelpClickListener(this, 4))

        tvLightingText.setOnClickListener(HelpClickListener(this, 5))
    }

    fun navigateToContactInformation() {
        context?.let {
            e_2.y("screen", "\u0130leti\u015fim Bilgileri", it, "help_detail")
        }
        Navigation.findNavController(requireActivity(), R.id.navHostFragment)
            .navigate(ActionOnlyNavDirections(R.id.action_helpFragment_to_contactInformationFragment))
    }
}
