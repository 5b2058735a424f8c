/*
 * Drives the app's sign-in, sign-out and password-renewal screens under Robolectric. Each test
 * starts HomeActivity against a StubServer loaded from the seed file, then checks both what the
 * screens show and what the server's store holds afterwards. Setup waits for the app's config
 * before any test navigates, and teardown waits on AppRun's outstanding calls before stopping the
 * server. Tests reach screens through the activity's navController and find the current one as the
 * nav host's primary navigation fragment. Every wait goes through AppRun.runUntil and asserts its
 * result, so a condition not met in time fails the test.
 */
package com.belrator.android.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import dialog.ConfirmDialog;

import org.robolectric.shadows.ShadowDialog;

import androidx.fragment.app.Fragment;

import com.belrator.android.model.login.LoginErrorMessage;
import com.belrator.android.model.login.LoginFields;
import com.belrator.android.ui.HomeActivity;
import com.belrator.android.ui.dialogfragment.SmsFragment;
import com.belrator.android.ui.guestcheckout.NonUserOrderFragment;
import com.belrator.android.ui.register.RegisterAndSmsTest;
import com.belrator.android.ui.profile.forgotpassword.ForgotPasswordFragment;

import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.alrabex.PassiveAccountDialogFragment;
import app.databinding.ForgotPasswordFragmentBinding;
import app.databinding.NonUserOrderFragmentBinding;
import app.sms.register.PhoneVerificationDialogFragment;
import config.ConfigHelper;
import ro.belrator.global.R;
import server.StubServer;
import start.AppRun;

/** Jobs 8.1 to 8.6: signing in (by phone as a customer registered through the app; a passive account also from the guest checkout) and asking for a new password, against the server stand-in's seeded customer; 9.3 and 8.9 as sign-in reaches them. */
@RunWith(RobolectricTestRunner.class)
public class AccountAccessTest {
    /**
     * Started anew in every setup from the seed file and stopped in teardown, so each test has its
     * own server.
     */
    private StubServer server;
    /**
     * Drives the activity and the waits for the whole test; its others list is where the guest
     * checkout test finds the dial intent.
     */
    private final AppRun run = new AppRun();
    private HomeActivity home;

    @Before
    public void start() throws Exception {
        // The seed path resolves against the project.basedir system property, or against the
        // working directory when that property is unset.
        server = StubServer.start(0, Path.of(System.getProperty("project.basedir", "."), "stubs", "server-seed.json"));
        // Pointing the app at the server comes before the activity starts, because its startup
        // asks for the config that setup then waits for.
        AppRun.pointAt(server.url());
        // commit writes synchronously, unlike apply, so the FIRST_ENTRY flag is stored before the
        // activity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("", Context.MODE_PRIVATE).edit().putBoolean("FIRST_ENTRY", true).commit();
        Intent intent = new Intent();
        intent.setClass(RuntimeEnvironment.getApplication(), HomeActivity.class);
        home = (HomeActivity) run.start(intent);
        // Tests navigate only once the config is kept; a config still null after 10 s fails setup.
        assertTrue(run.runUntil(() -> ConfigHelper.getConfig(home) != null, 10000));
    }

    @After
    public void stop() throws InterruptedException {
        // AppRun's outstanding calls are awaited first, so the server is still up while they
        // finish.
        AppRun.awaitCalls();
        server.stop();
    }

    private Fragment shown() {
        // The nav host's child fragment manager holds the destinations; its primary navigation
        // fragment is the one on screen.
        Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private AccountFragment openAccount() throws InterruptedException {
        home.navController.navigate(R.id.action_global_accountFragment);
        // Both the fragment and its view must exist, because callers look up widgets in
        // requireView right after this returns; 5 s without both fails the test.
        assertTrue(run.runUntil(() -> shown() instanceof AccountFragment && shown().getView() != null, 5000));
        return (AccountFragment) shown();
    }

    private boolean signedIn() {
        String token = ConfigHelper.getSessionToken(home);
        // A token set to the empty string, as the guest checkout test does, counts as signed out.
        return token != null && !token.isEmpty();
    }

    /** Types into a field a person sees: tapped first, as a person does. */
    private static void type(View field, String text) {
        // The view must be an EditText, or the cast below throws ClassCastException.
        AppRun.tap(field);
        ((EditText) field).setText(text);
    }

    /**
     * The colour a person sees at a point of a view (fractions of its width and height), scrolled
     * into sight and drawn as the screen draws it (needs @GraphicsMode(NATIVE)).
     */
    public static int drawnColour(View view, float x, float y) {
        // Scrolling the whole rectangle into sight (immediate) and then idling the main looper
        // lets scrolling and layout settle before the root is drawn.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        View root = view.getRootView();
        // The bitmap has the root's size, so window coordinates index it directly.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        int[] at = new int[2];
        // Window coordinates of the view's top-left corner, to which the scaled fractions are
        // added. Example: a view at (40, 300), 600 wide and 100 high, read at (0.98, 0.1) gives
        // the pixel (40 + 588, 300 + 10) = (628, 310); the int cast drops any fraction.
        view.getLocationInWindow(at);
        return screen.getPixel(at[0] + (int) (view.getWidth() * x), at[1] + (int) (view.getHeight() * y));
    }

    /** A plain light field: light and without a tint. */
    public static boolean looksPlain(int colour) {
        // Plain means every channel is at least 0xD0 (208) and the channels lie at most 0x18 (24)
        // apart. Example: (250, 245, 232) has minimum 232 and spread 18, so it is plain; (250,
        // 200, 200) fails on its 200s. Alpha is not looked at.
        int r = Color.red(colour), g = Color.green(colour), b = Color.blue(colour);
        return Math.min(r, Math.min(g, b)) >= 0xD0 && Math.max(r, Math.max(g, b)) - Math.min(r, Math.min(g, b)) <= 0x18;
    }

    /** A refused field: tinted red. */
    public static boolean looksRefused(int colour) {
        // Red must exceed the larger of green and blue by at least 0x20 (32). Example: (230, 180,
        // 170) gives 50, refused; (240, 225, 220) gives 15, not refused.
        return Color.red(colour) - Math.max(Color.green(colour), Color.blue(colour)) >= 0x20;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void signingInWithEmailAndPasswordOpensASession() throws Exception {
        // Reads the email field 98% across its width and 10% down its height, near its right edge.
        AccountFragment account = openAccount();
        AppRun.tap(account.requireView().findViewById(R.id.radioBtnEmail));
        View email = account.requireView().findViewById(R.id.edtEmail);
        // The untouched field looks plain; an address without its domain is refused on the field.
        assertTrue(looksPlain(drawnColour(email, 0.98f, 0.1f)));
        type(email, "ana@example");
        type(account.requireView().findViewById(R.id.edtPassword), "Parola123");
        View login = account.requireView().findViewById(R.id.buttonLogin);
        AppRun.tap(login);
        // The refusal is seen only as the field turning red, so the wait polls the drawn colour
        // for up to 5 s rather than waiting on an error event.
        assertTrue(run.runUntil(() -> looksRefused(drawnColour(email, 0.98f, 0.1f)), 5000));
        type(email, "ana@example.com");
        // After a refused tap the button is held back, so the second tap waits for it to be
        // enabled again.
        assertTrue(run.runUntil(login::isEnabled, 3000));
        AppRun.tap(login);
        assertTrue(run.runUntil(this::signedIn, 10000));
    }

    @Test
    public void aCustomerRegisteredThroughTheAppSignsInByPhoneWithItsLeadingZero() throws Exception {
        // Registration keeps the nine national digits; the sign-in form takes the phone with its 0.
        SmsFragment sms = RegisterAndSmsTest.registrationCodeSent(run, server, home, "radu.marin@example.ro", "Parola123", "733456789");
        // The code is read from the server's sentCodes, keyed by the nine digits registration
        // sent, so no SMS is needed.
        sms.getBinding().activationCode.setText(server.store().sentCodes.get("733456789"));
        AppRun.tap(sms.getBinding().completeButton);
        assertTrue(run.runUntil(this::signedIn, 10000));
        // Signing out first means the later session can only come from the phone form.
        signOut();
        AccountFragment account = openAccount();
        AppRun.tap(account.requireView().findViewById(R.id.radioBtnPhone));
        EditText phone = account.requireView().findViewById(R.id.edtPhone);
        type(phone, "733456789");
        type(account.requireView().findViewById(R.id.edtPassword), "Parola123");
        View login = account.requireView().findViewById(R.id.buttonLogin);
        AppRun.tap(login);
        // The nine digits without their 0 are refused on the phone field: the error event's type
        // is LoginFields.PHONE's id.
        assertTrue(run.runUntil(() -> account.getAccountViewModel().loginErrorEvent.getValue() != null, 5000));
        assertEquals(LoginFields.PHONE.getId(), ((LoginErrorMessage) account.getAccountViewModel().loginErrorEvent.getValue()).getType());
        type(phone, "0733456789");
        // The button takes a tap again a second after the last one.
        assertTrue(run.runUntil(login::isEnabled, 3000));
        AppRun.tap(login);
        assertTrue(run.runUntil(this::signedIn, 10000));
        // The new session belongs in the server store to the customer just registered, so the
        // phone sign-in matched that account.
        assertEquals("radu.marin@example.ro", server.store().customerBySession(ConfigHelper.getSessionToken(home)).profile.get("email").getAsString());
    }

    @Test
    public void anEmptyEmailIsRefusedBeforeAnyRequest() throws Exception {
        AccountFragment account = openAccount();
        AppRun.tap(account.requireView().findViewById(R.id.radioBtnEmail));
        // Setting the view model's LiveData directly skips typing; the refusal comes without a
        // session, with EMPTY_EMAIL as its type.
        account.getAccountViewModel().email.setValue("");
        account.getAccountViewModel().password.setValue("Parola123");
        AppRun.tap(account.requireView().findViewById(R.id.buttonLogin));
        assertTrue(run.runUntil(() -> account.getAccountViewModel().loginErrorEvent.getValue() != null, 5000));
        LoginErrorMessage error = (LoginErrorMessage) account.getAccountViewModel().loginErrorEvent.getValue();
        assertEquals(LoginFields.EMPTY_EMAIL.getId(), error.getType());
        assertFalse(signedIn());
    }

    @Test
    public void aWrongPasswordGetsTheServersRefusalAndNoSession() throws Exception {
        AccountFragment account = openAccount();
        AppRun.tap(account.requireView().findViewById(R.id.radioBtnEmail));
        account.getAccountViewModel().email.setValue("ana@example.com");
        // A known address with a wrong password: the refusal comes from the server, hence the 10 s
        // wait.
        account.getAccountViewModel().password.setValue("Parola999");
        View login = account.requireView().findViewById(R.id.buttonLogin);
        AppRun.tap(login);
        assertTrue(run.runUntil(() -> account.getAccountViewModel().loginErrorEvent.getValue() != null, 10000));
        // The error event carries the server's refusal text unchanged.
        assertEquals("E-mailul/telefonul sau parola sunt greșite",
                ((LoginErrorMessage) account.getAccountViewModel().loginErrorEvent.getValue()).getMessage());
        // The person reads it in the message that slides down over the form.
        assertTrue(run.runUntil(() -> slideDownText(account).equals("E-mailul/telefonul sau parola sunt greșite"), 5000));
        assertFalse(signedIn());
        // Held back for a second against a second tap, the button then takes taps again.
        assertTrue(run.runUntil(login::isEnabled, 3000));
    }

    /** The account screen's forgot-password form: the typed address goes to the server. */
    private void askForANewPassword(AccountFragment account, String email) throws InterruptedException {
        // Typed with a tap first, as on the other forms.
        type(account.requireView().findViewById(R.id.forgotPasswordEditText), email);
        View send = account.requireView().findViewById(R.id.buttonSend);
        // A second tap within a second of the last one is held back: a person waits for the button.
        assertTrue(run.runUntil(send::isEnabled, 3000));
        AppRun.tap(send);
        // If earlier slide-down text is still shown, this wait is met at once; the renewal tests
        // therefore wait afterwards for forgot-password mode to end.
        assertTrue(run.runUntil(() -> slideDownText(account).length() > 0, 10000));
    }

    private static String slideDownText(AccountFragment account) {
        // The slide-down message is found by id inside the account fragment's own view.
        return ((TextView) account.requireView().findViewById(R.id.slideDownText)).getText().toString();
    }

    @Test
    public void askingForANewPasswordOnTheLoginScreenSendsTheTypedAddress() throws Exception {
        AccountFragment account = openAccount();
        // textForgotPassword switches the account screen into forgot-password mode without leaving
        // it.
        AppRun.tap(account.requireView().findViewById(R.id.textForgotPassword));
        assertTrue(account.isForgotPasswordMode());
        askForANewPassword(account, "ion@example.com");
        // An address the server does not know gets its no-account text, and the form stays in
        // forgot-password mode for another try.
        assertEquals("Nu există un cont cu acest e-mail", slideDownText(account));
        assertTrue(account.isForgotPasswordMode());
        askForANewPassword(account, "ana@example.com");
        // A known address ends the mode, and the slide-down then shows the app's passwordRenewMail
        // string.
        assertTrue(run.runUntil(() -> !account.isForgotPasswordMode(), 10000));
        assertEquals(home.getString(R.string.passwordRenewMail), slideDownText(account));
    }

    @Test
    public void thePasswordResetScreenSendsTheAddressAndGoesBack() throws Exception {
        home.navController.navigate(R.id.forgotPasswordFragment);
        assertTrue(run.runUntil(() -> shown() instanceof ForgotPasswordFragment && shown().getView() != null, 5000));
        ForgotPasswordFragment reset = (ForgotPasswordFragment) shown();
        ForgotPasswordFragmentBinding binding = (ForgotPasswordFragmentBinding) reset.getBinding();
        binding.emailEditText.setText("ana@example.com");
        // The address goes both into the field and into the fragment's message LiveData before the
        // tap.
        reset.getMessageLiveData().setValue("ana@example.com");
        AppRun.tap(binding.submitButton);
        // Success is read from navigation alone: any destination other than the reset screen
        // within 10 s passes.
        assertTrue(run.runUntil(() -> home.navController.getCurrentDestination().getId() != R.id.forgotPasswordFragment, 10000));
    }

    /** Signs out from the account screen, confirming. */
    private void signOut() throws InterruptedException {
        AccountFragment profile = openAccount();
        AppRun.tap(profile.requireView().findViewById(R.id.buttonLogout));
        // The confirmation is found as Robolectric's latest shown dialog; tapping its positive
        // view is what ends the session.
        assertTrue(run.runUntil(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog, 5000));
        AppRun.tap(((ConfirmDialog) ShadowDialog.getLatestDialog()).getPositiveView());
        assertTrue(run.runUntil(() -> !signedIn(), 10000));
    }

    @Test
    public void signingOutAfterConfirmingEndsTheSession() throws Exception {
        AccountFragment account = openAccount();
        AppRun.tap(account.requireView().findViewById(R.id.radioBtnEmail));
        account.getAccountViewModel().email.setValue("ana@example.com");
        account.getAccountViewModel().password.setValue("Parola123");
        AppRun.tap(account.requireView().findViewById(R.id.buttonLogin));
        assertTrue(run.runUntil(this::signedIn, 10000));
        // Screens read the signed-in customer's id as the user id.
        assertEquals("5001", ConfigHelper.getUserId(home));
        signOut();
        // After sign-out the kept user id reads back empty.
        assertEquals("", ConfigHelper.getUserId(home));
    }

    @Test
    public void aPassiveAccountIsSentToRenewItsPassword() throws Exception {
        AccountFragment account = openAccount();
        AppRun.tap(account.requireView().findViewById(R.id.radioBtnEmail));
        ((EditText) account.requireView().findViewById(R.id.edtEmail)).setText("mara@example.com");
        ((EditText) account.requireView().findViewById(R.id.edtPassword)).setText("Parola123");
        AppRun.tap(account.requireView().findViewById(R.id.buttonLogin));
        // A passive account gets no session: sign-in turns the screen to forgot-password mode,
        // showing the passive title and detail.
        assertTrue(run.runUntil(account::isForgotPasswordMode, 10000));
        assertEquals(home.getString(R.string.accountIsPassive),
                ((TextView) account.requireView().findViewById(R.id.forgotTitleAccount)).getText().toString());
        TextView detail = account.requireView().findViewById(R.id.accountPassiveDetail);
        assertTrue(detail.isShown());
        assertEquals(home.getString(R.string.passiveAccountMessage), detail.getText().toString());
        assertFalse(signedIn());
        // Renewing with the same address ends the mode and shows passwordRenewMail, as for an
        // active account.
        askForANewPassword(account, "mara@example.com");
        assertTrue(run.runUntil(() -> !account.isForgotPasswordMode(), 10000));
        assertEquals(home.getString(R.string.passwordRenewMail), slideDownText(account));
    }

    @Test
    public void aPassiveAccountOnTheGuestCheckoutFormIsToldInItsDialogThatCallsTheShop() throws Exception {
        // An empty session token leaves the app signed out, so the basket leads on to the guest
        // checkout form.
        ConfigHelper.setSessionToken(home, "");
        home.navController.navigate(R.id.basketFragment);
        assertTrue(run.runUntil(() -> AppRun.at(home, R.id.basketFragment), 5000));
        home.navController.navigate(R.id.action_basketFragment_to_nonUserOrderFragment);
        assertTrue(run.runUntil(() -> AppRun.at(home, R.id.nonUserOrderFragment), 5000));
        NonUserOrderFragment guest = (NonUserOrderFragment) shown();
        NonUserOrderFragmentBinding form = (NonUserOrderFragmentBinding) guest.getBinding();
        // The passive account's address and password go into the form's orderNumberInput and
        // nameInput; its cancelButton is tapped next.
        form.orderNumberInput.setText("mara@example.com");
        form.nameInput.setText("Parola123");
        AppRun.tap(form.cancelButton);
        // The dialog is looked up by the tag "DialogFragment" in the form's parent fragment
        // manager; the wait ends only once that tag holds a PassiveAccountDialogFragment.
        assertTrue(run.runUntil(() -> guest.getParentFragmentManager().findFragmentByTag("DialogFragment") instanceof PassiveAccountDialogFragment, 10000));
        PassiveAccountDialogFragment dialog = (PassiveAccountDialogFragment) guest.getParentFragmentManager().findFragmentByTag("DialogFragment");
        assertEquals(home.getString(R.string.accountIsPassive), dialog.getBinding().dialogTitleText.getText().toString());
        // The shop's number from the server's config is shown and dialled.
        assertEquals("0213000000", dialog.getBinding().lcwPhoneNumber.getText().toString());
        AppRun.tap(dialog.getBinding().completeButton);
        // completeButton's dial intent lands in run.others, and its data string is the shown
        // number with the tel: scheme.
        assertTrue(run.runUntil(() -> !run.others.isEmpty(), 5000));
        assertEquals("tel:0213000000", run.others.get(0).getDataString());
        AppRun.tap(dialog.getBinding().closeDialog);
        // Closing leaves getDialog null and the guest form on screen, still signed out.
        assertTrue(run.runUntil(() -> dialog.getDialog() == null, 5000));
        assertTrue(AppRun.at(home, R.id.nonUserOrderFragment));
        assertFalse(signedIn());
    }

    @Test
    public void withPreRegistrationAnUnvalidatedPhoneIsVerifiedBySmsAfterSigningIn() throws Exception {
        // The country's numbers have nine digits.
        PhoneVerificationDialogFragment dialog = PhoneVerificationRoute.askCode(run, server, home, "722000000");
        // As in the registration test, the code comes from the server's sentCodes for the typed
        // number.
        dialog.getBinding().inputField.setText(server.store().sentCodes.get("722000000"));
        AppRun.tap(dialog.getBinding().submitButton);
        // Success shows only in the server store: the seed customer's hasValidatedPhoneNumber flag
        // turns true within 5 s.
        assertTrue(run.runUntil(() -> server.store().findCustomer("ana@example.com").profile.get("hasValidatedPhoneNumber").getAsBoolean(), 5000));
    }
}
