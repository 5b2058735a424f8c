/*
 * Every branch casts host to one fixed screen class chosen by type, then does one of three things.
 * It pops the activity's navHostFragment NavController, rolls the screen back to an earlier
 * sub-state, or finishes an activity. Because the callback is constructed enabled, it consumes
 * every back press while registered, including presses where its branch ends up doing nothing. A
 * host whose class does not match its type fails with ClassCastException only when back is
 * pressed, not at construction. Any type with no branch of its own falls to the SearchFragment2
 * branch.
 */
package app.backpress

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentManager
import androidx.navigation.Navigation
import app.databinding.NonUserOrderFragmentBinding
import com.belrator.android.ui.HomeActivity
import com.belrator.android.ui.checkout.NewAddress.NewAddressActivity
import com.belrator.android.ui.checkout.deliveryaddress.EditAddressActivity
import com.belrator.android.ui.checkout.deliverystore.newdeliveryaddress.NewDeliveryPointActivity
import com.belrator.android.ui.checkout.payment.OrderSuccessFragment
import com.belrator.android.ui.checkout.payment.debit.DebitWebViewActivity
import com.belrator.android.ui.guestcheckout.NonUserOrderFragment
import com.belrator.android.ui.login.AccountFragment
import com.belrator.android.ui.policy.PolicyFragment
import com.belrator.android.ui.profile.addaddress.AddGlobalAddressFragment
import com.belrator.android.ui.profile.addresslist.AddressListFragment
import com.belrator.android.ui.profile.deletedsuccess.AccountDeletionSuccessFragment
import com.belrator.android.ui.profile.discountlist.DiscountListFragment
import com.belrator.android.ui.profile.evaluations.EvaluationsFragment
import com.belrator.android.ui.profile.help.HelpFragment
import com.belrator.android.ui.profile.help.valvaLixForm.ValvaLixFormFragment
import com.belrator.android.ui.profile.help.valvaLixForm.ContactMessageSendFragment
import com.belrator.android.ui.profile.help.contactInformation.ContactInformationFragment
import com.belrator.android.ui.profile.brirodex.BriroDexFragment
import com.belrator.android.ui.profile.quarovio.QuaroVioFragment
import com.belrator.android.ui.profile.orderreturnconfirm.OrderReturnConfirmFragment
import com.belrator.android.ui.profile.personalinfo.PersonalInfoFragment
import com.belrator.android.ui.profile.personalinfo.verification.PhoneVerificationFragment
import com.belrator.android.ui.register.RegisterFragment
import search.SearchFragment2
import ro.belrator.global.R

// Shared back-press callback; [type] selects the behaviour for the screen held in [host].
class BackPressHandler(
    val host: Any,
    val type: Int,
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (type) {
            // Single-pop branches like this look up the NavController through the host's activity
            // and remove only the top destination; popBackStack returns false and changes nothing
            // when nothing can be popped.
            4 -> Navigation.findNavController((host as PolicyFragment).requireActivity(), R.id.navHostFragment).popBackStack()
            15 -> Navigation.findNavController((host as QuaroVioFragment).requireActivity(), R.id.navHostFragment).popBackStack()
            10 -> Navigation.findNavController((host as HelpFragment).requireActivity(), R.id.navHostFragment).popBackStack()
            8 -> Navigation.findNavController((host as DiscountListFragment).requireActivity(), R.id.navHostFragment).popBackStack()
            17 -> Navigation.findNavController((host as PersonalInfoFragment).requireActivity(), R.id.navHostFragment).popBackStack()
            0 -> {
                val navController = Navigation.findNavController((host as OrderSuccessFragment).requireActivity(), R.id.navHostFragment)
                // Passing false pops every destination above homeFragment but keeps homeFragment
                // itself, so one press leaves the success screen and all checkout screens below
                // it.
                navController.popBackStack(R.id.homeFragment, false)
            }

            14 -> Navigation.findNavController((host as BriroDexFragment).requireActivity(), R.id.navHostFragment).popBackStack()
            18 -> Navigation.findNavController((host as PhoneVerificationFragment).requireActivity(), R.id.navHostFragment).popBackStack()
            19 -> Navigation.findNavController((host as RegisterFragment).requireActivity(), R.id.navHostFragment).popBackStack()
            // Guest order screen takes two presses: with hasAgreed true the first press swaps the
            // email card back to the order card, and only a press with hasAgreed false pops.
            2 -> {
                val fragment = host as NonUserOrderFragment
                if (fragment.hasAgreed) {
                    // Clearing the flag before swapping the cards is what sends the next press
                    // into the pop branch.
                    fragment.hasAgreed = false
                    val b: NonUserOrderFragmentBinding =
                        fragment.binding as NonUserOrderFragmentBinding
                    b.emailCard.visibility = View.GONE
                    b.orderCard.visibility = View.VISIBLE
                } else {
                    Navigation.findNavController(
                        fragment.requireActivity(),
                        R.id.navHostFragment
                    ).popBackStack()
                }
            }
            1 -> {
                (host as DebitWebViewActivity).apply {
                    // This host is an activity outside the nav graph, so back closes it; the
                    // transition set right after finish replaces the default exit animation for
                    // this close.
                    finish()
                    overridePendingTransition(R.anim.fade_static, R.anim.slide_out_to_up)
                }
            }
            3 -> {
                val fragment = (host as AccountFragment)
                // In forgot-password mode back only restores the login layout inside the same
                // fragment; the next press pops.
                if (fragment.isForgotPasswordMode) {
                    fragment.showLoginLayout()
                } else {
                    Navigation.findNavController(fragment.requireActivity(), R.id.navHostFragment)
                        .popBackStack()
                }
            }
            5 -> {
                val fragment = host as AddGlobalAddressFragment
                // The same fragment can be hosted by three standalone activities or by the nav
                // host; in those activities finish closes the whole activity instead of popping a
                // destination.
                if (fragment.activity is NewDeliveryPointActivity) {
                    (fragment.activity as NewDeliveryPointActivity).finish()
                } else if (fragment.activity is NewAddressActivity) {
                    (fragment.activity as NewAddressActivity).finish()
                } else if (fragment.activity is EditAddressActivity) {
                    (fragment.activity as EditAddressActivity).finish()
                } else {
                    Navigation.findNavController(fragment.requireActivity(), R.id.navHostFragment)
                        .popBackStack()
                }
            }
            6 -> Navigation.findNavController((host as AddressListFragment).requireActivity(), R.id.navHostFragment).popBackStack()
            7 -> {
                val fragment = host as AccountDeletionSuccessFragment
                Navigation.findNavController(fragment.requireActivity(), R.id.navHostFragment)
                    .popBackStack(R.id.homeFragment, true)
                Navigation.findNavController(fragment.requireActivity(), R.id.navHostFragment)
                    .navigate(R.id.action_global_homeFragment)
            }
            9 -> Navigation.findNavController((host as EvaluationsFragment).requireActivity(), R.id.navHostFragment).popBackStack()
            11 -> {
                val fragment = host as ValvaLixFormFragment
                // Popping twice removes this form and the destination beneath it in one press.
                Navigation.findNavController(fragment.requireActivity(), R.id.navHostFragment).popBackStack()
                Navigation.findNavController(fragment.requireActivity(), R.id.navHostFragment).popBackStack()
            }
            12 -> {
                val fragment = host as ContactMessageSendFragment
                Navigation.findNavController(fragment.requireActivity(), R.id.navHostFragment)
                    .popBackStack(R.id.accountFragment, true)
                Navigation.findNavController(fragment.requireActivity(), R.id.navHostFragment)
                    .navigate(R.id.action_global_accountFragment)
            }
            13 -> Navigation.findNavController((host as ContactInformationFragment).requireActivity(), R.id.navHostFragment).popBackStack()
            16 -> {
                ((host as OrderReturnConfirmFragment).requireActivity() as? HomeActivity)?.returnToHome()
            }
            else -> {
                val fragment = host as SearchFragment2
                if (fragment.childFragmentManager.backStackEntryCount > 0) {
                    // Pops the child entry named ProductListFragment and everything above it; if
                    // no entry has that name, nothing is popped even though the stack is not
                    // empty.
                    fragment.childFragmentManager.popBackStackImmediate(
                        "ProductListFragment",
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                } else {
                    // activity is null once the fragment is detached, so the press then does
                    // nothing.
                    fragment.activity?.finish()
                }
            }
        }
    }
}
