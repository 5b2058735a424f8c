/*
 * Runs AnalyticsEvents' Evam calls against a local StubServer loaded from a seed JSON file, with
 * the app pointed at its URL, and checks the events the server stored. gates() sets two switches
 * before each call: the isEvamActive config flag and the EVAM entry of the application handler
 * map. Sending happens off the test thread, so tests poll the server's stored events. Teardown
 * waits for AppRun's pending calls before stopping the server.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.analytics.AnalyticsEvents;

import com.belrator.android.network.entity.GetConfigEntity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import config.ConfigHelper;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;
import start.AppRun;

import util.ViewUtils;

/** Job 14.5 and Evam's gates: events reach the stand-in server only when config and switch are on. */
@RunWith(RobolectricTestRunner.class)
public class EvamEventsTest {
    private StubServer server;
    private Context context;

    @Before
    public void start() throws Exception {
        // The seed path is resolved under the project.basedir property, falling back to the
        // working directory.
        server = StubServer.start(0, Path.of(System.getProperty("project.basedir", "."), "stubs", "server-seed.json"));
        context = RuntimeEnvironment.getApplication();
        // Must run before any event is sent, so requests reach this server.
        AppRun.pointAt(server.url());
    }

    @After
    public void stop() throws InterruptedException {
        // Waits for calls still in flight first, so none runs against a server that has already
        // stopped.
        AppRun.awaitCalls();
        server.stop();
    }

    private void gates(boolean evamActive, boolean evamSwitch) {
        Gson gson = new Gson();
        // Gson fills only isEvamActive; every other config field keeps its default.
        ConfigHelper.saveConfig(context, gson.fromJson("{\"isEvamActive\":" + evamActive + "}", GetConfigEntity.class));
        ViewUtils.saveApplicationHandler(context, Map.of("EVAM", evamSwitch));
    }

    /**
     * Polls up to 200 times at 50 ms each, so it waits at most about 10 seconds. It returns the
     * server's live list even if fewer than count events arrived, which leaves the size checks, or
     * get(0), to fail.
     */
    private List<JsonObject> awaitEvents(int count) throws InterruptedException {
        List<JsonObject> events = server.store().streamEvents;
        for (int i = 0; i < 200 && events.size() < count; i++) {
            Thread.sleep(50);
        }
        return events;
    }

    @Test
    public void pageViewIsStreamedToTheServer() throws Exception {
        gates(true, true);
        ConfigHelper.setUserId(context, "42");
        AnalyticsEvents.sendPageView(context, "Home", false);
        JsonObject event = awaitEvents(1).get(0);
        assertEquals("PageView", event.get("eventName").getAsString());
        assertEquals("Home", event.get("pageType").getAsString());
        assertEquals("42", event.get("customerId").getAsString());
        assertEquals("android", event.get("environmentType").getAsString());
        // Expects UTC ISO-8601 text: a four-digit year, a T separator, three-digit milliseconds
        // and a Z suffix.
        assertTrue(event.get("eventTime").getAsString().matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d\\.\\d{3}Z"));
    }

    @Test
    public void theAppGoingToTheBackgroundIsStreamed() throws Exception {
        // Job 1.1: the only test that starts the manifest's providers (see AppRun.createProviders).
        gates(true, true);
        // Providers are created before the launch so the activity starts with them in place.
        AppRun.createProviders();
        AppRun run = new AppRun();
        run.start(AppRun.launchIntent());
        run.cover(run.top(), true);
        // The process counts as stopped a moment after its last activity stops.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The background event carries environmentType without any user-specific setup.
        JsonObject event = awaitEvents(1).get(0);
        assertEquals("AppBackground", event.get("eventName").getAsString());
        assertEquals("android", event.get("environmentType").getAsString());
    }

    @Test
    public void eventsWaitForBothGates() throws Exception {
        // Config off, switch on: this page view must not be sent.
        gates(false, true);
        AnalyticsEvents.sendPageView(context, "Basket", false);
        // Config on, switch off: this register event must not be sent either.
        gates(true, false);
        AnalyticsEvents.logRegisterEvent(context, 7L);
        gates(true, true);
        AnalyticsEvents.logRegisterEvent(context, 8L);
        List<JsonObject> events = awaitEvents(1);
        // One stored event with customerId 8 shows that only the third call, with both gates on,
        // went out. It also shows the long argument arrives as text.
        assertEquals(1, events.size());
        assertEquals("registerEvent", events.get(0).get("eventName").getAsString());
        assertEquals("8", events.get(0).get("customerId").getAsString());
    }
}
