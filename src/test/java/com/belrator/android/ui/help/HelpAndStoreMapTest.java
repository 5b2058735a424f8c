/*
 * Drives the app's help, contact form, policy and store map screens end to end under Robolectric,
 * through taps on real views and waits on the navigation controller. Before each test a stub
 * server is started from a JSON seed file, and a HomeActivity is opened by a support deep link;
 * the setup then waits until the help data has arrived. Teardown waits for outstanding calls
 * before it stops the server. Helpers find the fragment on screen, navigate and wait, type into
 * and pick from the contact form, and collect a row's visible texts. Intents the app hands to
 * other apps are read back from run.others.
 */
package com.belrator.android.ui.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.databinding.AccountFragmentBinding;
import app.databinding.ContactMessageSendBinding;
import app.common.AppUtils;
import app.databinding.HeaderIconsBinding;
import app.databinding.HelpFragmentBinding;
import app.databinding.ValvaLixMessageBinding;
import app.databinding.UpdatePrivacyPolicyBinding;

import com.belrator.android.network.entity.HelpEntity;
import com.belrator.android.network.model.store.Store;
import com.belrator.android.ui.HomeActivity;
import com.belrator.android.ui.login.AccountFragment;
import com.belrator.android.ui.map.MapFragment;
import com.belrator.android.ui.policy.PolicyFragment;
import com.belrator.android.ui.policy.PolicyViewModel;
import com.belrator.android.ui.policy.UpdatePrivacyPolicyFragment;
import com.belrator.android.ui.profile.help.HelpFragment;
import com.belrator.android.ui.profile.help.HelpViewModel;
import com.belrator.android.ui.profile.help.consumerProtection.ConsumerProtectionFragment;
import com.belrator.android.ui.profile.help.valvaLixForm.ContactMessageSendFragment;
import com.belrator.android.ui.profile.help.valvaLixForm.ValvaLixFormFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ro.belrator.global.R;
import server.StubServer;
import start.AppRun;

/** Jobs 12.1-12.8: help centre, consumer protection, contact, support form, policies, store map. */
@RunWith(RobolectricTestRunner.class)
public class HelpAndStoreMapTest {
    /**
     * Recreated for every test in start() and stopped in stop(), so no stub state carries from one
     * test to the next.
     */
    private StubServer server;
    private final AppRun run = new AppRun();
    private HomeActivity home;

    @Before
    public void start() throws Exception {
        // The seed file is looked up under the project.basedir system property, falling back to
        // the working directory when that property is not set.
        server = StubServer.start(0, Path.of(System.getProperty("project.basedir", "."), "stubs", "server-seed.json"));
        // Done before run.start below, so the activity is launched only after the app has been
        // given the stub's address.
        AppRun.pointAt(server.url());
        // commit() writes synchronously, unlike apply(), so the flag is already stored when the
        // activity starts on the next lines.
        RuntimeEnvironment.getApplication().getSharedPreferences("", Context.MODE_PRIVATE).edit().putBoolean("FIRST_ENTRY", true).commit();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("belrator://support"));
        // setClass makes the intent explicit, so it goes to HomeActivity itself instead of being
        // resolved through intent filters, while the activity still receives the support URI as
        // its data.
        intent.setClass(RuntimeEnvironment.getApplication(), HomeActivity.class);
        home = (HomeActivity) run.start(intent);
        // The result is ignored, so a slow load does not fail setup; tests that read helpEvent
        // fail at their own assertions instead.
        run.runUntil(() -> HelpViewModel.helpEvent.getValue() != null, 3000);
    }

    @After
    public void stop() throws InterruptedException {
        // Outstanding calls are awaited first, so no request is still running when the server
        // below is stopped.
        AppRun.awaitCalls();
        server.stop();
    }

    /**
     * The nav host's child fragment manager holds the destination fragments, and its primary
     * navigation fragment is the one for the current destination. Callers call this again after
     * each navigation, because the result changes with the destination.
     */
    private Fragment shown() {
        return home.getSupportFragmentManager().findFragmentById(R.id.navHostFragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * arguments may be null, as form() passes. The assertion fails the test if the destination is
     * not reached within the limit.
     */
    private void open(int destination, Bundle arguments) throws Exception {
        home.navController.navigate(destination, arguments);
        assertTrue(run.runUntil(() -> AppRun.at(home, destination), 5000));
    }

    @Test
    public void helpCentreShowsTheContactDataAndOpensItsPages() throws Exception {
        // The support deep link from start() is expected to land on the help screen with no tap at
        // all.
        assertEquals(R.id.helpFragment, home.navController.getCurrentDestination().getId());
        HelpEntity help = (HelpEntity) HelpViewModel.helpEvent.getValue();
        assertEquals("Bucure\u0219ti Unirea", help.getHelpContent().getAddressTitle());
        // Each row shows its page's name in the app's language.
        android.widget.TextView faq = shown().requireView().findViewById(R.id.tvFrequentlyAskedQuestions);
        // The expected text comes from the same localisation helper the fragment uses, so the
        // check holds whatever the app's language is.
        assertEquals(AppUtils.getLocalizedStringFromFragment(shown(), R.string.frequentlyAskedQuestions), faq.getText().toString());
        AppRun.tap(shown().requireView().findViewById(R.id.tvSizeTable));
        assertTrue(run.runUntil(() -> AppRun.at(home, R.id.policyFragment2), 5000));
        assertEquals(R.id.policyFragment2, home.navController.getCurrentDestination().getId());
        // The tapped row passes its page type to the shared policy screen as the spanType
        // argument.
        assertEquals("KEY_SIZE_TABLE_RESPONSE", shown().requireArguments().getString("spanType"));
    }

    @Test
    public void consumerProtectionOpensFromHelpAndGoesBack() throws Exception {
        AppRun.tap(((HelpFragmentBinding) ((HelpFragment) shown()).getBinding()).titleText);
        assertTrue(run.runUntil(() -> AppRun.at(home, R.id.consumerProtectionFragment), 5000));
        assertEquals(R.id.consumerProtectionFragment, home.navController.getCurrentDestination().getId());
        // The page's words are a link to alternative dispute resolution.
        HeaderIconsBinding page = (HeaderIconsBinding) ((ConsumerProtectionFragment) shown()).getBinding();
        AppRun.tap(page.titleView);
        assertTrue(run.runUntil(() -> !run.others.isEmpty(), 2000));
        // run.others is read at index 0 because no other app has been handed an intent earlier in
        // this test.
        assertEquals("https://anpc.ro/ce-este-sal/", run.others.get(0).getDataString());
        // The binding is fetched again from shown() so that the close icon belongs to the fragment
        // on screen after the link was opened.
        AppRun.tap(((HeaderIconsBinding) ((ConsumerProtectionFragment) shown()).getBinding()).closeIcon);
        assertTrue(run.runUntil(() -> AppRun.at(home, R.id.helpFragment), 5000));
        assertEquals(R.id.helpFragment, home.navController.getCurrentDestination().getId());
    }

    @Test
    public void contactInformationOpensTheAddressOnAMap() throws Exception {
        AppRun.tap(((HelpFragmentBinding) ((HelpFragment) shown()).getBinding()).subtitleText);
        assertTrue(run.runUntil(() -> AppRun.at(home, R.id.contactInformationFragment), 5000));
        assertEquals(R.id.contactInformationFragment, home.navController.getCurrentDestination().getId());
        // The count is taken before the tap, so the wait below is met only by an intent sent
        // because of the tap and not by an earlier one.
        int handedOn = run.others.size();
        AppRun.tap(shown().requireView().findViewById(R.id.ivAddress));
        assertTrue(run.runUntil(() -> run.others.size() > handedOn, 5000));
        Intent map = run.others.get(run.others.size() - 1);
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // Only the query part is checked, with contains, so the rest of the map URI may differ.
        assertTrue(map.getDataString().contains("query=44.4268,26.1025"));
        // The customer service number the page's phone dials is the one the help contents give.
        AppRun.tap(shown().requireView().findViewById(R.id.ivPhone));
        assertTrue(run.runUntil(() -> Intent.ACTION_DIAL.equals(run.others.get(run.others.size() - 1).getAction()), 5000));
        // The expected number is read from the loaded help contents, so a change in the seed data
        // does not break the check.
        assertEquals("tel:" + ((HelpEntity) HelpViewModel.helpEvent.getValue()).getHelpContent().getCustomerServicePhoneNumber(),
                run.others.get(run.others.size() - 1).getDataString());
        // Each social row reads its network's name and opens its page; the bar with the back arrow is on top.
        android.view.ViewGroup facebook = shown().requireView().findViewById(R.id.socialFacebook);
        // Child 0 of the row is expected to be the TextView with the network's name.
        assertEquals("Facebook", ((android.widget.TextView) facebook.getChildAt(0)).getText().toString());
        AppRun.tap(facebook);
        assertTrue(run.runUntil(() -> "https://www.facebook.com/belrator".equals(run.others.get(run.others.size() - 1).getDataString()), 5000));
        android.view.View back = shown().requireView().findViewById(R.id.ivBackFromForm);
        int[] at = new int[2];
        // getLocationInWindow fills [x, y]; index 1 is the vertical position, so a smaller value
        // means the back arrow is drawn higher than the address.
        back.getLocationInWindow(at);
        int[] address = new int[2];
        shown().requireView().findViewById(R.id.tvAddressContent).getLocationInWindow(address);
        assertTrue(at[1] < address[1]);
        // The customer service row reads its title and the service line and dials; the Telegram row reads its text and opens Telegram.
        HelpEntity help = (HelpEntity) HelpViewModel.helpEvent.getValue();
        android.view.ViewGroup service = shown().requireView().findViewById(R.id.clCustomerInfo);
        // texts() reads only the row's direct children that are shown, so a text nested deeper or
        // hidden does not count toward this check.
        assertTrue(texts(service).contains(help.getHelpContent().getCustomerServicesInfo()));
        assertTrue(texts(service).contains(AppUtils.getLocalizedStringFromFragment(shown(), R.string.customerServices)));
        AppRun.tap(service);
        assertTrue(run.runUntil(() -> Intent.ACTION_DIAL.equals(run.others.get(run.others.size() - 1).getAction()), 5000));
        android.view.ViewGroup telegram = shown().requireView().findViewById(R.id.clTelegramInfo);
        assertTrue(texts(telegram).contains(help.getHelpContent().getTelegramSupportInfo()));
        AppRun.tap(telegram);
        // help is the same entity read above, so the expected link is the help contents' own
        // value.
        assertTrue(run.runUntil(() -> help.getHelpContent().getTelegram().equals(run.others.get(run.others.size() - 1).getDataString()), 5000));
        // Job 12.3: the form button opens the contact form.
        AppRun.tap(shown().requireView().findViewById(R.id.btnContactForm));
        assertTrue(run.runUntil(() -> AppRun.at(home, R.id.valvaLixFormFragment), 5000));
    }

    /** The texts a row shows. */
    private static java.util.List<String> texts(android.view.ViewGroup row) {
        // Returns an empty list for a row with no shown TextView children; the order follows the
        // child order.
        java.util.List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < row.getChildCount(); i++) {
            // isShown is true only when the view and every ancestor are visible and attached, so
            // texts hidden by a collapsed parent are left out.
            if (row.getChildAt(i) instanceof android.widget.TextView && row.getChildAt(i).isShown()) {
                texts.add(((android.widget.TextView) row.getChildAt(i)).getText().toString());
            }
        }
        return texts;
    }

    private ValvaLixFormFragment form() throws Exception {
        // Opened by navigation, with no sign-in, so this form belongs to a signed-out user.
        open(R.id.valvaLixFormFragment, null);
        ValvaLixFormFragment form = (ValvaLixFormFragment) shown();
        // The wait result is ignored; callers that need the topics assert on them themselves.
        run.runUntil(() -> !form.topicList.isEmpty(), 3000);
        return form;
    }

    /** Types into a field a person sees: tapped first, as a person does. */
    private void type(Fragment fragment, int id, String text) {
        // The field is tapped first so that any tap or focus handling runs as it would for a
        // person, and only then is its text set.
        AppRun.tap(fragment.requireView().findViewById(id));
        ((android.widget.EditText) fragment.requireView().findViewById(id)).setText(text);
    }

    /** Taps the form's band (its field), which opens its list, and then the row at position there, as a finger does. */
    private void pick(ValvaLixFormFragment form, int row, int list, int position) throws Exception {
        // list is the Spinner that holds the options, and row is the band the person taps to open
        // it.
        android.widget.Spinner spinner = form.requireView().findViewById(list);
        // Waits until no call is in flight and the adapter has more than position items. For
        // example, picking position 1 needs at least 2 items.
        assertTrue(run.runUntil(() -> !AppRun.callsOnTheWire() && spinner.getAdapter() != null && spinner.getAdapter().getCount() > position, 5000));
        // The person waits until the list's answer is in (a later answer lays the list out anew).
        run.runUntil(() -> false, 1000);
        // The actual tap on the band and the choice of the row are delegated to the shared helper
        // in HomeBannerTest.
        com.belrator.android.ui.home.HomeBannerTest.pick(run, form.requireView().findViewById(row), position);
    }

    @Test
    public void supportMessageIsSentAndConfirmed() throws Exception {
        // A signed-in customer's message needs the case, the order number if any and the text.
        Context app = RuntimeEnvironment.getApplication();
        // A session is created on the stub for a seeded customer, and its token is stored, so the
        // form treats the user as signed in.
        config.ConfigHelper.setSessionToken(app, server.store().newSession(server.store().findCustomer("ana@example.com")));
        config.ConfigHelper.setUserId(app, "5001");
        open(R.id.valvaLixFormFragment, null);
        ValvaLixFormFragment form = (ValvaLixFormFragment) shown();
        // The form asks a signed-in customer for no name, e-mail or phone: it sends none of them.
        ValvaLixMessageBinding views = (ValvaLixMessageBinding) form.getBinding();
        // isShown on each personal field must be false. A single visible field fails the
        // assertion.
        assertFalse(views.firstNameEditText.isShown() || views.surnameEditText.isShown() || views.emailEditText.isShown() || views.phoneEditText.isShown());
        // Job 12.4: topic, case type and sub-topic are picked from the lists, which show their texts.
        pick(form, R.id.rlSubject, R.id.subjectSpinner, 0);
        // Checked after the first pick, by which point the topic list has been loaded through the
        // spinner's adapter.
        assertEquals(3, form.topicList.size());
        pick(form, R.id.rlSubjectType, R.id.subjectTypeSpinner, 1);
        pick(form, R.id.rlSubSubject, R.id.subSubjectSpinner, 0);
        // The texts read back are the ones the stub seed gives for topic 0, case type 1 and
        // sub-topic 0.
        assertEquals("Order", ((android.widget.TextView) form.requireView().findViewById(R.id.subjectEditText)).getText().toString());
        assertEquals("Complaint", ((android.widget.TextView) form.requireView().findViewById(R.id.subjectTypeEditText)).getText().toString());
        assertEquals("Delivery", ((android.widget.TextView) form.requireView().findViewById(R.id.subSubjectEditText)).getText().toString());
        type(form, R.id.messageEditText, "Where is my order?");
        // The form's titleText binding field acts as the send control in these tests.
        AppRun.tap(((ValvaLixMessageBinding) form.getBinding()).titleText);
        // The wait result is ignored; the assertion on the next line is what fails if the
        // confirmation screen is not reached.
        run.runUntil(() -> home.navController.getCurrentDestination().getId() == R.id.contactMessageSendFragment, 3000);
        assertEquals(R.id.contactMessageSendFragment, home.navController.getCurrentDestination().getId());
    }

    @Test
    public void anEmptyMessageIsRefusedAndTheFormStays() throws Exception {
        ValvaLixFormFragment form = form();
        // The e-mail is valid at this point, so only the message, first name and order number
        // checks can fail on the first send.
        type(form, R.id.emailEditText, "ana@example.com");
        // An order number shorter than 13 digits is refused with its message.
        type(form, R.id.orderNumberEditText, "12345");
        AppRun.tap(((ValvaLixMessageBinding) form.getBinding()).titleText);
        // Lets the full 1000 pass so that any navigation has had time to happen before the check
        // that the form stayed.
        run.runUntil(() -> false, 1000);
        assertEquals(R.id.valvaLixFormFragment, home.navController.getCurrentDestination().getId());
        android.widget.TextView orderError = form.requireView().findViewById(R.id.errortextOrderNumberTitle);
        assertTrue(orderError.isShown());
        assertEquals(AppUtils.getLocalizedStringFromFragment(form, R.string.orderNumberErrorMessage), orderError.getText().toString());
        // Each refused field tells why in words: the empty message and first name, then a bad e-mail.
        ValvaLixMessageBinding views = (ValvaLixMessageBinding) form.getBinding();
        // The e-mail error must stay hidden while the address typed above is valid.
        assertTrue(views.emMessage.isShown() && views.emFirstName.isShown() && !views.emEposta.isShown());
        assertEquals(AppUtils.getLocalizedStringFromFragment(form, R.string.pleaseEnterMessage), views.emMessage.getText().toString());
        assertEquals(AppUtils.getLocalizedStringFromFragment(form, R.string.pleaseEnterFirstName), views.emFirstName.getText().toString());
        // An address with no dot after the at sign is typed, so the e-mail check on the next send
        // should fail.
        type(form, R.id.emailEditText, "ana@example");
        AppRun.tap(views.titleText);
        assertTrue(views.emEposta.isShown());
        assertEquals(AppUtils.getLocalizedStringFromFragment(form, R.string.pleaseEnterValidMailAddress), views.emEposta.getText().toString());
    }

    @Test
    public void aFirstNameLeftEmptyIsToldUnderItAtOnce() throws Exception {
        ValvaLixFormFragment form = form();
        ValvaLixMessageBinding views = (ValvaLixMessageBinding) form.getBinding();
        // A finger on a field focuses it: the first name is left empty for the surname.
        AppRun.tap(views.firstNameEditText);
        // The focus is also requested directly, so the first name field is sure to gain focus and
        // then lose it to the surname.
        views.firstNameEditText.requestFocus();
        AppRun.tap(views.surnameEditText);
        views.surnameEditText.requestFocus();
        // The error shows from the focus change alone, with no send tap.
        assertTrue(views.emFirstName.isShown());
        assertEquals(AppUtils.getLocalizedStringFromFragment(form, R.string.pleaseEnterFirstName), views.emFirstName.getText().toString());
        // The order number field was never touched, so its error must stay hidden.
        assertFalse(form.requireView().findViewById(R.id.errortextOrderNumberTitle).isShown());
    }

    @Test
    public void sentConfirmationLeavesForHome() throws Exception {
        // Opened directly by navigation, without sending a message first.
        open(R.id.contactMessageSendFragment, null);
        assertEquals(AppUtils.getLocalizedStringFromFragment(shown(), R.string.messageSentTitle),
                ((android.widget.TextView) shown().requireView().findViewById(R.id.textView2)).getText().toString());
        AppRun.tap(((ContactMessageSendBinding) ((ContactMessageSendFragment) shown()).getBinding()).sendButton);
        // The confirmation's button leads to the home destination, not back to the form.
        assertTrue(run.runUntil(() -> AppRun.at(home, R.id.homeFragment), 5000));
        assertEquals(R.id.homeFragment, home.navController.getCurrentDestination().getId());
    }

    @Test
    public void policyScreenShowsThePrivacyPolicyText() throws Exception {
        Bundle arguments = new Bundle();
        // Selects which policy text the shared policy screen loads.
        arguments.putString("spanType", "KEY_PRIVACY_POLICY_RESPONSE");
        open(R.id.policyFragment2, arguments);
        PolicyViewModel model = (PolicyViewModel) ((PolicyFragment) shown()).getViewModel();
        // The result is ignored; if the text never arrives, getValue() below returns null and the
        // test fails there.
        run.runUntil(() -> model.policyText.getValue() != null, 3000);
        assertTrue(model.policyText.getValue().contains("Privacy policy"));
    }

    @Test
    public void updatedPolicyIsApprovedOnlyOnceAgreed() throws Exception {
        open(R.id.updatePrivacyPolicyFragment, null);
        UpdatePrivacyPolicyBinding view = (UpdatePrivacyPolicyBinding) ((UpdatePrivacyPolicyFragment) shown()).getBinding();
        // The first tap is made while the box is unchecked, so it must not leave the screen.
        AppRun.tap(view.acceptText);
        // The full 500 is allowed to pass, so a navigation that did happen would be visible to the
        // check.
        run.runUntil(() -> false, 500);
        assertEquals(R.id.updatePrivacyPolicyFragment, home.navController.getCurrentDestination().getId());
        view.agreeCheckBox.setChecked(true);
        AppRun.tap(view.acceptText);
        run.runUntil(() -> home.navController.getCurrentDestination().getId() != R.id.updatePrivacyPolicyFragment, 3000);
        // Only leaving the screen is checked, not which destination comes after it.
        assertNotEquals(R.id.updatePrivacyPolicyFragment, home.navController.getCurrentDestination().getId());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void storesNearMeListsTheStoresNearestTheDeviceAndGivesDirectionsToATappedOne() throws Exception {
        // The person allows location; the simulated device has a GPS fix in Cluj-Napoca.
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Both fine and coarse location are granted, so neither permission check in the app can
        // block the fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(46.77);
        fix.setLongitude(23.60);
        // The simulated GPS fix is the device position that the store order and the distance are
        // measured from.
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        // The account tab is tapped on the bottom navigation bar, as a person would reach it.
        AppRun.tap(home.findViewById(R.id.bottomNavView).findViewById(R.id.accountDest));
        assertTrue(run.runUntil(() -> AppRun.at(home, R.id.accountDest), 5000));
        // The footer text in the account screen's buttons view is what opens the store map.
        AppRun.tap(((AccountFragmentBinding) ((AccountFragment) shown()).getBinding()).buttonsView.footerText);
        assertTrue(run.runUntil(() -> AppRun.at(home, R.id.mapFragment), 5000));
        MapFragment map = (MapFragment) shown();
        // Both seeded stores must be loaded before the order of the list is checked.
        assertTrue(run.runUntil(() -> map.getStoreList().size() == 2, 5000));
        AtomicReference<GoogleMap> googleMap = new AtomicReference<>();
        ((SupportMapFragment) map.getChildFragmentManager().findFragmentById(R.id.mapView)).getMapAsync(googleMap::set);
        // Index 0 is expected to be the store nearest the simulated fix.
        Store nearest = map.getStoreList().get(0);
        assertEquals("Cluj Iulius", nearest.getStoreName());
        assertEquals("Bucure\u0219ti Unirea", map.getStoreList().get(1).getStoreName());
        // One marker per listed store.
        assertEquals(2, googleMap.get().getMarkers().size());
        googleMap.get().clickMarker(googleMap.get().getMarkers().get(0));
        assertEquals("Cluj Iulius", ((android.widget.TextView) map.requireView().findViewById(R.id.tvStoreName)).getText().toString());
        // The stand-in measured the distance from the device's position.
        assertEquals("( 1.8 km )", ((android.widget.TextView) map.requireView().findViewById(R.id.tvDistance)).getText().toString());
        // The store keeps the id of its marker.
        assertFalse(nearest.getMarkerId().isEmpty());
        // Directions go to the phone's navigation app, where one is installed.
        Intent navigation = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + nearest.getLattitude() + "," + nearest.getLongitude()));
        ResolveInfo maps = new ResolveInfo();
        maps.activityInfo = new ActivityInfo();
        maps.activityInfo.packageName = "com.google.android.apps.maps";
        maps.activityInfo.name = "Navigation";
        // Registers a navigation activity for this intent, so it resolves on the simulated device
        // as it would where such an app is installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(navigation, maps);
        AppRun.tap(map.requireView().findViewById(R.id.ivDirection));
        assertTrue(run.runUntil(() -> !run.others.isEmpty(), 2000));
        // Only the data URI is compared, so the package the app targets does not affect the check.
        assertEquals(navigation.getData(), run.others.get(0).getData());
        // Switched to the list, both toggles' words read on what is drawn beside them.
        AppRun.tap(map.requireView().findViewById(R.id.map_fragment_binding_4));
        assertTrue(map.requireView().findViewById(R.id.pointsRecyclerView).isShown());
        for (int id : new int[] {R.id.map_fragment_binding_3, R.id.map_fragment_binding_4}) {
            android.widget.TextView toggle = map.requireView().findViewById(id);
            // The colour drawn behind each toggle's text is sampled at 10% across and 50% down;
            // the native graphics mode set on this test is what renders real pixels to sample.
            int behind = com.belrator.android.ui.login.AccountAccessTest.drawnColour(toggle, 0.1f, 0.5f);
            // calculateContrast returns a WCAG contrast ratio from 1 to 21, where black on white
            // gives 21. At least 3 is required between the text colour and the sampled colour
            // behind it.
            assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(toggle.getCurrentTextColor(), behind) >= 3);
        }
    }
}
