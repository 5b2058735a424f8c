/*
 * Handles a tap on one of the help screen's links and picks the topic by the index given at
 * construction. Every branch runs the same steps: it guards against repeat taps, builds a bundle
 * with a localized toolbar title and the fragment's matching key under spanType, navigates to the
 * one policy destination, logs a help_detail analytics event, and hides HomeActivity's bottom
 * navigation. The branches differ only in title resource, fragment key and logged screen label.
 */
package help

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import app.analytics.AnalyticsEvents
import com.belrator.android.ui.HomeActivity
import com.belrator.android.ui.profile.help.HelpFragment
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import ro.belrator.global.R
import app.common.AppUtils
import util.ViewUtils

/**
 * index is checked on every click, and only the values 0 to 4 have their own topic; any other
 * value, negative ones included, opens the clarification text in the else branch.
 */
class HelpLinkClickListener(private val fragment: HelpFragment, private val index: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> {
                // This runs before anything else in each branch, with a 1000 ms window, so
                // whatever guard preventDoubleClick applies is already in place when navigate is
                // called.
                ViewUtils.preventDoubleClick(v, 1000L)
                val bundle = Bundle()
                bundle.putString(
                    "toolbarTitle", AppUtils.getLocalizedStringFromFragment(
                        fragment,
                        R.string.frequentlyAskedQuestions
                    )
                )
                // The FAQ key is stored under spanType exactly as the fragment holds it; together
                // with toolbarTitle, it is the only argument the destination receives.
                val fromHelpFields = fragment.keyFaqResponse
                bundle.putString("spanType", fromHelpFields)
                // The controller is found through the activity's navHostFragment, and every branch
                // uses this same action, so only the bundle tells the topics apart at the
                // destination.
                Navigation.findNavController(fragment.requireActivity(), R.id.navHostFragment)
                    .navigate(R.id.action_helpFragment_to_policyFragment2, bundle)
                // Logging is skipped when the fragment has no context, but requireActivity in the
                // next step throws IllegalStateException in that state, so the branch expects an
                // attached fragment.
                fragment.context?.also {
                    AnalyticsEvents.logEvent(it, "help_detail", bundleOf("screen" to "S\u0131k\u00e7a Sorulan Sorular"))
                }
                (fragment.requireActivity() as HomeActivity).bottomNavBehavior.hide()
            }
            // Index 1 is the only branch that logs two events: size_chart_click with screen Help,
            // then help_detail with its own label.
            1 -> {
                ViewUtils.preventDoubleClick(v, 1000L)
                val bundle = Bundle()
                bundle.putString(
                    "toolbarTitle",
                    AppUtils.getLocalizedStringFromFragment(fragment, R.string.bodySizeTable)
                )
                val fromHelpFields = fragment.keySizeTableResponse
                bundle.putString("spanType", fromHelpFields)
                Navigation.findNavController(fragment.requireActivity(), R.id.navHostFragment)
                    .navigate(R.id.action_helpFragment_to_policyFragment2, bundle)
                fragment.context?.also {
                    AnalyticsEvents.logEvent(it, "size_chart_click", bundleOf("screen" to "Help"))
                }
                (fragment.context as FragmentContextWrapper?)?.also {
                    val eventBundle = Bundle()
                    eventBundle.putString("screen", "Beden Tablosu")
                    AnalyticsEvents.logEvent(it, "help_detail", eventBundle)
                }
                (fragment.requireActivity() as HomeActivity).bottomNavBehavior.hide()
            }
            // Index 2 repeats the index 0 steps with the term-of-use title and
            // keyTermOfUseResponse.
            2 -> {
                ViewUtils.preventDoubleClick(v, 1000L)
                val bundle = Bundle()
                bundle.putString(
                    "toolbarTitle",
                    AppUtils.getLocalizedStringFromFragment(fragment, R.string.termOfUse)
                )
                val fromHelpFields = fragment.keyTermOfUseResponse
                bundle.putString("spanType", fromHelpFields)
                Navigation.findNavController(fragment.requireActivity(), R.id.navHostFragment)
                    .navigate(R.id.action_helpFragment_to_policyFragment2, bundle)
                fragment.context?.also {
                    AnalyticsEvents.logEvent(it, "help_detail", bundleOf("screen" to "Kullan\u0131m Ko\u015fullar\u0131"))
                }
                (fragment.requireActivity() as HomeActivity).bottomNavBehavior.hide()
            }
            // Index 3 uses the data-privacy title and keyPrivacyPolicyResponse.
            3 -> {
                ViewUtils.preventDoubleClick(v, 1000L)
                val bundle = Bundle()
                bundle.putString(
                    "toolbarTitle",
                    AppUtils.getLocalizedStringFromFragment(fragment, R.string.dataPrivacy)
                )
                val fromHelpFields = fragment.keyPrivacyPolicyResponse
                bundle.putString("spanType", fromHelpFields)
                Navigation.findNavController(fragment.requireActivity(), R.id.navHostFragment)
                    .navigate(R.id.action_helpFragment_to_policyFragment2, bundle)
                fragment.context?.also {
                    AnalyticsEvents.logEvent(it, "help_detail", bundleOf("screen" to "Veri Gizlili\u011fi ve G\u00fcvenli\u011fi Politikas\u0131"))
                }
                (fragment.requireActivity() as HomeActivity).bottomNavBehavior.hide()
            }
            // Index 4 uses the washing-suggestions title and keyWashingSuggestionResponse.
            4 -> {
                ViewUtils.preventDoubleClick(v, 1000L)
                val bundle = Bundle()
                bundle.putString(
                    "toolbarTitle",
                    AppUtils.getLocalizedStringFromFragment(fragment, R.string.washingSuggestions)
                )
                val fromHelpFields = fragment.keyWashingSuggestionResponse
                bundle.putString("spanType", fromHelpFields)
                Navigation.findNavController(fragment.requireActivity(), R.id.navHostFragment)
                    .navigate(R.id.action_helpFragment_to_policyFragment2, bundle)
                fragment.context?.also {
                    AnalyticsEvents.logEvent(it, "help_detail", bundleOf("screen" to "Y\u0131kama \u00d6nerileri"))
                }
                (fragment.requireActivity() as HomeActivity).bottomNavBehavior.hide()
            }
            else -> {
                ViewUtils.preventDoubleClick(v, 1000L)
                val bundle = Bundle()
                bundle.putString(
                    "toolbarTitle",
                    AppUtils.getLocalizedStringFromFragment(fragment, R.string.clarificationText)
                )
                val fromHelpFields = fragment.keyLightningTextResponse
                bundle.putString("spanType", fromHelpFields)
                Navigation.findNavController(fragment.requireActivity(), R.id.navHostFragment)
                    .navigate(R.id.action_helpFragment_to_policyFragment2, bundle)
                // As in the other branches, the logged screen label is a fixed literal rather than
                // the localized toolbar title, so it stays the same whatever the app's locale.
                fragment.context?.also {
                    AnalyticsEvents.logEvent(it, "help_detail", bundleOf("screen" to "Ayd\u0131nlatma Metni"))
                }
                (fragment.requireActivity() as HomeActivity).bottomNavBehavior.hide()
            }
        }
    }
}
