/*
 * Sends the install-referrer broadcast with a UTM referrer extra and runs the main looper so the
 * receiver the manifest registers handles it. It then checks that ReferrerReceiver.getReferrer
 * returns the same text.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.pelteno.insider.analytics.ReferrerReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 14.2: the install-referrer broadcast reaches the receiver the manifest registers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReferrerReceiverTest {
    @Test
    public void installReferrerBroadcastIsRecorded() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", "utm_source=push&utm_campaign=spring"));
        // Robolectric delivers the broadcast on the main looper; without idling, the referrer
        // would be read before the receiver ran.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("utm_source=push&utm_campaign=spring", ReferrerReceiver.getReferrer(app));
    }
}
