/*
 * Handles taps on the personal info screen with one listener class whose clickType, fixed at
 * construction, picks the action. Type 0 validates the form against the remote page settings and
 * checks the birth-date age. It then launches the profile update in the ViewModel's coroutine
 * scope and logs marketing-permission events. Type 1 stamps the current time and opens the contact
 * permissions dialog, 2 loads phone area codes and 3 opens phone verification. Types 4 to 8 and
 * the default toggle the sms, mail and phone info panels. All state is read from the fragment and
 * its binding when the click arrives.
 */
package app.profile.personalinfo;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.Navigation;

import app.analytics.AnalyticsEvents;
import app.common.AppUtils;
import app.databinding.PersonalInfoBinding;
import app.sms.register.ContactPermissionsDialogFragment;
import app.ui.callback.BaseComboBoxItem;

import com.belrator.android.model.personalinfo.AgeCalculator;
import com.belrator.android.network.entity.GetConfigEntity;
import com.belrator.android.network.entity.PageSettings;
import com.belrator.android.network.entity.ProfilePage;
import com.belrator.android.network.entity.RegisterPage;
import com.belrator.android.network.model.login.Customer;
import com.belrator.android.ui.component.MailEditText;
import com.belrator.android.ui.profile.personalinfo.PersonalInfoFragment;
import com.belrator.android.ui.profile.personalinfo.PersonalInfoViewModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import util.ViewUtils;

import text.StringUtils;

import ro.belrator.global.R;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import config.ConfigHelper;

import coroutines.CoroutineLauncher;

import app.util.BundleFactory;

public final class PersonalInfoClickListener implements View.OnClickListener {
    /**
     * 0 to 8 select the cases below; any other value falls to the default branch, which toggles
     * the phone panel.
     */
    public final int clickType;
    public final PersonalInfoFragment fragment;

    @Override
    public final void onClick(View view) {
        // The body is wrapped so the checked ParseException from birth-date parsing, which onClick
        // cannot declare, is rethrown unchanged through rethrow.
        try {
            int type = this.clickType;
            PersonalInfoFragment fragment = this.fragment;
            switch (type) {
                case 0: {
                    int defaultIndex = PersonalInfoFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Only an explicit TRUE from the last mail check continues; false or a
                    // still-unanswered null jumps to the mail hint at the end of this case.
                    boolean areEqual = Intrinsics.areEqual(fragment.isMailValid, Boolean.TRUE);
                    // Set once to 0 and never changed, so every marketing_permission event below
                    // carries value 0.
                    Integer permissionValue = 0;
                    if (areEqual) {
                        Context requireContext = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        // The config is fetched again on every save tap.
                        GetConfigEntity configEntity = ConfigHelper.getConfig(requireContext);
                        // A missing config leaves pageSettings null, which skips every
                        // register-page rule below and later sends no language and no phone
                        // number.
                        PageSettings pageSettings = configEntity != null ? configEntity.getPageSettings() : null;
                        // Short-circuits: the mail field's validate runs only after the name field
                        // passes.
                        if (!((PersonalInfoBinding) fragment.getBinding()).nameSurnameEditText.validate() || !((PersonalInfoBinding) fragment.getBinding()).etMail.validate()) {
                            return;
                        }
                        if (pageSettings != null) {
                            RegisterPage registerPage = pageSettings.getRegisterPage();
                            // Phone area shown and pre-registration explicitly off: the phone
                            // field itself must validate.
                            if (Intrinsics.areEqual(registerPage != null ? registerPage.getPhoneArea() : null, Boolean.TRUE)) {
                                RegisterPage registerPage2 = pageSettings.getRegisterPage();
                                if ((registerPage2 != null ? Intrinsics.areEqual(registerPage2.isPreRegisterActive(), Boolean.FALSE) : false) && !((PersonalInfoBinding) fragment.getBinding()).phoneEditText.validate()) {
                                    return;
                                }
                            }
                            RegisterPage registerPage3 = pageSettings.getRegisterPage();
                            // Phone area shown and pre-registration on: a customer whose phone is
                            // explicitly not validated gets an error on the phone field and the
                            // save stops; a null customer or a null flag passes.
                            if (Intrinsics.areEqual(registerPage3 != null ? registerPage3.getPhoneArea() : null, Boolean.TRUE)) {
                                RegisterPage registerPage4 = pageSettings.getRegisterPage();
                                if (registerPage4 != null ? Intrinsics.areEqual(registerPage4.isPreRegisterActive(), Boolean.TRUE) : false) {
                                    Customer customer = fragment.customer;
                                    if (customer != null ? Intrinsics.areEqual(customer.getHasValidatedPhoneNumber(), Boolean.FALSE) : false) {
                                        ((PersonalInfoBinding) fragment.getBinding()).phoneEditText.showError(AppUtils.getLocalizedStringFromFragment(fragment, R.string.validatePhoneNumber));
                                        return;
                                    }
                                }
                            }
                            RegisterPage registerPage5 = pageSettings.getRegisterPage();
                            // With notification language enabled, the language combo box must
                            // validate before saving.
                            if ((registerPage5 != null ? Intrinsics.areEqual(registerPage5.getNotificationLanguage(), Boolean.TRUE) : false) && !((PersonalInfoBinding) fragment.getBinding()).cbEmailNotification.validate()) {
                                return;
                            }
                        }
                        // Spaces are stripped so text with spaces around the slashes still matches
                        // the default-locale dd/MM/yyyy pattern; the raw text, spaces kept, is
                        // what gets sent to the update later.
                        String dateString = StringUtils.replace(((PersonalInfoBinding) fragment.getBinding()).dpvBirthDay.getDateText(), " ", "");
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                        boolean oldEnough = true;
                        // An empty birth date skips the age rule; otherwise at least 18 whole
                        // years are needed, so 17 shows the age-restriction dialog and stops. Text
                        // that does not parse throws ParseException.
                        if (!(dateString.length() > 0)) {
                            oldEnough = true;
                        } else if (new AgeCalculator().calculateAge(simpleDateFormat.parse(dateString)).getYears() >= 18) {
                            oldEnough = true;
                        } else {
                            oldEnough = false;
                        }
                        if (!oldEnough) {
                            Resources resources = fragment.getResources();
                            Intrinsics.checkNotNullExpressionValue(resources, "resources");
                            fragment.showInfoDialog(AppUtils.getLocalizedStringFromResources(resources, (int) R.string.membershipAgeRestriction));
                            return;
                        }
                        // Both stay null unless notification language is enabled and an item is
                        // selected; then the item's id and secondText are sent.
                        String languageText = null;
                        Integer languageId = null;
                        if (pageSettings != null) {
                            RegisterPage registerPage6 = pageSettings.getRegisterPage();
                            if (Intrinsics.areEqual(registerPage6 != null ? registerPage6.getNotificationLanguage() : null, Boolean.TRUE)) {
                                BaseComboBoxItem selectedItem = ((PersonalInfoBinding) fragment.getBinding()).cbEmailNotification.getSelectedItem();
                                languageId = selectedItem != null ? Integer.valueOf(selectedItem.id) : null;
                                BaseComboBoxItem selectedItem2 = ((PersonalInfoBinding) fragment.getBinding()).cbEmailNotification.getSelectedItem();
                                if (selectedItem2 != null) {
                                    languageText = selectedItem2.secondText;
                                }
                            }
                        }
                        String dateText = ((PersonalInfoBinding) fragment.getBinding()).dpvBirthDay.getDateText();
                        Integer initialCount = fragment.initialCount;
                        String mailText = ((PersonalInfoBinding) fragment.getBinding()).etMail.getMailText();
                        String lastName = ((PersonalInfoBinding) fragment.getBinding()).nameSurnameEditText.getLastName();
                        String firstName = ((PersonalInfoBinding) fragment.getBinding()).nameSurnameEditText.getFirstName();
                        // Each flag records whether its info panel is expanded.
                        Boolean mailInfoOpen = Boolean.valueOf(((PersonalInfoBinding) fragment.getBinding()).mailInfo_in.getVisibility() == View.VISIBLE);
                        Boolean smsInfoOpen = Boolean.valueOf(((PersonalInfoBinding) fragment.getBinding()).smsInfo_in.getVisibility() == View.VISIBLE);
                        Boolean phoneInfoOpen = Boolean.valueOf(((PersonalInfoBinding) fragment.getBinding()).phoneInfo_in.getVisibility() == View.VISIBLE);
                        // Set by the type 1 case when the contact permissions dialog is opened.
                        String lastTimestamp = fragment.lastTimestamp;
                        RegisterPage registerPage7 = pageSettings != null ? pageSettings.getRegisterPage() : null;
                        // The phone number is sent only when pre-registration is explicitly off; a
                        // missing register page or any other value sends null.
                        String phoneNumber = (registerPage7 == null || !Intrinsics.areEqual((Object) registerPage7.isPreRegisterActive(), (Object) false)) ? null : ((PersonalInfoBinding) fragment.getBinding()).phoneEditText.getPhoneNumber();
                        PersonalInfoViewModel viewModel = fragment.getPersonalInfoViewModel();
                        if (mailText != null) {
                            // Lowercased with the root locale, so the ViewModel receives the
                            // lowered address.
                            String lowerCase = mailText.toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
                            mailText = lowerCase;
                        }
                        Resources resources2 = fragment.getResources();
                        Intrinsics.checkNotNullExpressionValue(resources2, "resources");
                        viewModel.getClass();
                        // Copied into fresh locals because the lambda may capture only effectively
                        // final variables, and mailText, languageId and languageText were
                        // reassigned above.
                        String email = mailText;
                        Integer chosenLanguageId = languageId;
                        String chosenLanguageText = languageText;
                        // Runs in the ViewModel's scope, so the update is tied to the ViewModel's
                        // lifetime rather than to this view; the tap returns without waiting, and
                        // the events below are logged before any result.
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, (scope, continuation) -> UpdatePersonalInfoCoroutineKt.UpdatePersonalInfoCoroutine(email, viewModel, dateText, initialCount, lastName, firstName, mailInfoOpen, smsInfoOpen, phoneInfoOpen, lastTimestamp, chosenLanguageId, phoneNumber, chosenLanguageText, resources2, (Continuation) continuation), 3);
                        // Each of the three permission events is logged unless its fragment flag
                        // is exactly FALSE, so a null flag still logs; without a context nothing
                        // is logged.
                        if (!Intrinsics.areEqual(Boolean.FALSE, fragment.smsPermissionChecked)) {
                            Context context = fragment.getContext();
                            if (context != null) {
                                // The three blocks differ only in the flag they test and the type
                                // they record: sms, email or phone.
                                Bundle bundle = BundleFactory.create("type", "sms");
                                if (permissionValue != null) {
                                    permissionValue.intValue();
                                    bundle.putInt("value", permissionValue.intValue());
                                }
                                AnalyticsEvents.logEvent(context, "marketing_permission", bundle);
                            }
                        }
                        if (!Intrinsics.areEqual(Boolean.FALSE, fragment.emailPermissionChecked)) {
                            Context context2 = fragment.getContext();
                            if (context2 != null) {
                                Bundle bundle2 = BundleFactory.create("type", "email");
                                if (permissionValue != null) {
                                    permissionValue.intValue();
                                    bundle2.putInt("value", permissionValue.intValue());
                                }
                                AnalyticsEvents.logEvent(context2, "marketing_permission", bundle2);
                            }
                        }
                        if (!Intrinsics.areEqual(Boolean.FALSE, fragment.phonePermissionChecked)) {
                            Context context3 = fragment.getContext();
                            if (context3 != null) {
                                Bundle bundle3 = BundleFactory.create("type", "phone");
                                if (permissionValue != null) {
                                    permissionValue.intValue();
                                    bundle3.putInt("value", permissionValue.intValue());
                                }
                                AnalyticsEvents.logEvent(context3, "marketing_permission", bundle3);
                            }
                        }
                        return;
                    }
                    // Reached when the last mail check is not TRUE: the localized hint is shown on
                    // the mail field and nothing is saved.
                    MailEditText mailEditText = ((PersonalInfoBinding) fragment.getBinding()).etMail;
                    Resources resources3 = fragment.getResources();
                    Intrinsics.checkNotNullExpressionValue(resources3, "resources");
                    mailEditText.setUpdateMailValidate(AppUtils.getLocalizedStringFromResources(resources3, R.string.pleaseEnterValidMailAddress));
                    return;
                }
                case 1: {
                    int defaultIndex = PersonalInfoFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    String timestamp;
                    String expression;
                    try {
                        // Default-locale pattern with seconds; if formatting throws, Date.toString
                        // is used instead, and the second string serves only as the label for the
                        // null check.
                        timestamp = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault()).format(Calendar.getInstance().getTime());
                        expression = "{\n            try {\n    \u2026)\n            }\n        }";
                    } catch (Exception unused) {
                        timestamp = Calendar.getInstance().getTime().toString();
                        expression = "getInstance().time.toString()";
                    }
                    Intrinsics.checkNotNullExpressionValue(timestamp, expression);
                    // Read by the type 0 case, which sends it with the profile update.
                    fragment.lastTimestamp = timestamp;
                    ContactPermissionsDialogFragment contactPermissionsDialogFragment = new ContactPermissionsDialogFragment();
                    // The fragment receives the dialog's callbacks, and the child fragment manager
                    // ties the dialog to this fragment's lifecycle.
                    contactPermissionsDialogFragment.listener = fragment;
                    contactPermissionsDialogFragment.show(fragment.getChildFragmentManager(), "showContactPermissionsDialogFragment");
                    return;
                }
                case 2: {
                    int defaultIndex = PersonalInfoFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    PersonalInfoViewModel viewModel = fragment.getPersonalInfoViewModel();
                    // Taken from the stored profile page settings and defaulting to 0 when the
                    // settings, the profile page or the value is missing; it is then passed on as
                    // countryId.
                    PageSettings pageSettings2 = viewModel.preferences.getPageSettings();
                    int geoBlockingTypeValue = 0;
                    if (pageSettings2 != null) {
                        ProfilePage profilePage = pageSettings2.getProfilePage();
                        if (profilePage != null) {
                            Integer geoBlockingType = profilePage.getGeoBlockingType();
                            if (geoBlockingType != null) {
                                geoBlockingTypeValue = geoBlockingType;
                            }
                        }
                    }
                    int countryId = geoBlockingTypeValue;
                    // The tap returns at once while the ViewModel loads the codes in its own
                    // scope.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, (scope, continuation) -> LoadPhoneAreaCodesKt.loadPhoneAreaCodes(viewModel, countryId, (Continuation) continuation), 3);
                    return;
                }
                case 3: {
                    int defaultIndex = PersonalInfoFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Bundle bundle = new Bundle();
                    String mailText2 = ((PersonalInfoBinding) fragment.getBinding()).etMail.getMailText();
                    // The typed mail, not lowercased, goes under the fragment's emailKey and the
                    // customer, possibly null, goes under customerKey.
                    bundle.putString(fragment.emailKey, mailText2);
                    bundle.putSerializable(fragment.customerKey, fragment.customer);
                    FragmentActivity requireActivity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    // Uses the nav controller of the activity's navHostFragment; requireActivity
                    // throws when the fragment is not attached.
                    Navigation.findNavController(requireActivity, R.id.navHostFragment).navigate(R.id.action_personalInfoFragment_to_phoneVerificationFragment, bundle);
                    return;
                }
                case 4: {
                    int defaultIndex = PersonalInfoFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    // A VISIBLE panel becomes GONE and any other state, INVISIBLE included,
                    // becomes VISIBLE; the save case reads this state as the open flags it sends.
                    ViewUtils.preventDoubleClick(view, 100L);
                    // Each tap flips the sms panel.
                    if (((PersonalInfoBinding) fragment.getBinding()).smsInfo_in.getVisibility() == View.VISIBLE) {
                        ((PersonalInfoBinding) fragment.getBinding()).smsInfo_in.setVisibility(View.GONE);
                        return;
                    } else {
                        ((PersonalInfoBinding) fragment.getBinding()).smsInfo_in.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                // The same toggle for the mail panel; case 8 does exactly the same.
                case 5: {
                    int defaultIndex = PersonalInfoFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    ViewUtils.preventDoubleClick(view, 100L);
                    if (((PersonalInfoBinding) fragment.getBinding()).mailInfo_in.getVisibility() == View.VISIBLE) {
                        ((PersonalInfoBinding) fragment.getBinding()).mailInfo_in.setVisibility(View.GONE);
                        return;
                    } else {
                        ((PersonalInfoBinding) fragment.getBinding()).mailInfo_in.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                // The same toggle for the phone panel, also done by the default branch.
                case 6: {
                    int defaultIndex = PersonalInfoFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    ViewUtils.preventDoubleClick(view, 100L);
                    if (((PersonalInfoBinding) fragment.getBinding()).phoneInfo_in.getVisibility() == View.VISIBLE) {
                        ((PersonalInfoBinding) fragment.getBinding()).phoneInfo_in.setVisibility(View.GONE);
                        return;
                    } else {
                        ((PersonalInfoBinding) fragment.getBinding()).phoneInfo_in.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                // Repeats case 4: toggles the sms panel.
                case 7: {
                    int defaultIndex = PersonalInfoFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    ViewUtils.preventDoubleClick(view, 100L);
                    if (((PersonalInfoBinding) fragment.getBinding()).smsInfo_in.getVisibility() == View.VISIBLE) {
                        ((PersonalInfoBinding) fragment.getBinding()).smsInfo_in.setVisibility(View.GONE);
                        return;
                    } else {
                        ((PersonalInfoBinding) fragment.getBinding()).smsInfo_in.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                // Repeats case 5: toggles the mail panel.
                case 8: {
                    int defaultIndex = PersonalInfoFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    ViewUtils.preventDoubleClick(view, 100L);
                    if (((PersonalInfoBinding) fragment.getBinding()).mailInfo_in.getVisibility() == View.VISIBLE) {
                        ((PersonalInfoBinding) fragment.getBinding()).mailInfo_in.setVisibility(View.GONE);
                        return;
                    } else {
                        ((PersonalInfoBinding) fragment.getBinding()).mailInfo_in.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                // Also reached by any clickType above 8; toggles the phone panel like case 6.
                default: {
                    int defaultIndex = PersonalInfoFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    ViewUtils.preventDoubleClick(view, 100L);
                    if (((PersonalInfoBinding) fragment.getBinding()).phoneInfo_in.getVisibility() == View.VISIBLE) {
                        ((PersonalInfoBinding) fragment.getBinding()).phoneInfo_in.setVisibility(View.GONE);
                        return;
                    } else {
                        ((PersonalInfoBinding) fragment.getBinding()).phoneInfo_in.setVisibility(View.VISIBLE);
                        return;
                    }
                }
            }
        } catch (Throwable error) {
            // rethrow throws before it returns, so this throw only satisfies the compiler; the
            // caught error reaches the caller unwrapped.
            throw rethrow(error);
        }
    }

    public PersonalInfoClickListener(PersonalInfoFragment personalInfoFragment, int clickType) {
        this.clickType = clickType;
        this.fragment = personalInfoFragment;
    }

    // Rethrows any throwable, including checked ones, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this unchecked cast never fails and no throws clause is needed; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
