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
        RuntimeEnvironment.getApplication().getSharedPreferences("", Context.MODE_PRIVATE).edit().putBoolean("FIRST_ENTRY", true).commit();
    }

    @After
    public void stopServer() throws InterruptedException {
        AppRun.awaitCalls();
        server.stop();
    }

    private HomeActivity home(Intent intent) throws Exception {
        intent.setClass(RuntimeEnvironment.getApplication(), HomeActivity.class);
        HomeActivity home = (HomeActivity) run.start(intent);
        run.runUntil(() -> false, 300);
        return home;
    }

    /** The last link handed to another app (a permission request may come before it). */
    private Intent lastView() {
        Intent view = null;
        for (Intent other : run.others) {
            if (Intent.ACTION_VIEW.equals(other.getAction())) {
                view = other;
            }
        }
        return view;
    }

    private static int current(HomeActivity home) {
        return home.navController.getCurrentDestination().getId();
    }

    @Test
    public void startsOnHomeWithFiveTabsAndGatesTheBasketForGuests() throws Exception {
        HomeActivity home = home(new Intent());
        assertEquals(R.id.homeFragment, current(home));
        BottomNavigationView tabs = home.findViewById(R.id.bottomNavView);
        assertEquals(5, tabs.getMenu().size());
        tabs.setSelectedItemId(R.id.basketDest);
        assertTrue(run.runUntil(() -> current(home) == R.id.accountFragment, 5000));
        assertEquals(R.id.accountFragment, current(home));
    }

    @Test
    public void deepLinksOpenTheirScreenAndSendGuestsToTheAccount() throws Exception {
        HomeActivity home = home(new Intent(Intent.ACTION_VIEW, Uri.parse("belrator://support")));
        assertEquals(R.id.helpFragment, current(home));
        home.handleDeepLink(Uri.parse("belrator://favoritelistitems"));
        assertEquals(R.id.accountFragment, current(home));
        // A combine detail link without a numeric id opens nothing.
        home.handleDeepLink(Uri.parse("belrator://combine.detail?combineId=x"));
        assertEquals(R.id.accountFragment, current(home));
    }

    @Test
    public void shortcutsAndUniversalLinksOpenTheirScreens() throws Exception {
        HomeActivity home = home(new Intent("shortcuts", Uri.parse("favorites")));
        assertEquals(R.id.favoriteFragment, current(home));
        run.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.retail-ro.example/search?q=dress")));
        assertEquals(R.id.searchFragment, current(home));
    }

    @Test
    public void aForcedVersionAboveTheAppsBlocksHomeWithTheUpdatePrompt() throws Exception {
        // Job 1.6: the config the server answers asks for 9.0.0; the app is 1.0.13.
        server.store().seed.getAsJsonObject("config").addProperty("lastForceUpdatedVersion", "9.0.0");
        server.store().seed.getAsJsonObject("config").addProperty("storeDownloadUrl", "market://details?id=ro.belrator.global");
        HomeActivity home = home(new Intent());
        run.runUntil(() -> home.getSupportFragmentManager().findFragmentByTag("DialogFragment") != null, 10000);
        com.belrator.android.base.ForceUpdateDialogFragment prompt =
                (com.belrator.android.base.ForceUpdateDialogFragment) home.getSupportFragmentManager().findFragmentByTag("DialogFragment");
        assertTrue(!prompt.isCancelable());
        AppRun.tap(prompt.binding.button);
        run.runUntil(() -> lastView() != null, 1000);
        assertEquals(Uri.parse("market://details?id=ro.belrator.global"), lastView().getData());
    }

    @Test
    public void aLinkOfAnotherHostGoesToTheBrowser() throws Exception {
        android.content.pm.ResolveInfo browserApp = new android.content.pm.ResolveInfo();
        browserApp.activityInfo = new android.content.pm.ActivityInfo();
        browserApp.activityInfo.packageName = "org.example.browser";
        browserApp.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://")), browserApp);
        HomeActivity home = home(new Intent(Intent.ACTION_VIEW, Uri.parse("https://elsewhere.example/x")));
        assertTrue(home.isFinishing());
        Intent browser = lastView();
        assertEquals(Uri.parse("https://elsewhere.example/x"), browser.getData());
        assertEquals("org.example.browser", browser.getPackage());
    }
}
