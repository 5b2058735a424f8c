package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import config.ConfigHelper;

/**
 * The home screen's store row and delivery rows follow what the delivery-mode screens stored: the
 * picked store (kept as JSON under INSERT_STORE by BaseShoppingFragment.selectStore) and the
 * config's urgent mode.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeSettingsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void storeRowAndUrgentModeFollowWhatTheDeliveryScreensStored() {
        HomeSettings nothingStored = new HomeSettings(context);
        assertEquals("", nothingStored.getUrl());
        assertFalse(nothingStored.getBlocked());

        context.getSharedPreferences("", Context.MODE_PRIVATE).edit()
                .putString("INSERT_STORE", "{\"name\":\"Cluj Iulius\",\"warehouseGroupId\":2}").apply();
        ConfigHelper.putString(context, ConfigHelper.KEY_CONFIG, "{\"urgentMode\":true}");
        HomeSettings picked = new HomeSettings(context);
        assertEquals("Cluj Iulius", picked.getUrl());
        assertTrue(picked.getBlocked());
    }
}
