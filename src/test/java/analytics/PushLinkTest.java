/*
 * Registers the test on the default EventBus around each test and collects every OpenUriAction
 * posted. It then feeds MultiTypeHandler JSON payloads under different callback types. Links are
 * read from data.uri. The two text links with a callback type are expected in call order, and a
 * numeric uri or a null type adds nothing.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import actions.OpenUriAction;

import app.push.MultiTypeHandler;

import com.pelteno.insider.InsiderCallbackType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 14.1: a push whose payload carries a link asks the home screen to open that link. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushLinkTest {
    private final List<OpenUriAction> opened = new ArrayList<>();

    @Subscribe
    public void onEvent(OpenUriAction action) {
        opened.add(action);
    }

    @Before
    public void listen() {
        // The default bus is process-wide, so registration is tied to this test's lifetime.
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        // Without this, the default bus would keep this instance and deliver later posts to it.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void openedPushPostsItsLink() throws Exception {
        MultiTypeHandler handler = new MultiTypeHandler(21);
        handler.doAction(new JSONObject("{\"data\":{\"uri\":\"belrator://product/123\"}}"), InsiderCallbackType.NOTIFICATION_OPEN);
        // A store custom action opens its link just as a notification open does.
        handler.doAction(new JSONObject("{\"data\":{\"uri\":\"belrator://category/9\"}}"), InsiderCallbackType.TEMP_STORE_CUSTOM_ACTION);
        // A payload without a text link, and a callback without a type, open nothing.
        handler.doAction(new JSONObject("{\"data\":{\"uri\":5}}"), InsiderCallbackType.NOTIFICATION_OPEN);
        handler.doAction(new JSONObject("{\"data\":{\"uri\":\"belrator://x\"}}"), null);
        assertEquals(2, opened.size());
        assertEquals("belrator://product/123", opened.get(0).getUri().toString());
        assertEquals("belrator://category/9", opened.get(1).getUri().toString());
    }
}
