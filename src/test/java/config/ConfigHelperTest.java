/*
 * Checks, under Robolectric with a bare Application, that ConfigHelper reads and writes the same
 * shared preferences that the network layer and screens use: the base URL and country id,
 * favourites kept as a JSON array, feature switches parsed from a stored JSON object, and the
 * server's config stored whole and read back with its nested page settings. Robolectric gives each
 * test fresh preferences, so the asserts before the first write check what the helpers answer when
 * nothing is stored.
 */
package config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.belrator.android.network.entity.GetConfigEntity;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import util.ViewUtils;

/** The stored config is shared with screens that read and write the preferences file "" directly. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigHelperTest {
    /**
     * Robolectric's application context; every helper call and every direct preference read in
     * these tests goes through it.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void baseUrlAndCountryAreWhereTheNetworkLayerAndScreensReadThem() {
        // With nothing stored, the country id falls back to "1".
        assertEquals("1", ConfigHelper.getCountryId(context));
        ConfigHelper.saveBaseUrl(context, "http://127.0.0.1:8080/");
        ConfigHelper.putString(context, "DEFAULT_COUNTRY_ID", "8");
        // Read straight from the preferences file, so saveBaseUrl must write under the
        // SERVICE_BASE_URL key of that file.
        assertEquals("http://127.0.0.1:8080/", context.getSharedPreferences("", 0).getString("SERVICE_BASE_URL", null));
        assertEquals("8", ConfigHelper.getCountryId(context));
    }

    @Test
    public void favouritesWrittenAsJsonByTheFavouriteScreenAreReadBack() {
        assertFalse(ConfigHelper.hasStoredFavorites(context));
        assertTrue(ConfigHelper.getFavoriteIds(context).isEmpty());
        // Written as raw JSON, bypassing ConfigHelper, as another screen does; it must still count
        // as stored and parse into the list 5, 9.
        context.getSharedPreferences("", 0).edit().putString("OPTION_ID_FAV", "[5,9]").apply();
        assertTrue(ConfigHelper.hasStoredFavorites(context));
        assertEquals(Arrays.asList(5, 9), ConfigHelper.getFavoriteIds(context));
    }

    @Test
    public void featureSwitchesFollowTheStoredApplicationHandler() {
        // With no APPLICATION_HANDLER stored, a switch counts as off.
        assertFalse(ViewUtils.isEnabled(context, "SEARCHACTIVE"));
        ConfigHelper.putString(context, "APPLICATION_HANDLER", "{\"SEARCHACTIVE\":true,\"EVAM\":false}");
        assertTrue(ViewUtils.isEnabled(context, "SEARCHACTIVE"));
        // EVAM is present but false and stays off, so isEnabled goes by the stored value, not by
        // whether the key exists.
        assertFalse(ViewUtils.isEnabled(context, "EVAM"));
    }

    @Test
    public void configFromTheServerIsKeptAndReadBackWithItsPageSettings() {
        // A config that was never saved reads back as null.
        assertNull(ConfigHelper.getConfig(context, null));
        GetConfigEntity config = new Gson().fromJson(
                "{\"currency\":\"RON\",\"pageSettings\":{\"addressPage\":{\"baseType\":\"DISTRICT_BASE\"}}}",
                GetConfigEntity.class);
        ConfigHelper.saveConfig(context, config);
        assertEquals("RON", ConfigHelper.getConfig(context).getCurrency());
        // The nested page settings come back from the same saved config that gave the currency.
        assertEquals("DISTRICT_BASE", ConfigHelper.getPageSettings(context).getAddressPage().getBaseType());
    }
}
