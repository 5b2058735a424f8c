/*
 * Shows one text document in a WebView, choosing title and content in onStart from the "spanType"
 * argument. For the privacy policy, terms and clarification types, the view model is asked to load
 * text, and observePolicyData renders each policyText emission as HTML. Each policyAccepted
 * emission shows a localized wait message and requests the privacy policy again, whose text then
 * arrives through policyText. A back-press callback is registered in onStart with this fragment as
 * its lifecycle owner, and the close button navigates up.
 */
package com.belrator.android.ui.policy

import app.analytics.AnalyticsEvents
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.WebSettings
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.backpress.BackPressHandler
import com.belrator.android.base.BaseViewModel
import app.common.AppUtils
import app.databinding.WebPageBinding
import app.profile.personalinfo.PersonalInfoCheckBoxValues
import helpscreen.HelpFragmentBase
import policy.PolicyWebViewClient
import ro.belrator.global.R

class PolicyFragment : HelpFragmentBase<WebPageBinding>() {

    private val viewModel: PolicyViewModel by viewModels()
    override val getLayoutId: Int = R.layout.policy_fragment

    /**
     * Passed as the character encoding on every loadDataWithBaseURL call.
     */
    val encoding = "UTF-8"
    override fun getViewModel(): BaseViewModel {
        return viewModel
    }
    override fun init(viewBinding: ViewBinding, bundle: Bundle?) {
        AnalyticsEvents.sendPageView(requireContext())
        AnalyticsEvents.logScreenView(requireContext(), "PolicyFragment")
        binding.closeButton.setOnClickListener {
            findNavController().navigateUp()
        }
    }
    /**
     * Registered in onStart with this fragment as owner, so the dispatcher drops it when the
     * fragment's lifecycle is destroyed.
     */
    val backPressedCallback = BackPressHandler(this, 4)

    fun observePolicyData() {
        // Observers are tied to the view lifecycle; each emission replaces the whole WebView page
        // with the given HTML.
        viewModel.policyText.observe(viewLifecycleOwner, Observer {
            binding.webView.loadDataWithBaseURL(null, it, "text/html", encoding, null)
        })
        viewModel.policyAccepted.observe(viewLifecycleOwner, Observer {
            binding.webView.loadDataWithBaseURL(null,
                AppUtils.getLocalizedStringFromFragment(this, R.string.privacyPolicyPleaseWait),
                "text/html",
                encoding,
                null
            )
            // The reloaded text reaches the page through the policyText observer above.
            viewModel.loadPrivacyPolicyText()
        })
    }
    override fun onStart() {
        super.onStart()

        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
        // WebView settings are applied on every start, before any content is requested.
        val webSettings = binding.webView.settings
        webSettings.blockNetworkImage = false
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.loadsImagesAutomatically = true
        webSettings.setGeolocationEnabled(false)
        webSettings.setNeedInitialFocus(false)
        webSettings.saveFormData = false
        webSettings.minimumFontSize = 2
        webSettings.minimumLogicalFontSize = 2
        webSettings.domStorageEnabled = true
        webSettings.javaScriptEnabled = true
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        // A missing spanType becomes an empty string and falls to the else branch.
        val spanType = arguments?.getString("spanType") ?: ""
        val changes = arguments?.getSerializable("checkBoxChanges") as? PersonalInfoCheckBoxValues
        val toolbarTitle = arguments?.getString("toolbarTitle")
        // The privacy policy case keeps this argument title, while the terms, clarification and
        // size-table cases replace it with localized strings.
        binding.titleView.text=toolbarTitle
        binding.webView.webViewClient = PolicyWebViewClient()
        when (spanType) {
            "KEY_PRIVACY_POLICY_RESPONSE" -> {
                viewModel.loadPrivacyPolicyText()
                observePolicyData()
                //API call for privacy policy
            }
            "KEY_TERMS_AND_CONDITIONS_RESPONSE" -> {
                binding.titleView.text =AppUtils.getLocalizedStringFromFragment(this,R.string.termsAndConditions)
                //API call for terms and conditions
                viewModel.loadText(false)
                observePolicyData()
            }
            "KEY_CLARIFICATION_TEXT_RESPONSE" -> {
                binding.titleView.text =AppUtils.getLocalizedStringFromFragment(this,R.string.clarificationText)
                // API call for clarification text
                viewModel.loadText(false)
                observePolicyData()
            }
            "KEY_SIZE_TABLE_RESPONSE" -> {
                // Only the title changes here; nothing is loaded into the WebView.
                binding.titleView.text =AppUtils.getLocalizedStringFromFragment(this,R.string.bodySizeTable)
            }
            else -> {
                // The title becomes the raw spanType after 500 ms; with no spanType argument that
                // is an empty title.
                Handler(Looper.getMainLooper()).postDelayed({

                    binding.titleView.text = spanType
                }, 500)
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
