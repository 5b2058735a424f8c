/*
 * Drives HomeActivity through AppRun against a StubServer seeded from the project's seed file. It
 * covers tab selection and the sign-in gate for guests, deep links, universal links and shortcuts,
 * a push's product link, and search links counted by the server. It also covers the forced-update
 * prompt, the information popup, links of other hosts handed to a browser, and the Categories
 * tab's return to home. Before each test the server starts on a free port, the app is pointed at
 * it and FIRST_ENTRY is stored as true. After each test, pending calls are awaited before the
 * server stops.
 */
package com.belrator.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ro.belrator.global.R;
import server.StubServer;
import start.AppRun;

/** Job 1.7: the bottom-navigation shell, its login gate, deep links, universal links and shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class HomeShellTest {
    private StubServer server;
    private final AppRun run = new AppRun();

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0, Path.of(System.getProperty("project.basedir", "."), "stubs", "server-seed.json"));
        AppRun.pointAt(server.url());
        // commit writes FIRST_ENTRY synchronously, before HomeActivity starts and reads
        // preferences.
        RuntimeEnvironment.getApplication().getSharedPreferences("", Context.MODE_PRIVATE).edit().putBoolean("FIRST_ENTRY", true).commit();
    }

    @After
    public void stopServer() throws InterruptedException {
        AppRun.awaitCalls();
        server.stop();
    }

    private HomeActivity home(Intent intent) throws Exception {
        // setClass keeps the intent's action and data but always targets HomeActivity, so tests
        // pass in only the link or shortcut.
        intent.setClass(RuntimeEnvironment.getApplication(), HomeActivity.class);
        HomeActivity home = (HomeActivity) run.start(intent);
        // The condition never holds, so runUntil simply runs the app for the whole limit and lets
        // startup work settle before any assertion.
        run.runUntil(() -> false, 300);
        return home;
    }

    /** The last link handed to another app (a permission request may come before it). */
    private Intent lastView() {
        // Each later VIEW intent overwrites the earlier one. The result is null when no VIEW
        // intent was sent.
        Intent view = null;
        for (Intent other : run.others) {
            if (Intent.ACTION_VIEW.equals(other.getAction())) {
                view = other;
            }
        }
        return view;
    }

    private static int current(HomeActivity home) {
        // For tab roots this is the fragment's id, such as homeFragment, while the bottom bar
        // marks the menu item id, such as homePageDest.
        return home.navController.getCurrentDestination().getId();
    }

    @Test
    public void startsOnHomeWithFiveTabsAndGatesTheBasketForGuests() throws Exception {
        HomeActivity home = home(new Intent());
        assertEquals(R.id.homeFragment, current(home));
        BottomNavigationView tabs = home.findViewById(R.id.bottomNavView);
        assertEquals(5, tabs.getMenu().size());
        // Choosing Basket as a guest does not open the basket; the app goes to the account screen
        // instead.
        tabs.setSelectedItemId(R.id.basketDest);
        assertTrue(run.runUntil(() -> current(home) == R.id.accountFragment, 5000));
        assertEquals(R.id.accountFragment, current(home));
    }

    @Test
    public void deepLinksOpenTheirScreenAndSendGuestsToTheAccount() throws Exception {
        // The support link given at launch opens the help screen.
        HomeActivity home = home(new Intent(Intent.ACTION_VIEW, Uri.parse("belrator://support")));
        assertEquals(R.id.helpFragment, current(home));
        // The sign-in gate also applies to links: a favourites link sends a guest to the account
        // screen.
        home.handleDeepLink(Uri.parse("belrator://favoritelistitems"));
        assertEquals(R.id.accountFragment, current(home));
        // A combine detail link without a numeric id opens nothing.
        home.handleDeepLink(Uri.parse("belrator://combine.detail?combineId=x"));
        assertEquals(R.id.accountFragment, current(home));
    }

    @Test
    public void aProductLinkFromAPushOpensThatProductsPage() throws Exception {
        // Job 14.1 through 1.7: the opened push's product.detail link, handed on by the home screen.
        HomeActivity home = home(new Intent());
        // The handler, built with 21, gets a push payload whose data.uri is the product link,
        // delivered with the notification-open type. The home screen then navigates to that
        // product.
        new app.push.MultiTypeHandler(21).doAction(new org.json.JSONObject(
                "{\"data\":{\"uri\":\"belrator://product.detail?modelId=201&optionId=2011\"}}"), com.pelteno.insider.InsiderCallbackType.NOTIFICATION_OPEN);
        assertTrue(run.runUntil(() -> current(home) == R.id.productDetailFragment, 5000));
        com.belrator.android.ui.productdetail.ProductDetailFragment page = (com.belrator.android.ui.productdetail.ProductDetailFragment)
                home.getSupportFragmentManager().findFragmentById(R.id.navHostFragment).getChildFragmentManager().getPrimaryNavigationFragment();
        // productModel is filled once the product answer arrives. The title shown then comes from
        // the seed's model 201.
        assertTrue(run.runUntil(() -> page.productModel != null, 10000));
        assertEquals("Cămașă Oxford - Bleu", ((android.widget.TextView) page.requireView().findViewById(R.id.productTitleText)).getText().toString());
    }

    /** Runs the app for the given seconds of its clock, answers included. */
    private void wait(int seconds) throws InterruptedException {
        // Four steps per second. Each step advances the main looper's clock by 250 ms, then runs
        // the app 100 more so server answers are handled. wait(3), for example, makes 12 steps and
        // moves the clock 3 seconds.
        for (int i = 0; i < seconds * 4; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
            run.runUntil(() -> false, 100);
        }
    }

    @Test
    public void aSearchLinkSearchesOnceAndBackLeavesTheResults() throws Exception {
        // A text with no product and one with products: each link searches once, and Back
        // from the results stays on the search screen.
        HomeActivity home = home(new Intent(Intent.ACTION_VIEW, Uri.parse("belrator://search?text=rochie")));
        wait(3);
        // The server counts searches per text. A count of exactly one for rochie shows the link
        // did not cause a second request.
        assertEquals(Integer.valueOf(1), server.store().searchCounts().get("rochie"));
        run.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("belrator://search?text=tricou")));
        assertTrue(run.runUntil(() -> current(home) == R.id.productListFragment, 5000));
        wait(3);
        // Back from the product list must return to the search screen without searching either
        // text again.
        home.getOnBackPressedDispatcher().onBackPressed();
        wait(3);
        assertEquals(R.id.searchFragment, current(home));
        assertEquals(Integer.valueOf(1), server.store().searchCounts().get("tricou"));
        assertEquals(Integer.valueOf(1), server.store().searchCounts().get("rochie"));
    }

    @Test
    public void aSearchLinkWithoutATextOpensAnEmptySearch() throws Exception {
        HomeActivity home = home(new Intent(Intent.ACTION_VIEW, Uri.parse("belrator://search")));
        wait(3);
        assertEquals(R.id.searchFragment, current(home));
        com.belrator.android.ui.search.SearchFragment search = (com.belrator.android.ui.search.SearchFragment)
                home.getSupportFragmentManager().findFragmentById(R.id.navHostFragment).getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals("", ((app.databinding.SearchFragmentBinding) search.getBinding()).searchInput.getText().toString());
        // No search is counted under the text "null", so a link without a text does not send that
        // string.
        assertEquals(null, server.store().searchCounts().get("null"));
    }

    @Test
    public void shortcutsAndUniversalLinksOpenTheirScreens() throws Exception {
        // A shortcuts action with favorites as its data opens the favourites screen directly.
        HomeActivity home = home(new Intent("shortcuts", Uri.parse("favorites")));
        assertEquals(R.id.favoriteFragment, current(home));
        // An https link of the shop's web host opens the search screen.
        run.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.retail-ro.example/search?q=dress")));
        assertEquals(R.id.searchFragment, current(home));
    }

    @Test
    public void aForcedVersionAboveTheAppsBlocksHomeWithTheUpdatePrompt() throws Exception {
        // Job 1.6: the config the server answers asks for 9.0.0; the app is 1.0.13.
        server.store().seed.getAsJsonObject("config").addProperty("lastForceUpdatedVersion", "9.0.0");
        server.store().seed.getAsJsonObject("config").addProperty("storeDownloadUrl", "market://details?id=ro.belrator.global");
        // The seed was changed before launch, so the config the app fetches already carries the
        // forced version and the store URL.
        HomeActivity home = home(new Intent());
        run.runUntil(() -> home.getSupportFragmentManager().findFragmentByTag("DialogFragment") != null, 10000);
        com.belrator.android.base.ForceUpdateDialogFragment prompt =
                (com.belrator.android.base.ForceUpdateDialogFragment) home.getSupportFragmentManager().findFragmentByTag("DialogFragment");
        // The prompt cannot be dismissed, so home stays blocked until its button is tapped.
        assertTrue(!prompt.isCancelable());
        AppRun.tap(prompt.binding.button);
        // The button's tap sends a VIEW intent with the store URL from the config. The test waits
        // until such an intent shows up.
        run.runUntil(() -> lastView() != null, 1000);
        assertEquals(Uri.parse("market://details?id=ro.belrator.global"), lastView().getData());
    }

    @Test
    public void theInformationModeShowsTheInfoPopupsTitleAndText() throws Exception {
        // Job 1.6: the config the server answers turns the information mode on.
        com.google.gson.JsonObject config = server.store().seed.getAsJsonObject("config");
        // As with the forced version, the seed's config is edited before launch so that the first
        // config answer turns the mode on.
        config.addProperty("informationMode", true);
        config.addProperty("infoTitle", "Program de sărbători");
        config.addProperty("infoDescription", "Comenzile se livrează după 2 ianuarie.");
        HomeActivity home = home(new Intent());
        // The popup is a child of the primary fragment inside the nav host, not of the activity,
        // so it is looked up in that fragment's child manager.
        androidx.fragment.app.Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.navHostFragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(run.runUntil(() -> shown.getChildFragmentManager().findFragmentByTag("infodialogFragment") != null, 10000));
        app.sms.register.InfoDialogFragment popup =
                (app.sms.register.InfoDialogFragment) shown.getChildFragmentManager().findFragmentByTag("infodialogFragment");
        // The dialog can be found before its binding exists, so the test waits for the binding as
        // well.
        assertTrue(run.runUntil(() -> popup.binding != null, 1000));
        assertEquals("Program de sărbători", popup.binding.boldText.getText().toString());
        assertEquals("Comenzile se livrează după 2 ianuarie.", popup.binding.regularText.getText().toString());
    }

    @Test
    public void aLinkOfAnotherHostGoesToTheBrowser() throws Exception {
        android.content.pm.ResolveInfo browserApp = new android.content.pm.ResolveInfo();
        browserApp.activityInfo = new android.content.pm.ActivityInfo();
        browserApp.activityInfo.packageName = "org.example.browser";
        browserApp.activityInfo.name = "Browser";
        // Registers a browser app for http VIEW intents so that the app has a package to send the
        // foreign link to.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://")), browserApp);
        HomeActivity home = home(new Intent(Intent.ACTION_VIEW, Uri.parse("https://elsewhere.example/x")));
        // The home screen finishes itself after handing the link on. The intent it sent carries
        // the link and names the browser's package.
        assertTrue(home.isFinishing());
        Intent browser = lastView();
        assertEquals(Uri.parse("https://elsewhere.example/x"), browser.getData());
        assertEquals("org.example.browser", browser.getPackage());
    }

    /** Taps a tab of the bottom bar as a finger does and lets the app run. */
    private void tapTab(HomeActivity home, int tab) throws InterruptedException {
        // The item is found inside the bottom bar by its menu id and tapped as a view, so the
        // bar's own click handling runs, unlike setSelectedItemId.
        AppRun.tap(home.findViewById(R.id.bottomNavView).findViewById(tab));
        run.runUntil(() -> false, 300);
    }

    /** Row i of a list, scrolled into sight as a person scrolls to it. */
    private app.core2.BindingViewHolder row(androidx.recyclerview.widget.RecyclerView list, int i) throws InterruptedException {
        // scrollToPosition is repeated inside the condition so that layout passes between tries
        // can bind the row. The test fails if row i never gets a holder.
        assertTrue(run.runUntil(() -> {
            list.scrollToPosition(i);
            return list.findViewHolderForAdapterPosition(i) != null;
        }, 5000));
        return (app.core2.BindingViewHolder) list.findViewHolderForAdapterPosition(i);
    }

    private static int marked(HomeActivity home) {
        return ((BottomNavigationView) home.findViewById(R.id.bottomNavView)).getSelectedItemId();
    }

    @Test
    public void homeLeavesTheSignInTheTabsSentAGuestToAndSigningInMarksHome() throws Exception {
        HomeActivity home = home(new Intent());
        // Each gated tab sends a guest to the account screen. Tapping Home afterwards must leave
        // that screen and mark Home in the bar.
        for (int gated : new int[] {R.id.basketDest, R.id.favoriteDest}) {
            tapTab(home, gated);
            assertTrue(run.runUntil(() -> AppRun.at(home, R.id.accountFragment), 5000));
            tapTab(home, R.id.homePageDest);
            assertTrue(run.runUntil(() -> AppRun.at(home, R.id.homeFragment), 5000));
            assertEquals(R.id.homePageDest, marked(home));
        }
        // Signed in on the Account tab, the app goes home with Home marked; Account opens again.
        tapTab(home, R.id.accountDest);
        assertTrue(run.runUntil(() -> AppRun.at(home, R.id.accountDest), 5000));
        android.view.View account = home.getSupportFragmentManager().findFragmentById(R.id.navHostFragment)
                .getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        // Email mode is picked and each field is tapped before its text is set, so the clicks and
        // focus handling on those views run as they do for a person.
        AppRun.tap(account.findViewById(R.id.radioBtnEmail));
        AppRun.tap(account.findViewById(R.id.edtEmail));
        ((android.widget.EditText) account.findViewById(R.id.edtEmail)).setText("ana@example.com");
        AppRun.tap(account.findViewById(R.id.edtPassword));
        ((android.widget.EditText) account.findViewById(R.id.edtPassword)).setText("Parola123");
        AppRun.tap(account.findViewById(R.id.buttonLogin));
        // Success requires both the home screen and a non-empty stored user id.
        assertTrue(run.runUntil(() -> AppRun.at(home, R.id.homeFragment) && !config.ConfigHelper.getUserId(home).isEmpty(), 10000));
        assertEquals(R.id.homePageDest, marked(home));
        // Once signed in, the Account tab opens on tap instead of being redirected.
        tapTab(home, R.id.accountDest);
        assertTrue(run.runUntil(() -> AppRun.at(home, R.id.accountDest), 5000));
    }

    @Test
    public void categoriesTappedOnAnInnerScreenGoesHomeMarkedAndThenOpensAgain() throws Exception {
        HomeActivity home = home(new Intent());
        tapTab(home, R.id.categoriesDest);
        assertTrue(run.runUntil(() -> AppRun.at(home, R.id.categoriesDest), 5000));
        com.belrator.android.ui.category.CategoryFragment tree = (com.belrator.android.ui.category.CategoryFragment)
                home.getSupportFragmentManager().findFragmentById(R.id.navHostFragment).getChildFragmentManager().getPrimaryNavigationFragment();
        // The category tree loads from the server, so the test waits until the list has entries
        // before tapping rows.
        assertTrue(run.runUntil(() -> !tree.categories.isEmpty(), 10000));
        androidx.recyclerview.widget.RecyclerView list = ((app.databinding.CategoryBinding) tree.getBinding()).categoryList;
        // Row 1 of the top list shows its subcategories. Tapping row 2 of those leaves the
        // Categories screen for an inner one.
        AppRun.tap(((app.databinding.CategoryItemBinding2) row(list, 1).binding).container);
        androidx.recyclerview.widget.RecyclerView subcategories = ((app.databinding.CategoryBinding) tree.getBinding()).subcategoryList;
        AppRun.tap(((app.databinding.SubCategoryBinding) row(subcategories, 2).binding).containerLayout);
        assertTrue(run.runUntil(() -> current(home) != R.id.categoriesDest, 5000));
        // The tab's own code pops the tab with its inner screens (traced in the README); home shows marked.
        tapTab(home, R.id.categoriesDest);
        // Tapping Categories while on its inner screen goes home with Home marked. A second tap
        // then opens Categories again.
        assertTrue(run.runUntil(() -> AppRun.at(home, R.id.homeFragment), 5000));
        assertEquals(R.id.homePageDest, marked(home));
        tapTab(home, R.id.categoriesDest);
        assertTrue(run.runUntil(() -> AppRun.at(home, R.id.categoriesDest), 5000));
    }
}
