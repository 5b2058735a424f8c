/*
 * Runs the home activity under Robolectric against a StubServer seeded from a JSON file and checks
 * registration, the SMS code screen, the loading dialog and the consent dialog. Before each test,
 * start() starts the server, points the app at it, marks first entry, launches HomeActivity and
 * waits for its config. stop() calls AppRun.awaitCalls before the server stops. Tests find the
 * current screen through shown() and read server.store() to see what the app actually sent.
 * registrationCodeSent is public and static so other tests can reach the code screen, given an
 * activity already started against the same server.
 */
package com.belrator.android.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.belrator.android.ui.HomeActivity;
import com.belrator.android.ui.home.HomeBannerTest;
import com.belrator.android.ui.dialogfragment.SmsFragment;
import com.belrator.android.ui.login.AccountAccessTest;

import app.sms.register.ContactPermissionsDialogFragment;
import app.sms.register.LoadingDialogFragment;
import config.ConfigHelper;

import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.core2.VerificationFlow;
import app.databinding.PersonalInfoBinding;
import app.databinding.RegisterBinding;
import com.belrator.android.ui.profile.personalinfo.PersonalInfoFragment;
import ro.belrator.global.R;
import server.StubServer;
import start.AppRun;

/** Jobs 8.7, 8.8 and 8.10 (8.9 is in ProfileScreensTest, reached from phone verification): registering, confirming a registration with the code the stand-in sent, and the consent text dialog. */
@RunWith(RobolectricTestRunner.class)
public class RegisterAndSmsTest {
    /**
     * A new server is started in start() from the same seed file and stopped in stop(), once per
     * test.
     */
    private StubServer server;
    private final AppRun run = new AppRun();
    private HomeActivity home;

    @Before
    public void start() throws Exception {
        // If the project.basedir system property is unset, "." is used, so the seed path resolves
        // against the working directory.
        server = StubServer.start(0, Path.of(System.getProperty("project.basedir", "."), "stubs", "server-seed.json"));
        // Done before the activity is started, so the calls HomeActivity makes at launch go to
        // this server.
        AppRun.pointAt(server.url());
        // commit() writes synchronously, unlike apply(), so the flag is stored before HomeActivity
        // is started below.
        RuntimeEnvironment.getApplication().getSharedPreferences("", Context.MODE_PRIVATE).edit().putBoolean("FIRST_ENTRY", true).commit();
        Intent intent = new Intent();
        intent.setClass(RuntimeEnvironment.getApplication(), HomeActivity.class);
        home = (HomeActivity) run.start(intent);
        // Every test navigates or reads settings that depend on the loaded config, so setup fails
        // here if it does not arrive within 10000 ms.
        assertTrue(run.runUntil(() -> ConfigHelper.getConfig(home) != null, 10000));
    }

    @After
    public void stop() throws InterruptedException {
        AppRun.awaitCalls();
        server.stop();
    }

    /**
     * Returns the nav host's primary navigation fragment, which is the destination on screen. It
     * can be null mid-transition, and callers test it with instanceof, which is false for null.
     */
    private Fragment shown() {
        Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void registeringCreatesTheCustomerOnTheServer() throws Exception {
        home.navController.navigate(R.id.action_global_registerFragment);
        // The view must exist before getBinding() is read on the next lines, so the wait checks
        // both the fragment type and its view.
        assertTrue(run.runUntil(() -> shown() instanceof RegisterFragment && shown().getView() != null, 5000));
        RegisterFragment register = (RegisterFragment) shown();
        RegisterBinding binding = (RegisterBinding) register.getBinding();
        // The seed's market asks for no notification language: the form shows no language box.
        assertFalse(binding.cbEmailNotification.isShown());
        binding.emailEditText.setText("dan@example.com");
        // The password field, tapped, lists the rules it checks, each line in words.
        AppRun.tap(binding.passwordEditText);
        // Focus is requested before the text is set, so the rule lines below are checked while the
        // field is being edited.
        binding.passwordEditText.requestFocus();
        binding.passwordEditText.setText("Parola456");
        // The condition is never true, so this call only lets about 300 ms of work and layout run;
        // the widths checked below need that pass.
        run.runUntil(() -> false, 300);
        // Each row pairs the id of a rule line with the string resource that line must show.
        int[][] rules = {{R.id.edtPasswordCheckLetter, R.string.passwordCheckLetter}, {R.id.edtPasswordCheckNumber, R.string.passwordCheckNumber},
                {R.id.edtPasswordCheckMinLength, R.string.passwordCheckMinLength}};
        for (int[] rule : rules) {
            android.widget.TextView line = register.requireView().findViewById(rule[0]);
            // Checking isShown() together with a width above zero proves the line is laid out and
            // visible, not just present in the tree.
            assertTrue(line.isShown() && line.getWidth() > 0);
            assertEquals(home.getString(rule[1]), line.getText().toString());
        }
        binding.phoneEditText.setPhoneNumber("722111222");
        binding.contractCheckBox.setChecked(true);
        register.getRegisterViewModel().emailLiveData.setValue("dan@example.com");
        register.getRegisterViewModel().phoneLiveData.setValue("Parola456");
        // Confirms the customer is absent beforehand, so the later lookup proves the register tap
        // created it.
        assertNull(server.store().findCustomer("dan@example.com"));
        // E-mail and calls chosen, SMS not: personal info shows the same once registered.
        AppRun.tap(binding.emailCheckBox);
        AppRun.tap(binding.callCheckBox);
        AppRun.tap(binding.registerButton);
        assertTrue(run.runUntil(() -> server.store().findCustomer("dan@example.com") != null, 10000));
        assertTrue(run.runUntil(() -> !String.valueOf(ConfigHelper.getSessionToken(home)).isEmpty(), 5000));
        home.navController.navigate(R.id.personalInfoFragment);
        // Waits for the customer to be loaded as well, because the info rows are only compared
        // once that data is in place.
        assertTrue(run.runUntil(() -> shown() instanceof PersonalInfoFragment && ((PersonalInfoFragment) shown()).customer != null, 5000));
        run.runUntil(() -> false, 300);
        PersonalInfoBinding info = (PersonalInfoBinding) ((PersonalInfoFragment) shown()).getBinding();
        assertEquals(View.VISIBLE, info.mailInfo_in.getVisibility());
        assertEquals(View.GONE, info.smsInfo_in.getVisibility());
        assertEquals(View.VISIBLE, info.phoneInfo_in.getVisibility());
    }

    @Test
    public void aMarketWithANotificationLanguageShowsTheChosenLanguageOnceInItsBox() throws Exception {
        // Job 8.7 with the communication language on: the box shows the language chosen for the phone's locale, once.
        server.store().seed.getAsJsonObject("config").getAsJsonObject("pageSettings").getAsJsonObject("registerPage")
                .addProperty("notificationLanguage", true);
        // Reads the server's config response, which now carries the flag set on the seed above, as
        // UTF-8 text.
        String config = new String(new java.net.URL(server.url() + "v1/getConfig.json").openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        // Replaces the config the app already saved at startup, so the register screen opened next
        // sees the flag without a restart.
        ConfigHelper.saveConfig(home, new com.google.gson.Gson().fromJson(config, com.belrator.android.network.entity.GetConfigEntity.class));
        home.navController.navigate(R.id.action_global_registerFragment);
        assertTrue(run.runUntil(() -> shown() instanceof RegisterFragment && shown().getView() != null, 5000));
        RegisterFragment register = (RegisterFragment) shown();
        com.belrator.android.ui.component.ComboBoxWithHeader box = ((RegisterBinding) register.getBinding()).cbEmailNotification;
        // The box's data set fills asynchronously, so the test waits for it before scrolling and
        // reading texts.
        assertTrue(run.runUntil(() -> !box.getDataSet().isEmpty(), 5000));
        // Brings the whole box on screen, so every text inside it can count as shown.
        box.requestRectangleOnScreen(new android.graphics.Rect(0, 0, box.getWidth(), box.getHeight()), true);
        run.runUntil(() -> false, 300);
        // The expected list is the box title followed by exactly one language entry; a duplicated
        // entry would make the list longer and fail.
        assertEquals(java.util.List.of(box.getTitle(), "Türkçe"), HomeBannerTest.shownTexts(box));
    }

    @Test
    public void withoutTheAcceptedContractNothingIsRegistered() throws Exception {
        home.navController.navigate(R.id.action_global_registerFragment);
        assertTrue(run.runUntil(() -> shown() instanceof RegisterFragment && shown().getView() != null, 5000));
        RegisterFragment register = (RegisterFragment) shown();
        RegisterBinding binding = (RegisterBinding) register.getBinding();
        binding.emailEditText.setText("dan@example.com");
        binding.passwordEditText.setText("Parola456");
        binding.phoneEditText.setPhoneNumber("722111222");
        register.getRegisterViewModel().emailLiveData.setValue("dan@example.com");
        register.getRegisterViewModel().phoneLiveData.setValue("Parola456");
        AppRun.tap(binding.registerButton);
        // Nothing positive marks a refusal, so the test waits a fixed 1000 ms before checking the
        // error and the server.
        run.runUntil(() -> false, 1000);
        assertTrue(binding.errorContractInfo.isShown());
        assertEquals(home.getString(R.string.mustApproveTermsOfUseErrorMessage), binding.errorContractInfo.getText().toString());
        // The contract checkbox was never ticked here, so no customer may exist for this e-mail.
        assertNull(server.store().findCustomer("dan@example.com"));
    }

    /**
     * Native graphics mode makes Robolectric draw real pixels, which the drawnColour samples on
     * the following lines need.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anEmptyFormIsRefusedOnItsEmailAndPasswordFields() throws Exception {
        home.navController.navigate(R.id.action_global_registerFragment);
        assertTrue(run.runUntil(() -> shown() instanceof RegisterFragment && shown().getView() != null, 5000));
        RegisterBinding binding = (RegisterBinding) ((RegisterFragment) shown()).getBinding();
        // Untouched, the fields look plain; refused, each looks so.
        assertTrue(AccountAccessTest.looksPlain(AccountAccessTest.drawnColour(binding.emailEditText, 0.98f, 0.1f)));
        assertTrue(AccountAccessTest.looksPlain(AccountAccessTest.drawnColour(binding.passwordEditText, 0.98f, 0.1f)));
        AppRun.tap(binding.registerButton);
        // The refused look may be applied after the tap returns, so the e-mail field is polled;
        // the password field is then checked once.
        assertTrue(run.runUntil(() -> AccountAccessTest.looksRefused(AccountAccessTest.drawnColour(binding.emailEditText, 0.98f, 0.1f)), 5000));
        assertTrue(AccountAccessTest.looksRefused(AccountAccessTest.drawnColour(binding.passwordEditText, 0.98f, 0.1f)));
    }

    /**
     * The registration's code screen (as the register screen opens it, pre-registration on) after
     * the customer asked for the code: the stand-in keeps the code it sent to the phone.
     */
    public static SmsFragment registrationCodeSent(AppRun run, StubServer server, HomeActivity home, String email, String password, String phone) throws Exception {
        // These argument keys are what the code screen is handed here, with the Register flow type
        // and an already accepted contract.
        Bundle args = new Bundle();
        args.putSerializable("type", VerificationFlow.Register);
        args.putString("email", email);
        args.putString("password", password);
        args.putString("phoneNumber", phone);
        args.putBoolean("contractChecked", true);
        home.navController.navigate(R.id.smsFragment, args);
        // A one-element array lets the lambda below store the fragment, because lambdas can only
        // capture effectively final locals.
        SmsFragment[] sms = new SmsFragment[1];
        assertTrue(run.runUntil(() -> {
            Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
            // Scans all child fragments of the nav host, not only the primary one, and keeps the
            // last SmsFragment whose view exists.
            for (Fragment f : host.getChildFragmentManager().getFragments()) {
                if (f instanceof SmsFragment && f.getView() != null) sms[0] = (SmsFragment) f;
            }
            return sms[0] != null;
        }, 5000));
        // Tapping sendCodeAgain is what makes the app request the code from the server.
        AppRun.tap(sms[0].getBinding().getRoot().findViewById(R.id.sendCodeAgain));
        // Waits until the server has recorded a code for this phone, so callers can read it from
        // sentCodes.
        assertTrue(run.runUntil(() -> server.store().sentCodes.containsKey(phone), 10000));
        return sms[0];
    }

    @Test
    public void aLoaderClosedWhileTheAppIsAwayStaysClosedOnReturn() throws Exception {
        LoadingDialogFragment loader = new LoadingDialogFragment();
        loader.show(home.getSupportFragmentManager(), "LOADING_DIALOG_TAG");
        assertTrue(run.runUntil(() -> loader.getDialog() != null && loader.getDialog().isShowing(), 2000));
        // The loader is dismissed while the activity is covered, then uncovered, to check that the
        // dismissal survives the return.
        run.cover(home, true);
        loader.dismiss();
        run.cover(home, false);
        run.runUntil(() -> false, 300);
        assertNull(home.getSupportFragmentManager().findFragmentByTag("LOADING_DIALOG_TAG"));
        // The bitwise AND is zero only when FLAG_NOT_TOUCHABLE is cleared on the window's
        // attributes, so the screen takes touches again.
        assertEquals(0, home.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Test
    public void aWrongSmsCodeIsRefusedAndTheSentOneConfirmsTheRegistration() throws Exception {
        SmsFragment sms = registrationCodeSent(run, server, home, "eva@example.com", "Parola789", "722333444");
        String sent = server.store().sentCodes.get("722333444");
        // Picks a code that can never equal the sent one: if the server sent "000001" the test
        // types "000002", otherwise "000001".
        sms.getBinding().activationCode.setText("000001".equals(sent) ? "000002" : "000001");
        AppRun.tap(sms.getBinding().completeButton);
        assertTrue(run.runUntil(() -> sms.getBinding().errorActivationCode.getText().length() > 0, 10000));
        assertEquals("Codul nu este corect", sms.getBinding().errorActivationCode.getText().toString());
        // The refused code must leave no customer behind before the correct one is tried.
        assertNull(server.store().findCustomer("eva@example.com"));
        sms.getBinding().activationCode.setText(sent);
        AppRun.tap(sms.getBinding().completeButton);
        assertTrue(run.runUntil(() -> server.store().findCustomer("eva@example.com") != null, 10000));
        // After confirmation the same customer is also found by the phone number.
        assertNotNull(server.store().findCustomer("722333444"));
    }

    @Test
    public void theConsentTextOpensInADialogThatAnswersTheRegisterScreen() throws Exception {
        home.navController.navigate(R.id.action_global_registerFragment);
        assertTrue(run.runUntil(() -> shown() instanceof RegisterFragment && shown().getView() != null, 5000));
        RegisterFragment register = (RegisterFragment) shown();
        AppRun.tap(((RegisterBinding) register.getBinding()).contractInfo);
        // The consent dialog is added to the register fragment's own child manager under this tag,
        // so the test looks it up there.
        assertTrue(run.runUntil(() -> register.getChildFragmentManager().findFragmentByTag("showContactPermissionsDialogFragment") != null, 5000));
        ContactPermissionsDialogFragment dialog = (ContactPermissionsDialogFragment)
                register.getChildFragmentManager().findFragmentByTag("showContactPermissionsDialogFragment");
        // The dialog's listener must be the register fragment itself, so the dialog's answer
        // reaches that screen.
        assertSame(register, dialog.listener);
        assertNotNull(register.timestamp);
        // The dialog's icon closes it and opens the clarification text.
        AppRun.tap(dialog.binding.icon);
        // AppRun.at is polled because the navigation to the policy screen happens after the tap
        // returns.
        assertTrue(run.runUntil(() -> AppRun.at(home, R.id.policyFragment), 5000));
    }
}
