/*
 * Drives the app's launch under Robolectric against a StubServer started from the seed file. It
 * checks the launcher intent, the first fragment resumed, the key-store preferences written at
 * cold start, session clearing for an unregistered user, and the country-and-language chooser
 * through to the tutorial. Before each test a fresh server starts on a free port and AppRun is
 * pointed at it, ahead of any launch. After each test, calls still in progress are awaited before
 * the server stops. Preferences are checked through prefs(), which opens the same
 * shared-preferences file every time.
 */
package com.belrator.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.splash.SplashFragment;
import app.ui.dialog.ChooseCountryAndLanguageFragment;

import com.belrator.android.network.model.localization.ItemLanguage;
import com.belrator.android.ui.SplashActivity;
import com.belrator.android.ui.tutorial.TutorialActivity;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ro.belrator.global.R;
import server.StubServer;
import start.AppRun;

/** Jobs 1.1 to 1.3: the start, as Android runs it, against the server stand-in started in-process. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    private StubServer server;
    private final AppRun run = new AppRun();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server pick a free port. The seed path is built from the project.basedir
        // system property, falling back to the working directory.
        server = StubServer.start(0, Path.of(System.getProperty("project.basedir", "."), "stubs", "server-seed.json"));
        // This runs before any activity starts, so every call the app makes goes to this server's
        // URL.
        AppRun.pointAt(server.url());
    }

    @After
    public void stopServer() throws InterruptedException {
        // Waits for outstanding calls so that requests started by the test finish before the
        // server is stopped.
        AppRun.awaitCalls();
        server.stop();
    }

    private static Fragment shown(Activity activity) {
        // Returns whatever fragment now fills fragment_container. The cast requires the activity
        // to be a FragmentActivity.
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("", Context.MODE_PRIVATE);
    }

    @Test
    public void launcherStartsThroughLcwApplicationAndShowsSplashFragment() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof LcwApplication);
        Intent launch = AppRun.launchIntent();
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        // The first screen the launcher shows (the server's answer may replace it while it starts).
        List<Fragment> resumed = new ArrayList<>();
        ActivityController<SplashActivity> launcher = Robolectric.buildActivity(SplashActivity.class, launch);
        // The callback is registered before setup so the very first resumed fragment is recorded,
        // even if a later one replaces it. Passing false limits it to this manager's own fragments
        // and leaves out nested children.
        launcher.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(FragmentManager manager, Fragment fragment) {
                resumed.add(fragment);
            }
        }, false);
        launcher.setup();
        assertTrue(resumed.get(0) instanceof SplashFragment);
        // Cold start (1.1): the key store's initial vector is stored once.
        assertTrue(prefs().getBoolean("KeyStorePrefKey", false));
        assertFalse(prefs().getString("InitVectorPrefKey", "").isEmpty());
    }

    @Test
    public void coldStartClearsTheSessionOfAnUnregisteredUser() {
        // commit writes synchronously, so the application's onCreate, called again by hand on the
        // already created application, sees the unregistered status and the customer id.
        prefs().edit().putString("KLSJSDG", "NOT_REGISTERED").putString("CUSTOMER_ID", "42").commit();
        ((LcwApplication) RuntimeEnvironment.getApplication()).onCreate();
        assertNull(prefs().getString("CUSTOMER_ID", null));
        // The customer id is removed outright, which is why it reads as null, while the status key
        // is left holding an empty string.
        assertEquals("", prefs().getString("KLSJSDG", null));
    }

    @Test
    public void firstRunOffersTheServersCountriesAndLanguages() throws Exception {
        run.start(AppRun.launchIntent());
        // runUntil keeps the app running until the condition holds or the limit runs out, and
        // returns whether the condition held.
        assertTrue(run.runUntil(() -> shown(run.top()) instanceof ChooseCountryAndLanguageFragment, 10000));
        ChooseCountryAndLanguageFragment chooser = (ChooseCountryAndLanguageFragment) shown(run.top());
        // Two countries of the seed, each followed by its languages; the first language is chosen.
        assertEquals(5, chooser.getViewModel().languages.size());
        ItemLanguage first = chooser.getViewModel().languages.get(0);
        // Row 0 is a country header. Row 1, its first language, starts selected.
        assertTrue(first.isCountry());
        assertTrue(chooser.getViewModel().languages.get(1).isSelected());
    }

    @Test
    public void choosingTheLanguageStoresItAndGoesOnToTheTutorial() throws Exception {
        run.start(AppRun.launchIntent());
        assertTrue(run.runUntil(() -> shown(run.top()) instanceof ChooseCountryAndLanguageFragment, 10000));
        // The person picks Turkish, the other country's language, on the screen (not the default Romanian).
        androidx.recyclerview.widget.RecyclerView rows = run.top().findViewById(R.id.rvLanguages);
        // Scrolling first makes the RecyclerView lay out row 4 so that its view holder exists.
        // Without it, findViewHolderForAdapterPosition can return null.
        rows.scrollToPosition(4);
        AppRun.tap(rows.findViewHolderForAdapterPosition(4).itemView);
        // Continue is tapped only after the row, so the language stored is the one just picked.
        AppRun.tap(run.top().findViewById(R.id.btSelectCountryAndContinue));
        assertTrue(run.runUntil(() -> run.top() instanceof TutorialActivity, 15000));
        // Both the chosen culture code and this server's URL are stored in preferences by the time
        // the tutorial shows.
        assertEquals("tr-TR", prefs().getString("CULTURE", ""));
        assertEquals(server.url(), prefs().getString("SERVICE_BASE_URL", ""));
    }
}
