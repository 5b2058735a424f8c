/*
 * Shows contact details: three phone views dial a fixed number resource, the Telegram row opens a
 * link from the shared help data, and the address and social rows get link listeners once a
 * HelpEntity is available. The help data comes from HelpViewModel.helpEvent, reached through the
 * class rather than the fragment's own viewModel, which is only handed out by getViewModel. init
 * binds from the current value and also observes for later values, so bindHelpEntity can run more
 * than once; each run sets the listeners again. openUrl and dialNumber turn launch failures into a
 * localized error toast.
 */
package com.belrator.android.ui.profile.help.contactInformation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.belrator.android.base.BaseViewModel
import com.belrator.android.base.view.textview.BaseTextViewBold
import com.belrator.android.base.view.textview.BaseTextViewRegular
import com.belrator.android.network.entity.HelpEntity
import com.belrator.android.ui.profile.help.HelpViewModel
import app.help2.HiltContactInformationFragment
import app.databinding.HelpBinding
import app.analytics.AnalyticsEvents
import app.help2.HelpLinkClickListener
import app.ui.callback.NavigationClickListener
import ro.belrator.global.R
import app.common.getLocalizedStringFromFragment

class ContactInformationFragment : HiltContactInformationFragment() {
    private val viewModel by viewModels<HelpViewModel>()

    override val getLayoutId: Int = R.layout.contact_information_fragment

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            findNavController().navigateUp()
        }
    }

    /**
     * Uses requireView, so it must only run while the view exists; both callers in init satisfy
     * this.
     */
    fun bindHelpEntity(helpEntity: HelpEntity) {
        (binding as HelpBinding).help = helpEntity

        // The address opens a map search of the entity's coordinates; each social row opens its link.
        requireView().findViewById<BaseTextViewRegular>(R.id.tvAddressContent).setOnClickListener(HelpLinkClickListener(helpEntity, this, 0))
        // Each row passes a different index, 0 to 7, together with the entity and this fragment,
        // and the listener decides what to open from them.
        requireView().findViewById<ImageView>(R.id.ivAddress).setOnClickListener(HelpLinkClickListener(helpEntity, this, 1))
        requireView().findViewById<LinearLayout>(R.id.socialFacebook).setOnClickListener(HelpLinkClickListener(helpEntity, this, 2))
        requireView().findViewById<LinearLayout>(R.id.socialInstagram).setOnClickListener(HelpLinkClickListener(helpEntity, this, 3))
        requireView().findViewById<LinearLayout>(R.id.socialLinkedin).setOnClickListener(HelpLinkClickListener(helpEntity, this, 4))
        requireView().findViewById<LinearLayout>(R.id.socialYoutube).setOnClickListener(HelpLinkClickListener(helpEntity, this, 5))
        requireView().findViewById<LinearLayout>(R.id.socialOdnoklassniki).setOnClickListener(HelpLinkClickListener(helpEntity, this, 6))
        requireView().findViewById<LinearLayout>(R.id.socialVkontakte).setOnClickListener(HelpLinkClickListener(helpEntity, this, 7))
    }


    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    /**
     * ACTION_VIEW lets the system pick the app for the URL; if no app can handle it, the
     * ActivityNotFoundException becomes a toast instead of a crash.
     */
    fun openUrl(url: String) {
        val webIntent = Intent(Intent.ACTION_VIEW)
        webIntent.data = Uri.parse(url)
        try {
            startActivity(webIntent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(requireContext(), getLocalizedStringFromFragment(R.string.error), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and does not place the call. Any
     * Exception is caught here, a wider net than openUrl uses, and it is also printed.
     */
    fun dialNumber(fragmentActivity: FragmentActivity, data: String) {
        try {
            val intent = Intent(Intent.ACTION_DIAL)
            // The string is parsed as the whole URI, so the resource must include its own scheme.
            intent.data = Uri.parse(data)
            fragmentActivity.startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(requireContext(), getLocalizedStringFromFragment(R.string.error), Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }
    }

    override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
        // Logged before any listener is set, so every visit counts even if later setup throws.
        AnalyticsEvents.sendPageView(requireContext())

        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        // The container, the phone text and the phone icon all dial the same resource, so a tap
        // anywhere on the phone row does the same thing.
        requireView().findViewById<ConstraintLayout>(R.id.clCustomerInfo).setOnClickListener {
            dialNumber(requireActivity(), requireContext().getString(R.string.phone_number_phone_action))
        }

        requireView().findViewById<BaseTextViewRegular>(R.id.tvPhoneContent).setOnClickListener {
            dialNumber(requireActivity(), requireContext().getString(R.string.phone_number_phone_action))
        }

        requireView().findViewById<ImageView>(R.id.ivPhone).setOnClickListener {
            dialNumber(requireActivity(), requireContext().getString(R.string.phone_number_phone_action))
        }
        // the telegram link is read here but the result is not used
        (HelpViewModel.helpEvent.value as HelpEntity?)?.helpContent?.telegram
        // The link is read again at click time, so a value that arrives after init is still used;
        // a null entity or null link makes the tap do nothing.
        requireView().findViewById<ConstraintLayout>(R.id.clTelegramInfo).setOnClickListener {
            if ((HelpViewModel.helpEvent.value as HelpEntity?)?.helpContent?.telegram != null) {
                (HelpViewModel.helpEvent.value as HelpEntity?)?.helpContent?.telegram?.let { it1 ->
                    openUrl(it1)
                }
            }
        }
        requireView().findViewById<ImageView>(R.id.ivBackFromForm).setOnClickListener {
            findNavController().navigateUp()
        }

        // Opens the contact form.
        requireView().findViewById<BaseTextViewBold>(R.id.btnContactForm).setOnClickListener(NavigationClickListener(6))

        // Together with the next line, this covers both a value already present before the view
        // existed and values that arrive later.
        HelpViewModel.helpEvent.observe(viewLifecycleOwner) {
            (it as HelpEntity?)?.let { helpEntity -> bindHelpEntity(helpEntity) }
        }
        (HelpViewModel.helpEvent.value as HelpEntity?)?.let { bindHelpEntity(it) }


    }

}
