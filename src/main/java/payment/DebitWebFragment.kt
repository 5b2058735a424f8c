/*
 * Shows the 3-D Secure debit step in a web view. During init it reads the fragment arguments,
 * configures the web view settings, sets the localized title and loads either a form URL or raw
 * HTML, with page navigation handed to a RedirectWebViewClient built with this fragment.
 */
package payment

import app.analytics.AnalyticsEvents
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.belrator.android.ui.checkout.payment.debit.DebitWebViewModel
import app.common.AppUtils
import app.databinding.WebViewContentBinding
import ro.belrator.global.R

class DebitWebFragment : BaseHiltFragment<DebitWebViewModel, WebViewContentBinding>() {

    /**
     * Stays empty until init runs.
     */
    @JvmField var redirectUrl: String = ""

    override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {


        // A missing argument becomes an empty string.
        redirectUrl = arguments?.getString("REDIRECT_URL") ?: ""

        // requireView() throws if init runs before the view exists; these settings go to the view
        // with id debitWebView, while the lines below configure binding.webView.
        requireView().findViewById<WebView>(R.id.debitWebView).settings.apply {
            // Delete the cache
            setCacheMode(WebSettings.LOAD_NO_CACHE)

            // Use the default cache behaviour
            setCacheMode(WebSettings.LOAD_DEFAULT)

            // Try and load images
            loadsImagesAutomatically = true
            setNeedInitialFocus(false)
        }

        binding.let { viewBinding ->
            viewBinding.webView.settings.javaScriptEnabled = true
            viewBinding.webView.settings.loadWithOverviewMode = true
            val debitHtml = arguments?.getString("DEBIT_URL") ?: ""
            val debitFormUrl = arguments?.getString("DEBIT_FORM_URL") ?: ""
            arguments?.getString("toolbarTitle")

            viewBinding.titleText.text =
                AppUtils.getLocalizedStringFromResources(resources, R.string.threeDimensionSecure)

            viewBinding.webView.webViewClient = RedirectWebViewClient(this)


            // An empty form URL means the page comes from the DEBIT_URL HTML, loaded with no base
            // URL, so relative links in it cannot resolve; any non-empty form URL wins over the
            // HTML.
            if (debitFormUrl.isEmpty())
                viewBinding.webView.loadDataWithBaseURL(
                    null,
                    debitHtml,
                    "text/html",
                    "UTF-8",
                    null
                )
            else
                viewBinding.webView.loadUrl(debitFormUrl)

            viewBinding.imageView.setOnClickListener {
                onBackButtonPressed()
            }

        }

        // Sends the page-view event once per init, after the content has started loading.
        AnalyticsEvents.sendPageView(requireContext())

    }


    override val viewModel: DebitWebViewModel by viewModels()


    override fun onDestroyView() {
        super.onDestroyView()
    }


    override val getLayoutId: Int
        get() = R.layout.debit_web_fragment

    /** The close button leaves the 3-D Secure page the way the back key does. */
    fun onBackButtonPressed() {
        // Hands the close tap to the activity's back handling, so any back logic there also runs.
        requireActivity().onBackPressed()
    }
}
