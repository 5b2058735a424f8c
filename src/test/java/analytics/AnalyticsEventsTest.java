/*
 * Drives AnalyticsEvents' Firebase and Facebook logging under Robolectric and checks event names
 * and parameter bundles. After each call, the test reads back the newest event the logger
 * recorded. The country code is written into preferences and the user id into ConfigHelper before
 * the screen-view calls, since those parameters come from there. The recorded lists are never
 * cleared, so each check reads only the newest entry rather than counting events.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import app.analytics.AnalyticsEvents;

import com.belrator.android.network.model.product.Product;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import config.ConfigHelper;

import facebook.FacebookAnalyticsWrapper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 14.3 and its rules: which Firebase events the screens' calls send, with which parameters. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnalyticsEventsTest {
    /**
     * The Robolectric application whose shared preferences and ConfigHelper state the events read.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Newest Firebase event; if nothing was logged, get(-1) throws and the test fails there.
     */
    private static FirebaseAnalytics.Logged last() {
        List<FirebaseAnalytics.Logged> logged = FirebaseAnalytics.getInstance(null).logged;
        return logged.get(logged.size() - 1);
    }

    @Test
    public void screenViewReachesFirebaseWithTheScreenAndUser() {
        // RO stored here is expected back as countryCode.
        context.getSharedPreferences("", Context.MODE_PRIVATE).edit().putString("DEFAULT_COUNTRY_ISO_CODE", "RO").commit();
        ConfigHelper.setUserId(context, "42");
        // The class name BasketFragment maps to screen_name Basket, and the non-empty user id 42
        // makes login_status true.
        AnalyticsEvents.logScreenView(context, "BasketFragment");
        FirebaseAnalytics.Logged event = last();
        assertEquals("screen_view", event.name);
        assertEquals("Basket", event.params.getString("screen_name"));
        assertEquals("BasketFragment", event.params.getString("screen_class"));
        assertTrue(event.params.getBoolean("login_status"));
        assertEquals("42", event.params.getString("user_id"));
        assertEquals("RO", event.params.getString("countryCode"));
        assertEquals("PROD", event.params.getString("environment"));
    }

    @Test
    public void unknownScreenAndGuestAreSentEmptyAndLoggedOut() {
        // The stored text null must come out as an empty countryCode, not as the word itself.
        context.getSharedPreferences("", Context.MODE_PRIVATE).edit().putString("DEFAULT_COUNTRY_ISO_CODE", "null").commit();
        ConfigHelper.setUserId(context, "");
        // A class name with no mapping still sends screen_name, as an empty value rather than a
        // missing key.
        AnalyticsEvents.logScreenView(context, "SomeNewFragment");
        Bundle params = last().params;
        assertEquals("", params.getString("screen_name"));
        assertFalse(params.getBoolean("login_status"));
        assertEquals("", params.getString("countryCode"));
    }

    @Test
    public void itemListCarriesEachProductsCategoryPathAndVariant() {
        // Outlet true puts Outlet first in the category path, followed by productGroup and
        // categoryName. The model code with a leading space is expected to give the variant ABC,
        // and price is taken from originalPrice.
        Product outlet = new Gson().fromJson("{modelCode:' ABC123',title:'Dress',outlet:true,productGroup:'Women',"
                + "categoryName:'Dresses',originalPrice:49.9}", Product.class);
        // With no modelCode, item_id comes from productCode. With no productGroup, the path skips
        // that segment, giving Inlet / Shirts, and a missing price is sent as 0.0.
        Product inlet = new Gson().fromJson("{productCode:'XY',categoryName:'Shirts'}", Product.class);
        // With no list name given, item_list_name must be absent rather than sent empty.
        AnalyticsEvents.logViewItemList(context, "", List.of(outlet, inlet));
        FirebaseAnalytics.Logged event = last();
        assertEquals("view_item_list", event.name);
        assertFalse(event.params.containsKey("item_list_name"));
        Bundle first = (Bundle) event.params.getParcelableArray("items")[0];
        assertEquals("Outlet / Women / Dresses", first.getString("item_category"));
        assertEquals("ABC", first.getString("item_variant"));
        assertEquals(49.9, first.getDouble("price"), 0);
        Bundle second = (Bundle) event.params.getParcelableArray("items")[1];
        assertEquals("XY", second.getString("item_id"));
        assertEquals("Inlet / Shirts", second.getString("item_category"));
        assertEquals(0.0, second.getDouble("price"), 0);
    }

    @Test
    public void promotionsAreNamedByTheirPlace() {
        // A Story promotion at position 0 gets the id Story Banner - 1 and location_id 1, while
        // promotion_pos stays 0. Its name is a fixed text rather than the first argument.
        AnalyticsEvents.logViewPromotion(context, "Outlet", "Story", 0, "spring");
        Bundle story = last().params;
        assertEquals("Story Banner - 1", story.getString("promotion_id"));
        assertEquals("Öne Çıkanlar", story.getString("promotion_name"));
        assertEquals("0", story.getString("promotion_pos"));
        assertEquals("1", story.getString("location_id"));
        // A Home promotion at position 2 gets the id Banner - 2 and uses the first argument,
        // Outlet, as its name; it also carries no items array.
        AnalyticsEvents.logViewPromotion(context, "Outlet", "Home", 2, "spring");
        Bundle home = last().params;
        assertEquals("Banner - 2", home.getString("promotion_id"));
        assertEquals("Outlet", home.getString("promotion_name"));
        assertNull(home.getParcelableArray("items"));
    }

    @Test
    public void facebookAddToCartCarriesTheProductAndValue() {
        // logAddToCartFb is static and logs through this static field, so it must be set first.
        // The assignment outlives the test.
        AnalyticsEvents.facebookLogger = new FacebookAnalyticsWrapper(context);
        AnalyticsEvents.logAddToCartFb("RON", "M1", 99.5);
        // Newest event in AppEventsLogger's static list. The amount goes into valueToSum, and
        // currency and product id go into the parameters.
        AppEventsLogger.Logged event = AppEventsLogger.logged.get(AppEventsLogger.logged.size() - 1);
        assertEquals("fb_mobile_add_to_cart", event.name);
        assertEquals(99.5, event.valueToSum, 0);
        assertEquals("RON", event.params.getString("fb_currency"));
        assertEquals("M1", event.params.getString("fb_content_id"));
        assertEquals("product", event.params.getString("fb_content_type"));
    }
}
