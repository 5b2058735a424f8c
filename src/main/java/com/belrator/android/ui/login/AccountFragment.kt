/*
 * Sets up the account screen, a fragment whose view shows either a login panel or a profile panel.
 * Once the view exists, it reads remote config, the stored customer record and the current
 * environment to decide which rows, contact buttons and panels to show. It then wires click, focus
 * and LiveData listeners; each listener is built with this fragment and an integer code. The base
 * class calls init(viewBinding, bundle), which binds the fragment into the layout, runs init(),
 * logs analytics and registers the back-press callback. Every view lookup goes through
 * requireView(), so this setup may run only while the fragment has a view. showForgotPassword and
 * showLoginLayout swap the login and forgot-password panels and keep isForgotPasswordMode in step
 * with which one is visible.
 */
package com.belrator.android.ui.login

import android.app.AlertDialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.Navigation
import androidx.viewbinding.ViewBinding
import com.belrator.android.base.BaseViewModel
import com.belrator.android.base.view.button.BaseMaterialButton
import com.belrator.android.base.view.edittext.BaseEditTextRegular
import com.belrator.android.base.view.textview.BaseTextView
import com.belrator.android.base.view.textview.BaseTextViewBold
import com.belrator.android.base.view.textview.BaseTextViewMedium
import com.belrator.android.base.view.textview.BaseTextViewRegular
import com.belrator.android.model.login.ItemRecyclerAccount
import com.belrator.android.model.profile.SupportChannel
import com.belrator.android.ui.HomeActivity
import java.util.concurrent.atomic.AtomicInteger
import app.account.ComeAndGetItNowActivityBase
import app.account.AccountResultObserver
import app.account.SelectedItemClickListener
import app.account.EnvironmentSwitchListener
import app.account.AccountClickListener
import app.account.AccountFocusListener
import app.analytics.AnalyticsEvents
import di.AppComponentHolder
import app.callbacks.ErrorDialogListener
import app.core2.Environment
import app.dialog.ErrorDialog
import app.common.getLocalizedStringFromFragment
import app.guestcheckout.listeners.RadioCheckListener
import app.backpress.BackPressHandler
import app.ui.callback.NavigationClickListener
import app.databinding.AccountFragmentBinding
import config.ConfigHelper
import util.ViewUtils
import ro.belrator.global.R

class AccountFragment : ComeAndGetItNowActivityBase<AccountFragmentBinding, AccountViewModel>() {
    /**
     * True while the forgot-password panel is on screen; showForgotPassword sets it and
     * showLoginLayout clears it.
     */
    var isForgotPasswordMode = false
    var isCountryDialogShown = false
    /** Set when login is tapped; the next focus on the password field clears it. */
    @JvmField var loginAttempted = false
    val maxItemCount = 6
    override val getLayoutId: Int
        get() = R.layout.account_fragment
    /**
     * Argument key read in init: when it holds true, the message stored under
     * successUpdateUserMessageKey is shown once through binding.messageView.
     */
    val successUpdateUserKey = "success.update.user"

    val successUpdateUserMessageKey = "success.update.user.message"
    val phoneNumberKey = "phoneNumber"
    val customerKey = "customer"

    /**
     * Fragment-scoped view model, created on first access through accountViewModel; the base class
     * reaches the same instance through the viewModel override.
     */
    val viewModelDelegate: Lazy<AccountViewModel> = viewModels()

    /**
     * Added to the activity's back-press dispatcher in init(viewBinding, bundle), with this
     * fragment as lifecycle owner.
     */
    val backPressedCallback = BackPressHandler(this, 3)

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Configures the whole screen in one pass, so binding and the view must be ready. Steps run
     * top to bottom and later steps can overwrite views that earlier steps touched. For example,
     * the support-type step can hide llContactSupport after the country step made it visible, and
     * the campaigns step can show llCampaigns after the isMyCampaignsActive check hid it.
     */
    fun init() {
        // With defaultFlag null, the radio group keeps whatever visibility the layout gives it;
        // only an explicit true or false changes it.
        if (HomeActivity.defaultFlag != null) {
            if (!HomeActivity.defaultFlag!!) {
                requireView().findViewById<RadioGroup>(R.id.accountRadioGroup).visibility = View.GONE
            } else {
                requireView().findViewById<RadioGroup>(R.id.accountRadioGroup).visibility = View.VISIBLE
            }
        }
        // Email is preselected each time init runs, and the checked radio button gets the lcwBlue
        // tint and text colour.
        requireView().findViewById<RadioButton>(R.id.radioBtnEmail).isChecked = true
        if (requireView().findViewById<RadioButton>(R.id.radioBtnEmail).isChecked) {
            requireView().findViewById<RadioButton>(R.id.radioBtnEmail)
                .buttonTintList = ContextCompat.getColorStateList(requireContext(), R.color.lcwBlue)
            requireView().findViewById<RadioButton>(R.id.radioBtnEmail).setTextColor(
                ContextCompat.getColor(requireContext(), R.color.lcwBlue)
            )
        } else {
            requireView().findViewById<RadioButton>(R.id.radioBtnPhone).buttonTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.lcwBlue)
            requireView().findViewById<RadioButton>(R.id.radioBtnPhone).setTextColor(
                ContextCompat.getColor(requireContext(), R.color.lcwBlue)
            )
        }

        // Later selection changes go to RadioCheckListener, built with this fragment and code 1.
        requireView().findViewById<RadioGroup>(R.id.accountRadioGroup).setOnCheckedChangeListener(
            RadioCheckListener(this, 1)
        )

        // Arguments are set to null after the message is shown, so the same success message does
        // not show again if init runs once more for this fragment instance.
        if (arguments?.getBoolean(successUpdateUserKey) == true) {
            arguments?.getString(successUpdateUserMessageKey)?.let { binding.messageView.show(it, 2) }
            arguments = null
        }

        // Inside run, this is the Context, and ConfigHelper.getBoolean receives it. The
        // evaluations rows default to hidden when IS_COMMENT_ACTIVE is missing, because the
        // fallback is false.
        context?.run {
            if (ConfigHelper.getBoolean(this,"IS_COMMENT_ACTIVE",false)){
                requireView().findViewById<LinearLayout>(R.id.evaluationLayout).visibility = View.VISIBLE;
                requireView().findViewById<View>(R.id.myEvaluationsView).visibility = View.VISIBLE
            }
            else {
                requireView().findViewById<LinearLayout>(R.id.evaluationLayout).visibility = View.GONE;
                requireView().findViewById<View>(R.id.myEvaluationsView).visibility = View.GONE
            }

            val config=ConfigHelper.getConfig(requireContext())
            // Each feature row here is hidden only when its flag is explicitly false. A null
            // config, pageSettings, profilePage or flag leaves the row as the layout defines it.
            if (config!=null&&config.pageSettings!=null&&config.pageSettings?.profilePage!=null){
                if(config.pageSettings?.profilePage?.isMyCampaignsActive==false){
                    requireView().findViewById<LinearLayout>(R.id.llCampaigns).visibility = View.GONE
                    requireView().findViewById<View>(R.id.campaignLine).visibility = View.GONE
                }
            }

            val config1=ConfigHelper.getConfig(requireContext())
            if (config1!=null&&config1.pageSettings!=null&&config1.pageSettings?.profilePage!=null){
                if(config1.pageSettings?.profilePage?.isBriroDexActive==false){
                    requireView().findViewById<View>(R.id.briroDexItem).visibility = View.GONE
                    requireView().findViewById<View>(R.id.briroDexDivider).visibility = View.GONE
                }
            }

            val config2=ConfigHelper.getConfig(requireContext())
            if (config2!=null&&config2.pageSettings!=null&&config2.pageSettings?.profilePage!=null){
                if(config2.pageSettings?.profilePage?.isNearByStoresActive==false){
                    requireView().findViewById<View>(R.id.nearStoresItem).visibility = View.GONE
                    requireView().findViewById<View>(R.id.nearStoresDivider).visibility = View.GONE
                    requireView().findViewById<View>(R.id.nearStoresItem).visibility = View.GONE
                    requireView().findViewById<View>(R.id.nearStoresDivider).visibility = View.GONE
                }
            }

            // The change-country row exists in both the login and the profile panel, so each
            // change is made to both copies. Non-secure environments always hide it.
            if (!ViewUtils.getEnvironment(requireContext()).secure) {
                requireView().findViewById<View>(R.id.layoutLogin).findViewById<ConstraintLayout>(R.id.llChangeCountry).visibility =
                    View.GONE
                requireView().findViewById<View>(R.id.layoutProfile).findViewById<ConstraintLayout>(R.id.llChangeCountry).visibility =
                    View.GONE
            }
            else {
                val config3=ConfigHelper.getPageSettings(requireContext())
                // With a count present, fewer than two languages hides the row (1 gives GONE, 2
                // gives VISIBLE). The run block yields Unit, so the elvis branch runs only when
                // pageSettings, profilePage or the count is null, and it shows the row.
                config3?.profilePage?.supportedLanguageCount?.run {
                    if (this.toInt()<2){
                        requireView().findViewById<View>(R.id.layoutLogin).findViewById<ConstraintLayout>(R.id.llChangeCountry).visibility =
                            View.GONE
                        requireView().findViewById<View>(R.id.layoutProfile).findViewById<ConstraintLayout>(R.id.llChangeCountry).visibility =
                            View.GONE
                    }
                    else {
                        requireView().findViewById<View>(R.id.layoutLogin).findViewById<ConstraintLayout>(R.id.llChangeCountry).visibility =
                            View.VISIBLE
                        requireView().findViewById<View>(R.id.layoutProfile).findViewById<ConstraintLayout>(R.id.llChangeCountry).visibility =
                            View.VISIBLE
                    }
                } ?: kotlin.run {
                    requireView().findViewById<View>(R.id.layoutLogin).findViewById<ConstraintLayout>(R.id.llChangeCountry).visibility =
                        View.VISIBLE
                    requireView().findViewById<View>(R.id.layoutProfile).findViewById<ConstraintLayout>(R.id.llChangeCountry).visibility =
                        View.VISIBLE
                }

            }
        }

        // Any environment whose name contains PROD hides the session row; other environments leave
        // it as laid out.
        if (ViewUtils.getEnvironment(requireContext()).name.contains("PROD")) {
            requireView().findViewById<LinearLayout>(R.id.sessionLayout).visibility = View.GONE
        }

        ArrayList<Any>().apply {
            // A user counts as logged in only with a non-zero customer id and a registered state
            if (ConfigHelper.getCustomerId(AppComponentHolder.get().getPreferences()).isNullOrEmpty() ||
                ConfigHelper.getCustomerId(AppComponentHolder.get().getPreferences())?.toLong() == 0L ||
                ConfigHelper.getString(AppComponentHolder.get().getPreferences(),
                    "KLSJSDG", "") == "NOT_REGISTERED") {
                // Logged-out path: the binding item is ItemRecyclerAccount(1) and only the login
                // panel is visible. The stored customer id must parse as a Long for the check
                // above to complete.
                binding.item = ItemRecyclerAccount(1)
                requireView().findViewById<View>(R.id.layoutProfile).visibility = View.GONE
                requireView().findViewById<View>(R.id.layoutLogin).visibility = View.VISIBLE


                // RTL text direction and end gravity apply only to the exact pair of country id 8
                // and culture ar-EG; any other culture under that id keeps the layout defaults.
                if (ConfigHelper.getCountryId(requireContext()) == "8" &&
                    ConfigHelper.getCulture(requireContext()) == "ar-EG") {
                    requireView().findViewById<View>(R.id.layoutLogin).findViewById<BaseEditTextRegular>(R.id.edtEmail).textDirection =
                        View.TEXT_DIRECTION_RTL
                    requireView().findViewById<View>(R.id.layoutLogin).findViewById<BaseEditTextRegular>(R.id.edtPassword).textDirection =
                        View.TEXT_DIRECTION_RTL
                    requireView().findViewById<View>(R.id.layoutLogin).findViewById<BaseEditTextRegular>(R.id.edtPassword).gravity =
                        Gravity.END or Gravity.CENTER_VERTICAL
                    requireView().findViewById<View>(R.id.layoutForgotPassword).findViewById<BaseEditTextRegular>(R.id.forgotPasswordEditText).textDirection =
                        View.TEXT_DIRECTION_RTL

                }
            } else {

                // Logged-in path: only the profile panel is visible.
                requireView().findViewById<View>(R.id.layoutProfile).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.layoutLogin).visibility = View.GONE

                // The stored email and the first and last name joined by one space are posted to
                // the view model. For example, first "A" and last "B" give "A B". postValue hands
                // the values to the main thread later, so observers receive them after init
                // returns.
                accountViewModel.socialState.postValue(ConfigHelper.getEmail(requireContext()))
                accountViewModel.verificationState.postValue(
                    ConfigHelper.getFirstName(requireContext()) + " " + ConfigHelper.getLastName(
                        requireContext()
                    )
                )

            }
        }


        // Saved cards are offered only when the country id is exactly "1".
        if (ConfigHelper.getCountryId(requireContext()) != "1") {
            requireView().findViewById<RelativeLayout>(R.id.savedCardsLayout).visibility = View.GONE
        }

        // For countries other than "1", the support button replaces the WhatsApp one in both
        // panels. The configured phone number fills the lcwPhoneNumber views, and whatsappText
        // still fills the description when present.
        if (ConfigHelper.getCountryId(requireContext()) != "1") {
            requireView().findViewById<View>(R.id.layoutLogin).findViewById<LinearLayout>(R.id.llContactWhatsapp).visibility = View.GONE
            requireView().findViewById<View>(R.id.layoutLogin).findViewById<LinearLayout>(R.id.llContactSupport).visibility = View.VISIBLE

            ConfigHelper.getConfig(requireContext())?.apply {
                communicationPhoneNumber?.also {
                    requireView().findViewById<View>(R.id.layoutLogin).findViewById<BaseTextViewMedium>(R.id.lcwPhoneNumber).text = it
                    requireView().findViewById<BaseTextViewMedium>(R.id.lcwPhoneNumber).text = it
                }
            }

            // Unscoped requireView lookups return the first view with that id in the tree, which
            // may be a different copy from the layoutLogin-scoped one changed just above.
            requireView().findViewById<LinearLayout>(R.id.llContactWhatsapp).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.llContactSupport).visibility = View.VISIBLE

            ConfigHelper.getConfig(requireContext())?.contactWhatsapp?.whatsappText?.let {
                requireView().findViewById<BaseTextViewRegular>(R.id.tvWhatsappDescription).text = it
            }
        } else if ((ConfigHelper.getConfig(requireContext())?.contactWhatsapp == null &&
                    ConfigHelper.getConfig(requireContext())?.contactSupport != null)
        ) {
            requireView().findViewById<View>(R.id.layoutLogin).findViewById<LinearLayout>(R.id.llContactWhatsapp).visibility = View.GONE
            requireView().findViewById<View>(R.id.layoutLogin).findViewById<LinearLayout>(R.id.llContactSupport).visibility = View.VISIBLE

            requireView().findViewById<LinearLayout>(R.id.llContactWhatsapp).visibility = View.GONE


            requireView().findViewById<LinearLayout>(R.id.llContactSupport).visibility = View.VISIBLE
        } else {

            // Otherwise only the WhatsApp description text is filled in; both contact rows keep
            // their layout visibility.
            ConfigHelper.getConfig(requireContext())?.contactWhatsapp?.whatsappText?.let {
                requireView().findViewById<View>(R.id.layoutLogin).findViewById<BaseTextViewRegular>(R.id.tvWhatsappDescription).text = it
                requireView().findViewById<BaseTextViewRegular>(R.id.tvWhatsappDescription).text = it
            }
        }


        // Support text is copied into both panels whenever config has a contactSupport entry with
        // text, whatever the country.
        ConfigHelper.getConfig(requireContext())?.contactSupport?.apply {
            text?.also {
                requireView().findViewById<View>(R.id.layoutLogin).findViewById<BaseTextViewRegular>(R.id.tvContactSupport).text = it
                requireView().findViewById<BaseTextViewRegular>(R.id.tvContactSupport).text = it

            }
        }


        // The support type picks the background and icon for both panels' support buttons: a
        // TELEGRAM style, a WHATSAPP style, and GONE for any other type. also returns its
        // receiver, so the elvis branch runs only when config, contactSupport or type is null, and
        // it hides both buttons too.
        ConfigHelper.getConfig(requireContext())?.contactSupport?.type?.also { type ->
            if (type == SupportChannel.TELEGRAM.type) {
                requireView().findViewById<LinearLayout>(R.id.llContactSupport)
                    .background = ContextCompat.getDrawable(
                    requireContext(), R.drawable.bg_button_contact_telegram
                )
                requireView().findViewById<ImageView>(R.id.ivContactSupport)
                    .setImageResource(R.drawable.telegram_icon)
                requireView().findViewById<View>(R.id.layoutLogin)
                    .findViewById<LinearLayout>(R.id.llContactSupport).background =
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.bg_button_contact_telegram
                    )
                requireView().findViewById<View>(R.id.layoutLogin)
                    .findViewById<ImageView>(R.id.ivContactSupport)
                    .setImageResource(R.drawable.telegram_icon)
            } else if (type == SupportChannel.WHATSAPP.type) {
                requireView().findViewById<LinearLayout>(R.id.llContactSupport)
                    .background = ContextCompat.getDrawable(
                    requireContext(), R.drawable.bg_button_contact_whatsapp
                )
                requireView().findViewById<ImageView>(R.id.ivContactSupport)
                    .setImageResource(R.drawable.ic_whatsapp)
                requireView().findViewById<View>(R.id.layoutLogin)
                    .findViewById<LinearLayout>(R.id.llContactSupport).background =
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.bg_button_contact_whatsapp
                    )
                requireView().findViewById<View>(R.id.layoutLogin)
                    .findViewById<ImageView>(R.id.ivContactSupport)
                    .setImageResource(R.drawable.ic_whatsapp)
            } else {
                requireView().findViewById<View>(R.id.layoutLogin)
                    .findViewById<LinearLayout>(R.id.llContactSupport).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.llContactSupport).visibility =
                    View.GONE
            }
        } ?: kotlin.run {
            requireView().findViewById<View>(R.id.layoutLogin)
                .findViewById<LinearLayout>(R.id.llContactSupport).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.llContactSupport).visibility = View.GONE
        }

        // Sign-language title and service row are hidden in both panels only when
        // isSignLanguageActive is explicitly false.
        ConfigHelper.getConfig(requireContext())?.apply {
            if (pageSettings?.profilePage?.isSignLanguageActive==false) {
                requireView().findViewById<BaseTextViewBold>(R.id.signLanguageTitleTextView).visibility = View.GONE
                requireView().findViewById<RelativeLayout>(R.id.signLanguageService).visibility = View.GONE
                requireView().findViewById<View>(R.id.layoutLogin).findViewById<BaseTextViewBold>(R.id.signLanguageTitleTextView).visibility =
                    View.GONE
                requireView().findViewById<View>(R.id.layoutLogin).findViewById<RelativeLayout>(R.id.signLanguageService).visibility =
                    View.GONE
            }
        }

        // apply runs on the nullable result, so countryCode shows areaCode, or gets null text when
        // config or areaCode is missing.
        ConfigHelper.getConfig(requireContext())?.areaCode.apply {
            requireView().findViewById<BaseTextView>(R.id.countryCode).text = this
        }

        // Each view-model stream gets its own AccountResultObserver, told apart by codes 0 to 4.
        // The observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed and do not pile up when the view is recreated.
        accountViewModel.loginErrorEvent.observe(viewLifecycleOwner, AccountResultObserver(this,0))

        accountViewModel.registerEvent.observe(viewLifecycleOwner, AccountResultObserver(this,1))

        accountViewModel.forgotPasswordEvent.observe(viewLifecycleOwner, AccountResultObserver(this,2))

        accountViewModel.loginState.observe(viewLifecycleOwner,
            AccountResultObserver(this,3))

        accountViewModel.navigationEvent.observe(viewLifecycleOwner,AccountResultObserver(this,4))

        val font: Typeface? = ResourcesCompat.getFont(
            binding.root.context, R.font.poppins_bold
        )

        // The poppins_bold font is applied only to the login button.
        requireView().findViewById<BaseMaterialButton>(R.id.buttonLogin).typeface = font

        // Clicks go to AccountClickListener with this fragment and a code per control; the codes
        // in this method cover 0 to 11, each used once. NavigationClickListener takes only a code
        // (1 to 4 here).
        requireView().findViewById<BaseMaterialButton>(R.id.buttonLogin)
            .setOnClickListener(AccountClickListener(this,0))

        requireView().findViewById<BaseMaterialButton>(R.id.registerNow)
            .setOnClickListener(AccountClickListener(this,6))

        requireView().findViewById<BaseTextViewBold>(R.id.buttonLogout)
            .setOnClickListener(AccountClickListener(this,7))

        requireView().findViewById<BaseTextViewMedium>(R.id.tvPersonalInfo)
            .setOnClickListener(AccountClickListener(this,8))

        requireView().findViewById<BaseTextViewMedium>(R.id.tvAddress)
            .setOnClickListener(
                NavigationClickListener(2))

        requireView().findViewById<BaseTextViewMedium>(R.id.tvEvaluations)
            .setOnClickListener( NavigationClickListener(3))

        // With country "1" and newCrmFormAvailable true, tvQuaroVio is wired, and the campaign and
        // discount rows are hidden with their dividers.
        if (ConfigHelper.getCountryId(requireContext())=="1" && ConfigHelper.getConfig(requireContext())?.newCrmFormAvailable==true){
            requireView().findViewById<BaseTextViewMedium>(R.id.tvQuaroVio)
                .setOnClickListener(AccountClickListener(this,9))
            requireView().findViewById<LinearLayout>(R.id.llCampaigns).visibility = View.GONE
            requireView().findViewById<View>(R.id.campaignLine).visibility = View.GONE
            requireView().findViewById<View>(R.id.discountsLine).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.llDiscounts).visibility = View.GONE
        }
        else {
            // Any other case wires campaigns and discounts, and hides the llQuaroVio row and its
            // divider. This branch sets llCampaigns and campaignLine to VISIBLE after the earlier
            // isMyCampaignsActive step.
            requireView().findViewById<BaseTextViewMedium>(R.id.tvCampaigns)
                .setOnClickListener(NavigationClickListener(4))

            requireView().findViewById<BaseTextViewMedium>(R.id.tvDiscounts)
                .setOnClickListener(AccountClickListener(this,10))
            requireView().findViewById<LinearLayout>(R.id.llQuaroVio).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.llCampaigns).visibility = View.VISIBLE

            requireView().findViewById<View>(R.id.quaroVioLine).visibility = View.GONE

            requireView().findViewById<View>(R.id.campaignLine).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.discountsLine).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.llDiscounts).visibility = View.VISIBLE
        }

        requireView().findViewById<BaseTextViewMedium>(R.id.tvOrders)
            .setOnClickListener( AccountClickListener(this,11))

        requireView().findViewById<BaseTextViewMedium>(R.id.tvBriroDex).setOnClickListener(
            NavigationClickListener(1))


        requireView().findViewById<BaseTextViewMedium>(R.id.tvSavedCards)
            .setOnClickListener( AccountClickListener(this,1))


        requireView().findViewById<BaseTextViewMedium>(R.id.tvNearStores)
            .setOnClickListener( AccountClickListener(this,2))


        requireView().findViewById<BaseTextViewRegular>(R.id.textForgotPassword)
            .setOnClickListener(AccountClickListener(this,3))


        requireView().findViewById<BaseMaterialButton>(R.id.buttonSend)
            .setOnClickListener( AccountClickListener(this,4))


        // Focus changes on the login fields go to AccountFocusListener with this fragment and a
        // per-field code.
        requireView().findViewById<BaseEditTextRegular>(R.id.edtPassword)
            .setOnFocusChangeListener(AccountFocusListener(this,0))


        requireView().findViewById<BaseEditTextRegular>(R.id.edtEmail)
            .setOnFocusChangeListener( AccountFocusListener(this,1))


        requireView().findViewById<BaseEditTextRegular>(R.id.edtPhone)
            .setOnFocusChangeListener( AccountFocusListener(this,2))



        requireView().findViewById<BaseEditTextRegular>(R.id.edtPassword)
            .setOnFocusChangeListener(AccountFocusListener(this,3))




        // The back button on the forgot-password flow uses AccountClickListener code 5.
        requireView().findViewById<BaseTextViewBold>(R.id.buttonBack)
            .setOnClickListener(AccountClickListener(this,5))

    }

    /**
     * Looks up the id under the current root view on every call, with no caching. requireView
     * throws IllegalStateException when the fragment has no view.
     */
    fun `_$_findCachedViewById`(id: Int): View = requireView().findViewById(id)

    /**
     * help_click is logged only while a context is attached. Navigation then uses the controller
     * of the activity's navHostFragment, so requireActivity throws if the fragment is detached.
     */
    fun openHelp() {
        context?.let { AnalyticsEvents.logEvent(it, "help_click", Bundle()) }
        Navigation.findNavController(
            requireActivity(), R.id.navHostFragment
        )
            .navigate(ActionOnlyNavDirections(R.id.action_accountFragment2_to_helpFragment))
    }

    fun openMap() {
        // The map destination receives MAP_KEYWORD set to true in its arguments bundle.
        val bundle = Bundle()
        bundle.putBoolean("MAP_KEYWORD", true)
        Navigation.findNavController(
            requireActivity(), R.id.navHostFragment
        )
            .navigate(R.id.action_accountFragment2_to_mapFragment, bundle)

    }

    // Lets the user pick one of the environments, preselecting the current one
    fun showCountryDialog() {
        // Dialog rows are the enum names in declaration order. For example, with three values
        // where the current one is third, checkedIndex becomes 2; if no name matches, the first
        // row stays checked.
        val environments = Environment.values()
        val items = arrayOfNulls<CharSequence>(environments.size)
        val currentEnvironment = ViewUtils.getEnvironment(requireContext())
        // Shared by reference between the two listeners: SelectedItemClickListener stores the
        // tapped row, and EnvironmentSwitchListener reads it when the positive button is pressed.
        // If the user confirms without tapping a row, it still holds -1.
        val selectedIndex = AtomicInteger(-1)
        var checkedIndex = 0
        for (index in environments.indices) {
            items[index] = environments[index].name
            if (environments[index].name == currentEnvironment.name) {
                checkedIndex = index
            }
        }
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Ortam Se\u00e7iniz")
        builder.setSingleChoiceItems(items, checkedIndex, SelectedItemClickListener(selectedIndex))
        builder.setPositiveButton(
            "Se\u00e7",
            EnvironmentSwitchListener(selectedIndex, environments, currentEnvironment, this)
        )
        builder.show()
    }

    fun showSignLanguageError() {

        // The dialog's button goes to ErrorDialogListener(1). Message and button text are
        // localized through this fragment before show() is called.
        ErrorDialog(
            requireContext(), ErrorDialogListener(1)
        ).apply {
            message = this@AccountFragment.getLocalizedStringFromFragment(R.string.signLanguageError)
            buttonText = this@AccountFragment.getLocalizedStringFromFragment(R.string.close)
            show()
        }
    }



    /**
     * The main title becomes the profile string in both cases. isPassive true shows the
     * forgotPassword title and hides the passive detail and warning; false shows the
     * accountIsPassive title with both visible.
     */
    fun showForgotPassword(isPassive: Boolean) {
        isForgotPasswordMode = true
        requireView().findViewById<View>(R.id.layoutLogin).visibility = View.GONE
        requireView().findViewById<View>(R.id.layoutForgotPassword).visibility = View.VISIBLE
        requireView().findViewById<BaseTextViewBold>(R.id.textviewTitleAccount).text =
            this.getLocalizedStringFromFragment(R.string.profile)
        if (isPassive) {
            requireView().findViewById<BaseTextViewBold>(R.id.forgotTitleAccount).text =
                this.getLocalizedStringFromFragment(R.string.forgotPassword)
            requireView().findViewById<BaseTextViewRegular>(R.id.accountPassiveDetail).visibility =
                View.GONE
            requireView().findViewById<View>(R.id.passiveWarningView).visibility = View.GONE
        } else {
            requireView().findViewById<BaseTextViewBold>(R.id.forgotTitleAccount).text =
                this.getLocalizedStringFromFragment(R.string.accountIsPassive)
            requireView().findViewById<BaseTextViewRegular>(R.id.accountPassiveDetail).visibility =
                View.VISIBLE
            requireView().findViewById<View>(R.id.passiveWarningView).visibility = View.VISIBLE
        }

    }

    /**
     * Reverses showForgotPassword and also hides passiveWarningView, so a warning left by that
     * panel does not stay on screen over the login panel.
     */
    fun showLoginLayout() {
        isForgotPasswordMode = false
        requireView().findViewById<View>(R.id.passiveWarningView).visibility = View.GONE
        requireView().findViewById<View>(R.id.layoutForgotPassword).visibility = View.GONE
        requireView().findViewById<View>(R.id.layoutLogin).visibility = View.VISIBLE
        requireView().findViewById<BaseTextViewBold>(R.id.textviewTitleAccount).text =
            this.getLocalizedStringFromFragment(R.string.profile)
    }

    /**
     * Entry point called by the base class. binding.fragment is set before init() so layout
     * expressions can reach this fragment while init runs. The back-press callback is added with
     * this fragment as owner, so it follows the fragment's lifecycle.
     */
    override fun init(viewBinding: ViewBinding, bundle: Bundle?) {
        binding.fragment = this
        init()
        AnalyticsEvents.sendPageView(requireContext(), null, false)
        AnalyticsEvents.logScreenView(requireContext(), "AccountFragment")
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
        ViewUtils.getEnvironment(requireContext()).name
    }

    /**
     * Gives the base class the same lazily created instance as accountViewModel.
     */
    override val viewModel: BaseViewModel
        get() = accountViewModel

    val accountViewModel: AccountViewModel
        get() = viewModelDelegate.value

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
