/*
 * Robolectric tests for the onboarding tutorial and the no-service page. Before each test a fresh
 * stub server starts from the seed file and the app is pointed at it. Each test starts an activity
 * through AppRun and polls with runUntil until the asynchronous answer has reached the view model
 * or fragment manager. It then reads the data-binding views. After each test, AppRun.awaitCalls
 * runs before the server stops, so calls the screens started still meet a running server.
 */
package com.belrator.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belrator.android.network.entity.GetConfigEntity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import config.ConfigHelper;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import com.belrator.android.ui.noservice.NoServiceActivity;
import com.belrator.android.ui.tutorial.TutorialActivity;
import com.belrator.android.ui.tutorial.TutorialFragment;

import app.databinding.FragmentTutorialBinding;
import app.databinding.MaintenanceBinding;
import app.hilt.NoServiceFragment;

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

/** Jobs 1.4 and 1.5: the onboarding tutorial and the maintenance page. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingScreensTest {
    private StubServer server;
    private final AppRun run = new AppRun();
    /**
     * Robolectric's application, used both to build intents and to read the shared preferences the
     * screens write.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        // Without the project.basedir property the seed path resolves against the working
        // directory ".".
        server = StubServer.start(0, Path.of(System.getProperty("project.basedir", "."), "stubs", "server-seed.json"));
        // Must run before any activity starts, so the screens' first calls already go to this
        // server.
        AppRun.pointAt(server.url());
    }

    @After
    public void stopServer() throws InterruptedException {
        // Waits for outstanding calls first, because stopping the server under them could fail a
        // call after the test has passed.
        AppRun.awaitCalls();
        server.stop();
    }

    @Test
    public void tutorialShowsTheServersPagesAndSkipOpensHome() throws Exception {
        // AppRun.start hands back the started activity; the tutorial's views live in its fragment.
        TutorialActivity tutorial = (TutorialActivity) run.start(new Intent(app, TutorialActivity.class));
        TutorialFragment fragment = (TutorialFragment) tutorial.getSupportFragmentManager().findFragmentById(R.id.tutorialFragment);
        // The pages the server answers (the seed has two) become the pager's pages.
        assertTrue(run.runUntil(() -> fragment.getTutorialViewModel().tutorials.getValue() != null, 10000));
        // The tracker's count and the adapter's count below are checked separately, so the view
        // model and the pager must both hold the two seed pages.
        assertEquals(2, fragment.getTutorialViewModel().tracker.getItemCount());
        // They are the pager's pages; the first shows its texts, with skip and without next.
        FragmentTutorialBinding binding = (FragmentTutorialBinding) fragment.getBinding();
        // Reads of the bound texts and visibilities are only current after this pass.
        binding.executePendingBindings();
        assertEquals(2, binding.tutorialViewPager.getAdapter().getItemCount());
        assertEquals("BINE AI VENIT", binding.titleText.getText().toString());
        assertEquals(View.VISIBLE, binding.skipButton.getVisibility());
        assertEquals(View.INVISIBLE, binding.nextButton.getVisibility());
        // Moving to the last page (index 1 of 2) is what makes the next button visible.
        binding.tutorialViewPager.setCurrentItem(1);
        assertEquals("Adaugă produse la favorite.", binding.contentText.getText().toString());
        assertEquals(View.VISIBLE, binding.nextButton.getVisibility());
        binding.tutorialViewPager.setCurrentItem(0);
        // The binding is fetched again from the fragment, and the pager is back on the first page,
        // where skip is shown.
        AppRun.tap(((FragmentTutorialBinding) fragment.getBinding()).skipButton);
        assertTrue(run.runUntil(() -> run.top() instanceof HomeActivity, 10000));
        // The default false makes this fail unless leaving the tutorial wrote FIRST_ENTRY as true.
        assertTrue(app.getSharedPreferences("", Context.MODE_PRIVATE).getBoolean("FIRST_ENTRY", false));
    }

    @Test
    public void theLastTutorialPagesNextButtonOpensHome() throws Exception {
        TutorialActivity tutorial = (TutorialActivity) run.start(new Intent(app, TutorialActivity.class));
        TutorialFragment fragment = (TutorialFragment) tutorial.getSupportFragmentManager().findFragmentById(R.id.tutorialFragment);
        assertTrue(run.runUntil(() -> fragment.getTutorialViewModel().tutorials.getValue() != null, 10000));
        FragmentTutorialBinding binding = (FragmentTutorialBinding) fragment.getBinding();
        // On the last page the next button, the only one shown there, ends the tutorial.
        binding.tutorialViewPager.setCurrentItem(1);
        AppRun.tap(binding.nextButton);
        assertTrue(run.runUntil(() -> run.top() instanceof HomeActivity, 10000));
    }

    @Test
    public void noServicePageShowsTheStoredMaintenanceMessage() throws Exception {
        // The config as the server answers it, in maintenance, stored as the home screen stores it.
        JsonObject config = JsonParser.parseString(HttpClient.newHttpClient().send(
                HttpRequest.newBuilder(URI.create(server.url() + "v1/getConfig.json")).build(),
                HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
        JsonObject maintenance = config.getAsJsonObject("maintenanceMode");
        // Both edits go into the nested objects in place, so the saved entity carries them.
        maintenance.addProperty("enabled", true);
        maintenance.getAsJsonObject("messages").addProperty("body", "Back at ten");
        // Saved before the activity starts, because the page reads the stored config rather than
        // calling the server.
        ConfigHelper.saveConfig(app, new Gson().fromJson(config, GetConfigEntity.class));
        NoServiceActivity page = (NoServiceActivity) run.start(new Intent(app, NoServiceActivity.class));
        // The fragment is added asynchronously, so the test polls the container for up to 5 s.
        assertTrue(run.runUntil(() -> page.getSupportFragmentManager().findFragmentById(R.id.no_service_container) instanceof NoServiceFragment, 5000));
        NoServiceFragment shown = (NoServiceFragment) page.getSupportFragmentManager().findFragmentById(R.id.no_service_container);
        MaintenanceBinding binding = (MaintenanceBinding) shown.getBinding();
        // The binding's pass runs on the next frame, which the paused test clock does not reach.
        binding.executePendingBindings();
        // contains, not equals, so only the stored body has to appear within the title text.
        assertTrue(binding.titleText.getText().toString().contains("Back at ten"));
    }
}
