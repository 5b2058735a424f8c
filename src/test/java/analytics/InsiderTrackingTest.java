/*
 * Logs a customer into InsiderTracking and inspects Insider.Instance's current user. Then it tags
 * wishlist events and reads the newest entry of taggedEvents. Customer and Product are built from
 * JSON with unquoted keys and single quotes, which Gson's fromJson accepts, so each case sets only
 * the fields it checks. The opt-in test logs in three times in a row, so each later step shows
 * what a new login keeps or clears.
 */
package analytics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.insider.InsiderTracking;

import com.belrator.android.network.model.login.Customer;
import com.belrator.android.network.model.product.Product;
import com.google.gson.Gson;
import com.pelteno.insider.Insider;
import com.pelteno.insider.InsiderEvent;
import com.pelteno.insider.InsiderUser;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 14.4 and the Insider rules it rests on: the user's identity, opt-ins and wishlist prices. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InsiderTrackingTest {
    /**
     * Missing fields are left at their defaults by Gson.
     */
    private static <T> T json(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    /**
     * The choices text is spliced in after cultureCode, so it must begin with a comma or be empty.
     */
    private static InsiderUser loginWith(String choices) {
        InsiderTracking.INSTANCE.loginInsiderUser(json("{customerId:42,email:'ana@example.ro',phoneAreaCode:'532',"
                + "phoneNumber:'1234567',firstName:'Ana',lastName:'Pop',dateOfBirth:'05 / 03 / 1990',"
                + "cultureCode:'ro-RO'" + choices + "}", Customer.class));
        return Insider.Instance.getCurrentUser();
    }

    @Test
    public void loginIdentifiesTheCustomerWithTheirProfile() throws Exception {
        InsiderUser user = loginWith(",interestedCampaignChoices:[{key:'1',selected:true},{key:'2',selected:false}]");
        assertEquals("42", user.identifiers.userId);
        assertEquals("ana@example.ro", user.identifiers.email);
        // Area code 532 followed by number 1234567 gives 5321234567.
        assertEquals("5321234567", user.identifiers.phoneNumber);
        assertEquals("Ana", user.name);
        assertEquals("Pop", user.surname);
        // The date of birth 05 / 03 / 1990 is read day first, as 5 March 1990.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse("1990-03-05"), user.birthday);
        assertEquals("ro-RO", user.customAttributes.get("notification_language"));
        // Choice key 1 selected sets the email opt-in; key 2 unselected leaves SMS off.
        assertTrue(user.emailOptin);
        assertFalse(user.smsOptin);
    }

    @Test
    public void optInsFollowTheCampaignChoices() {
        // Key 2 alone selected turns SMS on and email off.
        InsiderUser user = loginWith(",interestedCampaignChoices:[{key:'2',selected:true}]");
        assertFalse(user.emailOptin);
        assertTrue(user.smsOptin);
        // A single unselected choice leaves both as they were.
        user = loginWith(",interestedCampaignChoices:[{key:'1',selected:false}]");
        assertFalse(user.emailOptin);
        assertTrue(user.smsOptin);
        // No list clears both.
        user = loginWith("");
        assertFalse(user.emailOptin);
        assertFalse(user.smsOptin);
    }

    @Test
    public void wishlistEventTakesThePositiveOldPriceAndAPositiveCampaignPrice() {
        List<InsiderEvent> events = Insider.Instance.taggedEvents;
        // Old price 100, price 80, a discounted price of 70, and stockAvailable false.
        InsiderTracking.tagWishlistAdded(json("{optionId:7,modelCode:'M1',title:'Shirt',originalOldPrice:100.0,"
                + "originalPrice:80.0,productGroup:'Men',categoryName:'Shirts',stockAvailable:false,"
                + "discountInfo:{discountedPriceActual:70.0}}", Product.class));
        InsiderEvent added = events.get(events.size() - 1);
        assertEquals("item_added_to_wishlist", added.name);
        // unit_price takes the old price and unit_sale_price the current one. stockAvailable false
        // gives stock 0, and taxonomy is productGroup then categoryName.
        assertEquals(100.0, added.parameters.get("unit_price"));
        assertEquals(80.0, added.parameters.get("unit_sale_price"));
        assertEquals(70.0, added.parameters.get("campaign_price"));
        assertEquals(0, added.parameters.get("stock"));
        assertArrayEquals(new String[] {"Men", "Shirts"}, (String[]) added.parameters.get("taxonomy"));

        // An old price of 0 makes unit_price fall back to the price, 80. A discounted price of 0
        // drops campaign_price, and with stockAvailable absent, stock comes out 1.
        InsiderTracking.tagWishlistRemoved(json("{optionId:7,modelCode:'M1',originalOldPrice:0.0,originalPrice:80.0,"
                + "discountInfo:{discountedPriceActual:0.0}}", Product.class));
        InsiderEvent removed = events.get(events.size() - 1);
        assertEquals("item_removed_from_wishlist", removed.name);
        assertEquals(80.0, removed.parameters.get("unit_price"));
        assertEquals(1, removed.parameters.get("stock"));
        assertFalse(removed.parameters.containsKey("campaign_price"));
    }
}
