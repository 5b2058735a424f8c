/*
 * Robolectric tests that drive the profile screens of HomeActivity against a local StubServer
 * seeded from a JSON file, then check both the screen state and the server's store. Before each
 * test a fresh server starts, AppRun is pointed at it, and a session the store issues for the
 * seeded customer is written into ConfigHelper, so the app starts signed in. Tests open a screen
 * through a navigation action, tap views with AppRun.tap and poll the main looper with
 * run.runUntil. Helpers that edit the seed's config or fetch it into ConfigHelper are called
 * before the activity opens. After each test, outstanding app calls are awaited before the server
 * stops.
 */
package com.belrator.android.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.addaddress.AddressSheetFragment;
import app.sms.register.PhoneVerificationDialogFragment;
import com.belrator.android.ui.login.PhoneVerificationRoute;
import app.databinding.AddAddressBaseBinding;
import com.belrator.android.ui.profile.addaddress.AddGlobalAddressFragment;
import com.belrator.android.ui.dialogfragment.SmsFragment;
import dialog.ConfirmDialog;
import org.robolectric.shadows.ShadowDialog;

import app.databinding.AccountDeletionSuccessBinding;
import app.databinding.ChangePasswordBinding;
import app.databinding.DeleteAccountBinding;
import app.databinding.PersonalInfoBinding;

import com.belrator.android.model.login.LoginErrorMessage;
import com.belrator.android.model.login.LoginFields;
import com.belrator.android.network.model.localization.ItemLanguage;
import com.belrator.android.ui.HomeActivity;
import com.belrator.android.ui.profile.addresslist.AddressListFragment;
import com.belrator.android.ui.profile.deleteaccount.DeleteAccountFragment;
import com.belrator.android.ui.profile.language.ChangeCountryOrLanguageFragment;
import com.belrator.android.ui.profile.personalinfo.changepassword.ChangePasswordFragment;
import com.belrator.android.network.data.AppPreferencesHelper;
import com.belrator.android.network.entity.GetConfigEntity;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.belrator.android.ui.profile.personalinfo.PersonalInfoFragment;
import com.google.gson.JsonObject;

import config.ConfigHelper;

import java.nio.file.Path;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ro.belrator.global.R;
import server.Store;
import server.StubServer;
import start.AppRun;

/** Jobs 9.1 to 9.12, 8.9 (the phone code dialog; it and 9.3 reached from sign-in) and 8.8 for a password change: the profile screens a signed-in customer opens from the account screen. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {
    /**
     * Address the store uses to find the seeded customer; assertions look the customer up by it
     * again, and deletion tests expect that lookup to return null.
     */
    private static final String EMAIL = "ana@example.com";
    private StubServer server;
    /**
     * Starts activities, runs the looper until a condition holds or a timeout passes, and records
     * started activities in its started list, which the language tests read.
     */
    private final AppRun run = new AppRun();
    /**
     * Token the store issued for the seeded customer; post sends it so direct server calls act for
     * the same customer as the app.
     */
    private String session;

    @Before
    public void startServerAndSignIn() throws Exception {
        // The seed path falls back to the working directory when the project.basedir system
        // property is unset.
        server = StubServer.start(0, Path.of(System.getProperty("project.basedir", "."), "stubs", "server-seed.json"));
        // Must run before any activity starts, so the app's first calls already reach this
        // server's url.
        AppRun.pointAt(server.url());
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the flag is stored before HomeActivity is created.
        app.getSharedPreferences("", Context.MODE_PRIVATE).edit().putBoolean("FIRST_ENTRY", true).commit();
        // The session must exist in the store, or the server would not accept the token the app
        // sends.
        Store.Customer ana = server.store().findCustomer(EMAIL);
        session = server.store().newSession(ana);
        // Token and email are saved in the app's settings, so HomeActivity starts as a signed-in
        // customer without going through the sign-in screens.
        ConfigHelper.setSessionToken(app, session);
        ConfigHelper.setUserEmail(app, EMAIL);
    }

    @After
    public void stopServer() throws InterruptedException {
        // Waits for calls the last screen still has in flight, so they finish against a running
        // server instead of failing after it stops.
        AppRun.awaitCalls();
        server.stop();
    }

    /**
     * Starts HomeActivity, waits up to 10 s for its config, then follows the action and waits up
     * to 5 s to arrive. The destination id is read from the start destination before navigate,
     * because after navigate the current destination has changed. The action must be reachable
     * from where HomeActivity starts; getAction returns null otherwise and the chained call
     * throws.
     */
    private HomeActivity open(int action) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        HomeActivity home = (HomeActivity) run.start(intent);
        assertTrue(run.runUntil(() -> ConfigHelper.getConfig(home) != null, 10000));
        int destination = home.navController.getCurrentDestination().getAction(action).getDestinationId();
        home.navController.navigate(action);
        assertTrue(run.runUntil(() -> AppRun.at(home, destination), 5000));
        return home;
    }

    /** Posts a call of the signed-in customer to the stand-in, as the screens before this one do. */
    private void post(String path, String body) throws Exception {
        // Paths are passed without a leading slash and appended directly to server.url().
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(server.url() + path).openConnection();
        post.setRequestMethod("POST");
        // The same sessionToken header the app sends, so the server applies the call to the
        // signed-in customer.
        post.setRequestProperty("sessionToken", session);
        post.setDoOutput(true);
        post.getOutputStream().write(body.getBytes());
        // getResponseCode sends the request; any status other than 200 fails the calling test at
        // once.
        assertEquals(200, post.getResponseCode());
    }

    /** The customer approves the current policy, as the policy screen does before a deletion. */
    private void approvePolicy() throws Exception {
        // The body is an empty JSON object; the customer is taken from the session header.
        post("v1/insertCustomerPolicyApprove.json", "{}");
    }

    private static Fragment shown(HomeActivity home) {
        // The nav host's child manager holds one fragment per destination; its primary navigation
        // fragment is the one for the current destination, and callers cast it to the screen they
        // expect.
        return home.getSupportFragmentManager().findFragmentById(R.id.navHostFragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static int current(HomeActivity home) {
        return home.navController.getCurrentDestination().getId();
    }

    @Test
    public void addressListShowsTheCustomersSavedAddresses() throws Exception {
        // The address goes into the store before the screen opens, so the list's first load
        // already returns it.
        JsonObject address = new JsonObject();
        address.addProperty("id", 71);
        address.addProperty("addressDefinition", "Acasă");
        server.store().addresses("c5001").add(address);
        HomeActivity home = open(R.id.action_accountFragment2_to_addressListFragment);
        AddressListFragment screen = (AddressListFragment) shown(home);
        // The return value is not asserted; if loading times out, the size check on the next line
        // fails.
        run.runUntil(() -> screen.getViewModel().addresses.getValue() != null, 5000);
        assertEquals(1, screen.getViewModel().addresses.getValue().size());
        assertEquals("Acasă", screen.getViewModel().addresses.getValue().get(0).getAddressDefinition());
        RecyclerView rows = screen.requireView().findViewById(R.id.recyclerAddress);
        // Checks that the loaded address is also bound as the first row of the RecyclerView, not
        // only held by the view model.
        assertTrue(run.runUntil(() -> rows.findViewHolderForAdapterPosition(0) != null, 2000));
    }

    @Test
    public void addressSheetNarrowsItsChoicesAsTheCustomerTypes() throws Exception {
        // The sheet's choices come from the config saved here, so it must be stored before the
        // screen opens.
        storeConfig();
        HomeActivity home = open(R.id.action_accountFragment2_to_addressListFragment);
        AddGlobalAddressFragment form = openAddressForm(home, false);
        AddressSheetFragment sheet = AddressForms.openSheet(run, form, 3);
        assertEquals(3, sheet.adapter.getItemCount());
        EditText search = sheet.requireView().findViewById(R.id.etAddressSheetSearch);
        // The count is checked right after setText with no wait, so narrowing from 3 choices to 1
        // must happen synchronously as the text changes.
        search.setText("clu");
        assertEquals(1, sheet.adapter.getItemCount());
    }

    @Test
    public void theAddressSheetKeepsItsChoicesWhenTheScreenIsRecreated() throws Exception {
        storeConfig();
        HomeActivity home = open(R.id.action_accountFragment2_to_addressListFragment);
        // The adapter's items are kept so they can be compared with the sheet that exists after
        // recreation.
        Object choices = AddressForms.openSheet(run, openAddressForm(home, false), 3).adapter.items;
        // recreate builds a new HomeActivity instance; the old reference stays paused or destroyed
        // and no longer shows the sheet.
        home.recreate();
        java.util.function.Supplier<java.util.Collection<android.app.Activity>> resumed = () -> androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
                .getInstance().getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED);
        // Waits until some activity is resumed and none of the resumed ones is the old instance,
        // meaning the recreated activity is in front.
        assertTrue(run.runUntil(() -> !resumed.get().isEmpty() && !resumed.get().contains(home), 5000));
        // Single-element array, because the lambda below cannot assign a captured local variable.
        AddressSheetFragment[] sheet = new AddressSheetFragment[1];
        assertTrue(run.runUntil(() -> {
            // The sheet is searched among the fragments held by the manager of the current screen,
            // and only one whose view exists counts, so a restored but not yet laid-out sheet is
            // not taken.
            for (Fragment f : shown((HomeActivity) resumed.get().iterator().next()).getParentFragmentManager().getFragments()) {
                if (f instanceof AddressSheetFragment && f.getView() != null) sheet[0] = (AddressSheetFragment) f;
            }
            return sheet[0] != null;
        }, 5000));
        // assertEquals uses equals, so the restored items must equal the ones shown before
        // recreation.
        assertEquals(choices, sheet[0].adapter.items);
    }

    @Test
    public void languageScreenListsTheCountriesAndAppliesTheChosenLanguage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Country and culture are saved before the screen opens, so it marks RO with ro-RO as the
        // current choice and lists RO first.
        ConfigHelper.saveCountryCode(app, "RO");
        ConfigHelper.saveCulture(app, "ro-RO");
        HomeActivity home = open(R.id.action_accountFragment2_to_changeCountryOrLanguageFragment);
        ChangeCountryOrLanguageFragment screen = (ChangeCountryOrLanguageFragment) shown(home);
        // Not asserted; if fewer than three rows load, the row checks below fail instead.
        run.runUntil(() -> screen.languages.size() >= 3, 5000);
        // Rows: România, its ro-RO and en-GB, then the next country and its languages.
        List<ItemLanguage> rows = screen.languages;
        assertTrue(rows.get(0).isCountry());
        assertEquals("România", rows.get(0).getText());
        assertFalse(rows.get(2).isCountry());
        RecyclerView list = screen.requireView().findViewById(R.id.rvLanguages);
        run.runUntil(() -> list.findViewHolderForAdapterPosition(2) != null, 2000);
        // The row must be bound before it can be tapped, so the wait on position 2 comes first.
        AppRun.tap(list.findViewHolderForAdapterPosition(2).itemView);
        AppRun.tap(screen.requireView().findViewById(R.id.btContinue));
        // The culture is checked right after tapping Continue with no wait, so it is saved
        // synchronously.
        assertEquals("en-GB", ConfigHelper.getCulture(app));
        // The app restarts from its splash screen in the new language.
        assertTrue(run.runUntil(() -> run.started.stream().anyMatch(a -> a instanceof com.belrator.android.ui.SplashActivity), 5000));
    }

    @Test
    public void changingTheCountryAfterConfirmingEmptiesTheBasketAndRestarts() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ConfigHelper.saveCountryCode(app, "RO");
        ConfigHelper.saveCulture(app, "ro-RO");
        // The item is put in the server basket before the activity starts, so the app's first cart
        // load sees it.
        post("v2/addToShoppingCart.json", "{\"productId\":10111,\"quantity\":1}");
        // Started directly rather than through open, because this test waits on the cart count
        // instead of the config before navigating.
        HomeActivity home = (HomeActivity) run.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        // The home screen's cart summary tells the app (startedActivities: the cart count) the basket holds one item.
        assertTrue(run.runUntil(() -> com.belrator.android.LcwApplication.startedActivities == 1, 8000));
        home.navController.navigate(R.id.action_accountFragment2_to_changeCountryOrLanguageFragment);
        assertTrue(run.runUntil(() -> AppRun.at(home, R.id.changeCountryOrLanguageFragment), 5000));
        ChangeCountryOrLanguageFragment screen = (ChangeCountryOrLanguageFragment) shown(home);
        run.runUntil(() -> screen.languages.size() >= 5, 5000);
        // Row 4 is the next country's (TR) language: a country change asks first.
        RecyclerView list = screen.requireView().findViewById(R.id.rvLanguages);
        // Row 4 may lie below the visible area; scrolling lets the RecyclerView create its holder.
        list.scrollToPosition(4);
        run.runUntil(() -> list.findViewHolderForAdapterPosition(4) != null, 2000);
        AppRun.tap(list.findViewHolderForAdapterPosition(4).itemView);
        AppRun.tap(screen.requireView().findViewById(R.id.btContinue));
        // Right after Continue the country is still RO, because a country change waits for the
        // confirmation dialog.
        assertEquals("RO", ConfigHelper.getCountryCode(app));
        // ShadowDialog.getLatestDialog returns the dialog opened last, the country confirmation
        // here; tapping its positive view confirms the change.
        AppRun.tap(((ConfirmDialog) ShadowDialog.getLatestDialog()).getPositiveView());
        assertTrue(run.runUntil(() -> "TR".equals(ConfigHelper.getCountryCode(app)), 5000));
        // The basket is read from the server's store, so the emptying must have reached the
        // server, not only the app.
        assertEquals(0, server.store().basket("c5001").count());
        assertEquals("tr-TR", ConfigHelper.getCulture(app));
        assertTrue(run.runUntil(() -> run.started.stream().anyMatch(a -> a instanceof com.belrator.android.ui.SplashActivity), 5000));
    }

    @Test
    public void deletingTheAccountWithItsPasswordRemovesItAndShowsTheConfirmation() throws Exception {
        // The policy is approved before the screen opens, so its deleteState check comes back TRUE
        // and deletion goes ahead without the policy screen.
        approvePolicy();
        HomeActivity home = openFromPersonalInfo(R.id.deleteAccount, R.id.deleteAccountFragment);
        DeleteAccountFragment screen = (DeleteAccountFragment) shown(home);
        run.runUntil(() -> Boolean.TRUE.equals(screen.getAccountViewModel().deleteState.getValue()), 5000);
        DeleteAccountBinding binding = (DeleteAccountBinding) screen.getBinding();
        // The password must match the seeded customer's, or the server would refuse the deletion.
        binding.deleteAccountEditText.setText("Parola123");
        AppRun.tap(binding.deleteAccountButton);
        run.runUntil(() -> current(home) == R.id.accountDeletionSuccessFragment, 5000);
        assertEquals(R.id.accountDeletionSuccessFragment, current(home));
        // findCustomer returns null once the store no longer holds the customer.
        assertNull(server.store().findCustomer(EMAIL));
    }

    @Test
    public void aTooShortPasswordIsRefusedBeforeAnyDeletion() throws Exception {
        HomeActivity home = openFromPersonalInfo(R.id.deleteAccount, R.id.deleteAccountFragment);
        DeleteAccountFragment screen = (DeleteAccountFragment) shown(home);
        DeleteAccountBinding binding = (DeleteAccountBinding) screen.getBinding();
        // Three characters are too short, so the screen refuses before any server call; the store
        // still holds the customer afterwards.
        binding.deleteAccountEditText.setText("abc");
        AppRun.tap(binding.deleteAccountButton);
        run.runUntil(() -> screen.getAccountViewModel().errorMessage.getValue() != null, 2000);
        LoginErrorMessage error = (LoginErrorMessage) screen.getAccountViewModel().errorMessage.getValue();
        // The error's type identifies the field, so the message is shown under the password field
        // and not another one.
        assertEquals(LoginFields.PASSWORD.getId(), error.getType());
        assertEquals(R.id.deleteAccountFragment, current(home));
        assertNotNull(server.store().findCustomer(EMAIL));
        // Who forgot the password follows the link under the field.
        AppRun.tap(binding.textForgotPasswordDeleteAccount);
        assertTrue(run.runUntil(() -> current(home) == R.id.forgotPasswordFragment, 5000));
    }

    @Test
    public void withoutAnApprovedPolicyTheDeletionFirstAsksForIt() throws Exception {
        HomeActivity home = openFromPersonalInfo(R.id.deleteAccount, R.id.deleteAccountFragment);
        DeleteAccountFragment screen = (DeleteAccountFragment) shown(home);
        // The server's answer: the current policy is not approved yet.
        assertTrue(run.runUntil(() -> Boolean.FALSE.equals(screen.getAccountViewModel().deleteState.getValue()), 5000));
        DeleteAccountBinding binding = (DeleteAccountBinding) screen.getBinding();
        binding.deleteAccountEditText.setText("Parola123");
        AppRun.tap(binding.deleteAccountButton);
        // With no approved policy, tapping delete leads to the policy screen instead of sending a
        // deletion.
        run.runUntil(() -> current(home) == R.id.updatePrivacyPolicyFragment, 2000);
        assertEquals(R.id.updatePrivacyPolicyFragment, current(home));
        assertNotNull(server.store().findCustomer(EMAIL));
    }

    @Test
    public void theDeletionConfirmationSignsOutAndLeadsToLogin() throws Exception {
        // Navigates straight to the confirmation screen without deleting anything, so only the
        // screen's own behaviour is tested.
        HomeActivity home = open(R.id.action_deleteAccountFragment_to_accountDeletionSuccessFragment);
        AccountDeletionSuccessBinding binding = (AccountDeletionSuccessBinding)
                ((com.belrator.android.ui.profile.deletedsuccess.AccountDeletionSuccessFragment) shown(home)).getBinding();
        // Checked with no wait, so the confirmation screen has cleared the session token by the
        // time it is shown.
        assertEquals("", ConfigHelper.getSessionToken(home));
        AppRun.tap(binding.button);
        assertTrue(run.runUntil(() -> current(home) == R.id.loginFragment, 5000));
        assertEquals(R.id.loginFragment, current(home));
    }

    @Test
    public void savedCardsScreenOpensFromTheAccountScreen() throws Exception {
        HomeActivity home = open(R.id.action_accountFragment2_to_cardListFragment);
        assertEquals(R.id.cardListFragment, current(home));
        // The seeded customer has no saved cards, so the empty-list text must be visible.
        TextView empty = home.findViewById(R.id.tvCardListEmpty);
        assertEquals(home.getString(R.string.cardListEmpty), empty.getText().toString());
    }

    /**
     * Returns the personal info screen once its customer has loaded, after letting the UI settle.
     */
    private PersonalInfoFragment openPersonalInfo(HomeActivity home) throws Exception {
        PersonalInfoFragment screen = (PersonalInfoFragment) shown(home);
        // The customer field is filled from the server's answer; until then the form is empty.
        run.runUntil(() -> screen.customer != null, 5000);
        // The screen asks for the customer again as it resumes; the person reads the filled form first.
        run.runUntil(() -> false, 300);
        return screen;
    }

    /** Opens personal info from the account screen and taps its view that leads to the destination. */
    private HomeActivity openFromPersonalInfo(int view, int destination) throws Exception {
        HomeActivity home = open(R.id.action_accountFragment2_to_personalInfoFragment);
        AppRun.tap(openPersonalInfo(home).requireView().findViewById(view));
        // Waits for the destination and for the fragment's view, so callers can cast the shown
        // fragment and read its binding at once.
        assertTrue(run.runUntil(() -> current(home) == destination && shown(home).getView() != null, 5000));
        return home;
    }

    @Test
    public void personalInfoShowsTheCustomerAndSavesTheEditedName() throws Exception {
        HomeActivity home = open(R.id.action_accountFragment2_to_personalInfoFragment);
        PersonalInfoFragment screen = openPersonalInfo(home);
        PersonalInfoBinding binding = (PersonalInfoBinding) screen.getBinding();
        // The name field holds first and last name together, as the seed gives them.
        assertEquals("Ana Pop", binding.nameSurnameEditText.getText());
        assertEquals(EMAIL, binding.etMail.getMailText());
        // The stored phone shows whole, and survives the save (job 9.1).
        assertEquals("722000000", binding.phoneEditText.getPhoneNumber());
        // The seed's market asks for no notification language: no language box, no warning.
        assertFalse(binding.cbEmailNotification.isShown());
        binding.nameSurnameEditText.setText("Ana Maria Pop");
        // The birthday is picked in the date dialog that its field opens.
        AppRun.tap(binding.dpvBirthDay.findViewById(R.id.dateEditText));
        // updateDate sets the picker in the open dialog; nothing is saved until the positive
        // button is tapped.
        binding.dpvBirthDay.datePickerDialog.updateDate(1990, java.util.Calendar.MAY, 12);
        AppRun.tap(binding.dpvBirthDay.datePickerDialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // The date field's text is set only after the dialog closes, so it is read after this
        // wait.
        run.runUntil(() -> !binding.dpvBirthDay.datePickerDialog.isShowing(), 2000);
        String birthday = binding.dpvBirthDay.getDateText();
        // The date text is passed as the failure message, so a failing run shows the text the
        // field actually holds.
        assertTrue(birthday, birthday.contains("1990"));
        AppRun.tap(binding.btnSave);
        run.runUntil(() -> current(home) == R.id.accountFragment2, 5000);
        assertEquals(R.id.accountFragment2, current(home));
        // The phone is read from the store after the save, showing the save sent it unchanged.
        assertEquals("722000000", server.store().findCustomer(EMAIL).profile.get("phoneNumber").getAsString());
        // Opened again, the screen shows what was saved.
        home.navController.navigate(R.id.action_accountFragment2_to_personalInfoFragment);
        assertTrue(run.runUntil(() -> AppRun.at(home, R.id.personalInfoFragment), 5000));
        PersonalInfoBinding again = (PersonalInfoBinding) openPersonalInfo(home).getBinding();
        assertEquals("Ana Maria Pop", again.nameSurnameEditText.getText());
        // The reopened date field must show exactly the text that was picked, so the saved date
        // survives the round trip through the server.
        assertEquals(birthday, again.dpvBirthDay.getDateText());
    }

    @Test
    public void aPickedBirthdayIsReportedToTheFieldsDateListener() throws Exception {
        PersonalInfoBinding binding = (PersonalInfoBinding) openPersonalInfo(open(R.id.action_accountFragment2_to_personalInfoFragment)).getBinding();
        // Array holder so the listener lambda can record the picker it is given.
        android.widget.DatePicker[] reported = new android.widget.DatePicker[1];
        // The listener is set before the dialog opens, so the confirmed pick is reported to it.
        binding.dpvBirthDay.setDateSelectionListener(picker -> reported[0] = picker);
        AppRun.tap(binding.dpvBirthDay.findViewById(R.id.dateEditText));
        binding.dpvBirthDay.datePickerDialog.updateDate(1990, java.util.Calendar.MAY, 12);
        AppRun.tap(binding.dpvBirthDay.datePickerDialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        run.runUntil(() -> reported[0] != null, 2000);
        // Equality with the dialog's own DatePicker shows the listener receives the picker the
        // customer used, not a copy.
        assertEquals(binding.dpvBirthDay.datePickerDialog.getDatePicker(), reported[0]);
    }

    @Test
    public void aNewEmailWithACapitalIIsSavedLowercasedOnATurkishPhone() throws Exception {
        java.util.Locale before = java.util.Locale.getDefault();
        java.util.Locale.setDefault(new java.util.Locale("tr", "TR"));
        try {
            HomeActivity home = open(R.id.action_accountFragment2_to_personalInfoFragment);
            PersonalInfoBinding binding = (PersonalInfoBinding) openPersonalInfo(home).getBinding();
            binding.etMail.setMailText("Ana.Ionescu@example.com");
            AppRun.tap(binding.btnSave);
            assertTrue(run.runUntil(() -> current(home) == R.id.accountFragment2, 5000));
            // The customer is looked up by the new address, so the store must have changed the
            // stored email, not only the displayed one.
            assertEquals("ana.ionescu@example.com",
                    server.store().findCustomer("ana.ionescu@example.com").profile.get("email").getAsString());
        } finally {
            // Restored in finally, so later tests run with the original default locale even when
            // this one fails.
            java.util.Locale.setDefault(before);
        }
    }

    /** A market that asks for a communication language, chosen as Romania (the country choice stores its id). */
    private void languageMarket() throws Exception {
        // The seed is changed before storeConfig fetches it, so the saved config already asks for
        // a notification language.
        server.store().seed.getAsJsonObject("config").getAsJsonObject("pageSettings").getAsJsonObject("registerPage")
                .addProperty("notificationLanguage", true);
        storeConfig();
        // Stored as a string under the key the country choice uses.
        ConfigHelper.putString(RuntimeEnvironment.getApplication(), "DEFAULT_COUNTRY_ID", "2");
    }

    @Test
    public void aMarketWithANotificationLanguageShowsTheCustomersAndSavesThePickedOne() throws Exception {
        languageMarket();
        HomeActivity home = open(R.id.action_accountFragment2_to_personalInfoFragment);
        PersonalInfoBinding binding = (PersonalInfoBinding) openPersonalInfo(home).getBinding();
        TextView field = binding.cbEmailNotification.findViewById(R.id.editText);
        // The box shows the language the seeded customer already has once the options have loaded.
        assertTrue(run.runUntil(() -> "Română".equals(field.getText().toString()), 2000));
        // The person taps the box's field and then English in the list it opens.
        com.belrator.android.ui.home.HomeBannerTest.pick(run, field, 1);
        assertEquals("English", field.getText().toString());
        // The screen lays out the choice (keeping the focused box in sight) before the person scrolls to Save.
        run.runUntil(() -> false, 300);
        AppRun.tap(binding.btnSave);
        assertTrue(run.runUntil(() -> current(home) == R.id.accountFragment2, 5000));
        // The id is read from the store, so the picked language was sent with the save.
        assertEquals(3, server.store().findCustomer(EMAIL).profile.get("languageId").getAsInt());
    }

    @Test
    public void aMarketWithANotificationLanguageAsksForItOnlyWhenSavingWithoutOne() throws Exception {
        languageMarket();
        // Removing the member gives the customer no language, which is the case where the warning
        // applies.
        server.store().findCustomer(EMAIL).profile.remove("languageId");
        HomeActivity home = open(R.id.action_accountFragment2_to_personalInfoFragment);
        PersonalInfoBinding binding = (PersonalInfoBinding) openPersonalInfo(home).getBinding();
        assertTrue(binding.cbEmailNotification.isShown());
        TextView warning = binding.cbEmailNotification.findViewById(R.id.validationTextView);
        // Opening the screen alone must not show the warning; it appears only after a save
        // attempt.
        assertFalse(warning.isShown());
        AppRun.tap(binding.btnSave);
        assertTrue(run.runUntil(warning::isShown, 2000));
        // The screen stays on personal info, so nothing was sent.
        assertEquals(R.id.personalInfoFragment, current(home));
    }

    @Test
    public void personalInfoSavesTheConsentsWithoutABirthdayAndShowsThemAgain() throws Exception {
        // Job 9.1: a customer who never chose a birthday keeps mail off, turns SMS on, keeps calls off.
        HomeActivity home = open(R.id.action_accountFragment2_to_personalInfoFragment);
        PersonalInfoBinding binding = (PersonalInfoBinding) openPersonalInfo(home).getBinding();
        // An empty date text means the customer never chose a birthday.
        assertEquals("", binding.dpvBirthDay.getDateText());
        // Tapping the SMS row toggles its consent; the seed has it off, so this turns it on.
        AppRun.tap(binding.llCheckSmsPermission);
        AppRun.tap(binding.btnSave);
        assertTrue(run.runUntil(() -> current(home) == R.id.accountFragment2, 5000));
        // JsonObject.get returns null for a missing member, so the save must not add a birthday
        // the customer never chose.
        assertNull(server.store().findCustomer(EMAIL).profile.get("dateOfBirth"));
        home.navController.navigate(R.id.action_accountFragment2_to_personalInfoFragment);
        assertTrue(run.runUntil(() -> AppRun.at(home, R.id.personalInfoFragment), 5000));
        PersonalInfoBinding again = (PersonalInfoBinding) openPersonalInfo(home).getBinding();
        // The reopened screen shows each consent as it came back from the server: mail and calls
        // off, SMS on.
        assertEquals(View.GONE, again.mailInfo_in.getVisibility());
        assertEquals(View.VISIBLE, again.smsInfo_in.getVisibility());
        assertEquals(View.GONE, again.phoneInfo_in.getVisibility());
    }

    @Test
    public void theEmailVerifyButtonOpensTheContactDialog() throws Exception {
        // The screen shows its verify button in the app's Turkish (language 1); other languages keep it hidden.
        new AppPreferencesHelper(RuntimeEnvironment.getApplication()).setLanguageId(1);
        HomeActivity home = open(R.id.action_accountFragment2_to_personalInfoFragment);
        AppRun.tap(((PersonalInfoBinding) openPersonalInfo(home).getBinding()).emailVerifyButton);
        // Waits both for the dialog destination and for the dialog to be showing, since the
        // navigation and the dialog's display happen at different times.
        assertTrue(run.runUntil(() -> current(home) == R.id.contact_dialog
                && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        assertEquals(R.id.contact_dialog, current(home));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aConsentRowTicksItsBoxAndTheConsentEntryOpensItsText() throws Exception {
        HomeActivity home = open(R.id.action_accountFragment2_to_personalInfoFragment);
        PersonalInfoFragment screen = openPersonalInfo(home);
        PersonalInfoBinding binding = (PersonalInfoBinding) screen.getBinding();
        assertEquals(home.getString(R.string.sms), binding.tvSmsPermission.getText().toString());
        // The starting state is read first, so the toggle is checked against whatever the seed
        // gives.
        boolean ticked = binding.smsInfo_in.isShown();
        AppRun.tap(binding.llCheckSmsPermission);
        assertEquals(!ticked, binding.smsInfo_in.isShown());
        assertEquals(home.getString(R.string.emailContactApprove), binding.tvContactPermission.getText().toString());
        AppRun.tap(binding.tvContactPermission);
        // The consent text opens as a dialog fragment in the screen's child manager, found by its
        // tag.
        assertTrue(run.runUntil(() -> screen.getChildFragmentManager().findFragmentByTag("showContactPermissionsDialogFragment") != null, 5000));
    }

    @Test
    public void personalInfoRefusesAnUnderAgeBirthdayWithoutSaving() throws Exception {
        HomeActivity home = open(R.id.action_accountFragment2_to_personalInfoFragment);
        PersonalInfoBinding binding = (PersonalInfoBinding) openPersonalInfo(home).getBinding();
        // A birthday ten years before the current date, which the screen refuses as under age.
        java.util.Calendar tenYearsAgo = java.util.Calendar.getInstance();
        tenYearsAgo.add(java.util.Calendar.YEAR, -10);
        // The text is written in the same "dd / MM / yyyy" layout the field shows; Locale.US keeps
        // the digits ASCII whatever the default locale.
        binding.dpvBirthDay.setDateText(new java.text.SimpleDateFormat("dd / MM / yyyy", java.util.Locale.US).format(tenYearsAgo.getTime()));
        AppRun.tap(binding.btnSave);
        // The condition never holds, so this gives any save 500 ms to happen before checking that
        // none did.
        run.runUntil(() -> false, 500);
        assertEquals(R.id.personalInfoFragment, current(home));
        // dateOfBirth stays absent in the store, so no save reached the server.
        assertNull(server.store().findCustomer(EMAIL).profile.get("dateOfBirth"));
    }

    /** Stores the server's config as the start screen stores it (password and address rules). */
    private void storeConfig() throws Exception {
        // The config is fetched over HTTP from the running server, so any seed edits made before
        // this call are included; the bytes are decoded explicitly as UTF-8.
        String config = new String(new java.net.URL(server.url() + "v1/getConfig.json").openStream().readAllBytes(),
                java.nio.charset.StandardCharsets.UTF_8);
        // Parsed into a JsonElement and mapped by Gson onto GetConfigEntity before ConfigHelper
        // stores it for the app.
        ConfigHelper.saveConfig(RuntimeEnvironment.getApplication(), new Gson().fromJson(JsonParser.parseString(config), GetConfigEntity.class));
    }

    @Test
    public void withAValidatedPhoneAWrongSmsCodeIsRefusedAndTheSentOneChangesThePassword() throws Exception {
        storeConfig();
        // Sign-in keeps these for a customer whose phone is validated.
        Context app = RuntimeEnvironment.getApplication();
        // Like the flag in setup, committed synchronously so it is stored before the activity
        // reads it.
        app.getSharedPreferences("", Context.MODE_PRIVATE).edit().putBoolean("SharedPrefsHasValidatedPhoneNumber", true).commit();
        ConfigHelper.setUserPhone(app, "722000000");
        HomeActivity home = openFromPersonalInfo(R.id.etPassword, R.id.changePasswordFragment);
        ChangePasswordFragment screen = (ChangePasswordFragment) shown(home);
        ChangePasswordBinding binding = (ChangePasswordBinding) screen.getBinding();
        binding.oldPasswordInput.setText("Parola123");
        binding.confirmPasswordInput.setText("ParolaNoua1");
        // hintView acts as the submit control on this screen.
        AppRun.tap(binding.hintView);
        SmsFragment[] sms = new SmsFragment[1];
        // The SMS code screen is added to the same fragment manager as the change-password screen;
        // it is taken only once its view exists.
        assertTrue(run.runUntil(() -> {
            for (Fragment f : screen.getParentFragmentManager().getFragments()) {
                if (f instanceof SmsFragment && f.getView() != null) sms[0] = (SmsFragment) f;
            }
            return sms[0] != null;
        }, 5000));
        // The password is unchanged while the code is pending, so the change waits for a correct
        // code.
        assertEquals("Parola123", server.store().findCustomer(EMAIL).password);
        String sent = server.store().sentCodes.get("722000000");
        // The wrong code is picked to differ from the sent one: if the sent code is 000001, 000002
        // is typed, otherwise 000001.
        sms[0].getBinding().activationCode.setText("000001".equals(sent) ? "000002" : "000001");
        AppRun.tap(sms[0].getBinding().completeButton);
        // Waits for the error text to appear, since it arrives only after the server answers.
        assertTrue(run.runUntil(() -> sms[0].getBinding().errorActivationCode.getText().length() > 0, 5000));
        assertEquals(home.getString(R.string.codeError), sms[0].getBinding().errorActivationCode.getText().toString());
        assertEquals("Parola123", server.store().findCustomer(EMAIL).password);
        // The code the store recorded for the phone is the right one; entering it completes the
        // change.
        sms[0].getBinding().activationCode.setText(sent);
        AppRun.tap(sms[0].getBinding().completeButton);
        run.runUntil(() -> "ParolaNoua1".equals(server.store().findCustomer(EMAIL).password), 5000);
        assertEquals("ParolaNoua1", server.store().findCustomer(EMAIL).password);
    }

    @Test
    public void aWrongOldPasswordIsToldAndTheRightOneStoresTheNewPassword() throws Exception {
        storeConfig();
        // Without a validated phone no SMS code is asked.
        server.store().findCustomer(EMAIL).profile.addProperty("hasValidatedPhoneNumber", false);
        HomeActivity home = openFromPersonalInfo(R.id.etPassword, R.id.changePasswordFragment);
        ChangePasswordBinding binding = (ChangePasswordBinding) ((ChangePasswordFragment) shown(home)).getBinding();
        // The new password is masked until its eye icon shows it.
        assertTrue(binding.confirmPasswordInput.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
        AppRun.tap(binding.visibilityIcon);
        assertNull(binding.confirmPasswordInput.getTransformationMethod());
        // The server's error is shown in the slide-down message view's text.
        TextView message = binding.messageView.findViewById(R.id.slideDownText);
        binding.oldPasswordInput.setText("Parola999");
        binding.confirmPasswordInput.setText("ParolaNoua1");
        AppRun.tap(binding.hintView);
        assertTrue(run.runUntil(() -> message.getText().length() > 0, 5000));
        assertEquals(home.getString(R.string.wrongPasswordTyped), message.getText().toString());
        assertEquals(R.id.changePasswordFragment, current(home));
        // After a wrong old password, the stored password is still the seeded one.
        assertEquals("Parola123", server.store().findCustomer(EMAIL).password);
        binding.oldPasswordInput.setText("Parola123");
        // The new password typed before stays in its field, so only the old password is corrected
        // before submitting again.
        AppRun.tap(binding.hintView);
        assertTrue(run.runUntil(() -> current(home) == R.id.personalInfoFragment, 5000));
        assertEquals("ParolaNoua1", server.store().findCustomer(EMAIL).password);
    }

    /**
     * A complete saved address with city, county and delivery method, so the edit form opens with
     * every field filled; it carries both id and customerAddressId.
     */
    private static JsonObject savedAddress() {
        JsonObject address = new JsonObject();
        address.addProperty("id", 71);
        address.addProperty("customerAddressId", 71);
        address.addProperty("addressDefinition", "Acasă");
        address.addProperty("firstName", "Ana");
        address.addProperty("lastName", "Pop");
        address.addProperty("phoneNumberWithoutAreaCode", "722000000");
        address.addProperty("address", "Str. Lungă 1");
        address.addProperty("cityId", 1);
        address.addProperty("cityName", "București");
        address.addProperty("countyId", 3);
        address.addProperty("countyName", "Sector 3");
        address.addProperty("deliveryMethod", "SHIP_TO_CUSTOMER_ADDRESS");
        return address;
    }

    /** Opens the address list (with the customer's saved addresses) and, by its add button or a row's edit icon, the address form. */
    private AddGlobalAddressFragment openAddressForm(HomeActivity home, boolean edit) throws Exception {
        AddressListFragment list = (AddressListFragment) shown(home);
        RecyclerView rows = list.requireView().findViewById(R.id.recyclerAddress);
        if (edit) {
            run.runUntil(() -> rows.findViewHolderForAdapterPosition(0) != null, 5000);
            // imageView on the row is the edit icon that opens the form for that address.
            AppRun.tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView));
        } else {
            AppRun.tap(list.requireView().findViewById(R.id.btnAddAdress));
        }
        // Waits both for the form to be the current fragment and for its view, so the caller can
        // use its binding at once.
        run.runUntil(() -> shown(home) instanceof AddGlobalAddressFragment && shown(home).getView() != null, 5000);
        return (AddGlobalAddressFragment) shown(home);
    }

    @Test
    public void addingAnAddressWithItsCityAndCountyStoresItAndListsIt() throws Exception {
        storeConfig();
        HomeActivity home = open(R.id.action_accountFragment2_to_addressListFragment);
        // Job 9.4 with no saved address: the list says so.
        AddressListFragment list = (AddressListFragment) shown(home);
        assertTrue(run.runUntil(() -> list.getViewModel().addresses.getValue() != null, 5000));
        android.widget.TextView none = list.requireView().findViewById(R.id.tvNoAddress);
        // The empty-list message must be visible and have text when the store holds no address.
        assertTrue(none.isShown() && none.getText().length() > 0);
        AddGlobalAddressFragment form = openAddressForm(home, false);
        AddAddressBaseBinding binding = form.getBinding();
        // A new address has nothing to delete yet.
        assertFalse(binding.deleteButton.isShown());
        // Fills the form's text fields; the title "Birou" checked below comes from this, since the
        // test never sets it itself.
        AddressForms.fill(binding);
        // City and county are picked from the sheets at indexes 3 and 4, so the saved address
        // carries their names.
        AddressForms.pick(run, form, 3, "Cluj-Napoca");
        AddressForms.pick(run, form, 4, "Cluj");
        AppRun.tap(binding.saveButton);
        run.runUntil(() -> current(home) == R.id.addressListFragment, 5000);
        assertEquals(R.id.addressListFragment, current(home));
        JsonObject stored = server.store().addresses("c5001").get(0);
        assertEquals("Birou", stored.get("addressDefinition").getAsString());
        RecyclerView rows = shown(home).requireView().findViewById(R.id.recyclerAddress);
        // The list is read again after the save, so the new address must appear as its one row.
        assertTrue(run.runUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1, 5000));
        assertEquals("Cluj-Napoca", stored.get("cityName").getAsString());
        assertEquals("Cluj", stored.get("countyName").getAsString());
    }

    @Test
    public void anAddressWithoutItsCityIsNotSent() throws Exception {
        storeConfig();
        HomeActivity home = open(R.id.action_accountFragment2_to_addressListFragment);
        AddGlobalAddressFragment form = openAddressForm(home, false);
        AddAddressBaseBinding binding = form.getBinding();
        AddressForms.fill(binding);
        // No city or county was picked, so the screen refuses the save; the store stays empty.
        AppRun.tap(binding.saveButton);
        run.runUntil(() -> false, 500);
        assertEquals(R.id.addGlobalAddressFragment, current(home));
        assertTrue(server.store().addresses("c5001").isEmpty());
    }

    @Test
    public void aMarketWithoutAPhonePatternStillTakesTheAddressPhone() throws Exception {
        // The pattern is removed from the seed before storeConfig fetches it, so the saved config
        // has no phone pattern at all.
        server.store().seed.getAsJsonObject("config").getAsJsonObject("pageSettings").getAsJsonObject("profilePage").remove("phoneCheckRegex");
        storeConfig();
        HomeActivity home = open(R.id.action_accountFragment2_to_addressListFragment);
        AddGlobalAddressFragment form = openAddressForm(home, false);
        AddressForms.fill(form.getBinding());
        AddressForms.pick(run, form, 3, "Cluj-Napoca");
        AddressForms.pick(run, form, 4, "Cluj");
        AppRun.tap(form.getBinding().saveButton);
        // Waits on the store, not on navigation, because the check is that the address reached the
        // server.
        assertTrue(run.runUntil(() -> !server.store().addresses("c5001").isEmpty(), 5000));
        assertEquals("722000000", server.store().addresses("c5001").get(0).get("phoneNumberWithoutAreaCode").getAsString());
    }

    @Test
    public void editingAnAddressKeepsItsPlaceAndStoresTheNewTitle() throws Exception {
        storeConfig();
        // Saved as the address form sends it.
        post("v5/insertCustomerAddress.json", "{\"firstname\":\"Ana\",\"lastName\":\"Pop\",\"phoneNumber\":\"722000000\","
                + "\"address\":\"Str. Lungă 1\",\"addressDefinition\":\"Acasă\",\"cityId\":1,\"countyId\":3}");
        // The id the store assigned; after editing, the same id shows the address was updated
        // rather than added again.
        int id = server.store().addresses("c5001").get(0).get("id").getAsInt();
        HomeActivity home = open(R.id.action_accountFragment2_to_addressListFragment);
        AddGlobalAddressFragment form = openAddressForm(home, true);
        AddAddressBaseBinding binding = form.getBinding();
        // The form opens with the stored title and phone, so editing starts from the saved values.
        assertEquals("Acasă", binding.addressTitleEditText.getText());
        assertEquals("722000000", binding.phoneEditText.getPhoneNumber());
        binding.addressTitleEditText.setText("Casa părinților");
        AppRun.tap(binding.saveButton);
        run.runUntil(() -> current(home) == R.id.addressListFragment, 5000);
        assertEquals(R.id.addressListFragment, current(home));
        JsonObject stored = server.store().addresses("c5001").get(0);
        assertEquals(id, stored.get("id").getAsInt());
        // The county the store holds for the address is still there after saving only a new title.
        assertEquals("Sector 3", stored.get("countyName").getAsString());
        RecyclerView rows = shown(home).requireView().findViewById(R.id.recyclerAddress);
        // The first row's binding is read through the view holder, so the new title must reach the
        // visible row, not only the store.
        assertTrue(run.runUntil(() -> rows.findViewHolderForAdapterPosition(0) != null
                && "Casa părinților".equals(((app.databinding.AddressItemBinding2) ((app.core2.BindingViewHolder) rows.findViewHolderForAdapterPosition(0)).binding).titleText.getText().toString()), 5000));
    }

    @Test
    public void deletingAnAddressAfterConfirmingRemovesIt() throws Exception {
        storeConfig();
        server.store().addresses("c5001").add(savedAddress());
        HomeActivity home = open(R.id.action_accountFragment2_to_addressListFragment);
        AddGlobalAddressFragment form = openAddressForm(home, true);
        // Delete first opens a ConfirmDialog; nothing is removed until its positive view is
        // tapped.
        AppRun.tap(form.getBinding().deleteButton);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        AppRun.tap(((ConfirmDialog) ShadowDialog.getLatestDialog()).getPositiveView());
        run.runUntil(() -> current(home) == R.id.addressListFragment, 5000);
        assertEquals(R.id.addressListFragment, current(home));
        assertTrue(server.store().addresses("c5001").isEmpty());
    }

    /**
     * A market with pre-registration (the phone changes only through verification) and a customer
     * whose phone is not validated yet, as sign-in leaves them.
     */
    private void preRegistrationWithUnvalidatedPhone() throws Exception {
        // Both flags are set in the seed before storeConfig fetches it, so the saved config has
        // them.
        JsonObject registerPage = server.store().seed.getAsJsonObject("config").getAsJsonObject("pageSettings").getAsJsonObject("registerPage");
        registerPage.addProperty("isPreRegisterActive", true);
        registerPage.addProperty("phoneArea", true);
        // The customer's profile on the server says the phone is not validated.
        server.store().findCustomer(EMAIL).profile.addProperty("hasValidatedPhoneNumber", false);
        storeConfig();
    }

    /** Signed out, the seed customer signs in and reaches the code dialog for a new phone (9.3, 8.9). */
    private PhoneVerificationDialogFragment askCodeForNewPhone(String phone) throws Exception {
        // An empty token makes the app start signed out, so the flow goes through sign-in.
        ConfigHelper.setSessionToken(RuntimeEnvironment.getApplication(), "");
        HomeActivity home = (HomeActivity) run.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        assertTrue(run.runUntil(() -> ConfigHelper.getConfig(home) != null, 10000));
        // PhoneVerificationRoute.askCode takes the app to the code dialog for the given phone and
        // returns that dialog.
        return PhoneVerificationRoute.askCode(run, server, home, phone);
    }

    @Test
    public void anUnvalidatedPhoneKeepsPersonalInfoFromSaving() throws Exception {
        preRegistrationWithUnvalidatedPhone();
        HomeActivity home = open(R.id.action_accountFragment2_to_personalInfoFragment);
        PersonalInfoBinding binding = (PersonalInfoBinding) openPersonalInfo(home).getBinding();
        binding.nameSurnameEditText.setText("Ana Maria Pop");
        AppRun.tap(binding.btnSave);
        // The condition never holds; this gives a save 500 ms to happen before checking it did
        // not.
        run.runUntil(() -> false, 500);
        assertEquals(R.id.personalInfoFragment, current(home));
        TextView error = binding.phoneEditText.findViewById(R.id.phoneNumberErrorTextView);
        assertEquals(home.getString(R.string.validatePhoneNumber), error.getText().toString());
        // The first name is still the seeded one, so the edited name never reached the server.
        assertEquals("Ana", server.store().findCustomer(EMAIL).profile.get("firstName").getAsString());
    }

    @Test
    public void aResentCodeReplacesTheFirstOneAndValidatesTheNewPhone() throws Exception {
        PhoneVerificationDialogFragment dialog = askCodeForNewPhone("733000000");
        // The first code is removed so the wait below can only succeed once a resent code is
        // recorded.
        String first = server.store().sentCodes.remove("733000000");
        assertNotNull(first);
        // The container's sendCodeAgain text confirms the tap target below is the resend control.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.sendCodeAgain),
                ((TextView) dialog.getBinding().container.findViewById(R.id.sendCodeAgain)).getText().toString());
        AppRun.tap(dialog.getBinding().container);
        assertTrue(run.runUntil(() -> server.store().sentCodes.containsKey("733000000"), 5000));
        // The code entered is the resent one; the first was removed from the store's record
        // earlier.
        dialog.getBinding().inputField.setText(server.store().sentCodes.get("733000000"));
        HomeActivity home = (HomeActivity) dialog.requireActivity();
        AppRun.tap(dialog.getBinding().submitButton);
        run.runUntil(() -> current(home) == R.id.personalInfoFragment, 5000);
        assertEquals(R.id.personalInfoFragment, current(home));
        JsonObject profile = server.store().findCustomer(EMAIL).profile;
        assertEquals("733000000", profile.get("phoneNumber").getAsString());
        // The store now holds the new phone and marks it validated.
        assertTrue(profile.get("hasValidatedPhoneNumber").getAsBoolean());
    }

    @Test
    public void aWrongCodeIsRefusedAndLeavesThePhoneAsItWas() throws Exception {
        // Sets the app language on the server before the flow starts, so the verification screen's
        // texts are in ro-RO.
        AppRun.chooseLanguage(server.url(), "ro-RO");
        PhoneVerificationDialogFragment dialog = askCodeForNewPhone("733000000");
        Fragment verification = shown((HomeActivity) dialog.requireActivity());
        // The heading must match the confirmPhoneNumber string as resolved for the fragment's own
        // locale.
        assertEquals(app.common.AppUtils.getLocalizedStringFromFragment(verification, R.string.confirmPhoneNumber), ((TextView) verification.requireView().findViewById(R.id.textView2)).getText().toString());
        // The wrong code is picked to differ from the sent one: if the sent code is 000000, 111111
        // is typed, otherwise 000000.
        dialog.getBinding().inputField.setText("000000".equals(server.store().sentCodes.get("733000000")) ? "111111" : "000000");
        AppRun.tap(dialog.getBinding().submitButton);
        // Waits for the error text, since it appears only after the server refuses the code.
        assertTrue(run.runUntil(() -> dialog.getBinding().errorText.getText().length() > 0, 5000));
        JsonObject profile = server.store().findCustomer(EMAIL).profile;
        assertEquals("722000000", profile.get("phoneNumber").getAsString());
        // The phone stays as it was and still not validated after the refused code.
        assertFalse(profile.get("hasValidatedPhoneNumber").getAsBoolean());
    }
}
