/*
 * Reads and writes the app's settings through static methods over one private SharedPreferences
 * file, which preferences() opens by name on each call. Strings, ints, booleans and longs are
 * stored as they are. The config, store, favourites, prices, environment and campaign choices go
 * through Gson as JSON text. Writes use apply, so a read of the same key right after the call
 * already sees the new value. Sign-in through saveCustomer and sign-out through setUserId with an
 * empty id decide what getLoginStatus answers.
 */
package config;


import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.belrator.android.network.data.PreferencesHelper;
import com.belrator.android.network.entity.GetConfigEntity;
import com.belrator.android.network.model.login.Customer;
import com.belrator.android.network.entity.PageSettings;
import com.belrator.android.util.PrefUtil$getConfig$type$1;
import com.belrator.android.util.PrefUtil$getOptionList$type$1;
import com.belrator.android.util.PrefUtil$setConfig$1$type$1;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * The app's stored settings: config, user, culture, country and base URL, all kept in the app's
 * shared preferences file "" that other screens also read directly.
 */
public final class ConfigHelper {
    public static final String PREFERENCES = "";

    /**
     * Keys under which values sit in the file; other code reads the same keys, so renaming one
     * strands the value already stored under it.
     */
    public static final String KEY_COUNTRY_ID = "DEFAULT_COUNTRY_ID";
    public static final String KEY_REGION_ID = "DEFAULT_REGION_ID";
    public static final String KEY_COUNTRY_CODE = "DEFAULT_COUNTRY_CODE";
    public static final String KEY_LANGUAGE_NAME = "DEFAULT_LANGUAGE_NAME";
    public static final String KEY_LANGUAGE_TEXT = "DEFAULT_LANGUAGE_TEXT";
    public static final String KEY_CULTURE = "CULTURE";
    public static final String KEY_BASE_URL = "SERVICE_BASE_URL";
    public static final String KEY_LOCALE = "APP_LOCALE";
    public static final String KEY_CUSTOMER_ID = "CUSTOMER_ID";
    public static final String KEY_GUEST_CUSTOMER_ID = "GUEST_CUSTOMER_ID";
    public static final String KEY_GUID = "GUID";
    public static final String KEY_CLIENT_TOKEN = "CLIENT_TOKEN";
    public static final String KEY_SESSION_ID = "SESSION_ID";
    public static final String KEY_GUEST_SESSION_ID = "GUEST_SESSION_ID";
    public static final String KEY_SESSION_TOKEN = "SESSION_TOKEN";
    public static final String KEY_TOKEN_EXPIRE_TIME = "TOKEN_EXPIRE_TIME";
    public static final String KEY_FIRST_NAME = "CUSTOMER_FIRST_NAME";
    public static final String KEY_LAST_NAME = "CUSTOMER_LAST_NAME";
    public static final String KEY_EMAIL = "CUSTOMER_EMAIL";
    public static final String KEY_PHONE = "CUSTOMER_PHONE";
    public static final String KEY_FAVORITES = "OPTION_ID_FAV";
    public static final String KEY_MIN_PRICE = "MIN_PRICE";
    public static final String KEY_MAX_PRICE = "MAX_PRICE";
    public static final String KEY_SEGMENT = "SELECTED_SEGMENT";
    public static final String KEY_ENVIRONMENT = "ENVIRONMENT";
    public static final String KEY_PUSH_TOKEN = "PUSH_TOKEN";
    public static final String KEY_LAST_UPDATE_TIME = "LAST_UPDATE_TIME";
    public static final String KEY_REFERRER = "REFERRER";
    public static final String KEY_INSTALL_ID = "INSTALL_ID";
    public static final String KEY_SEARCH_SETTING = "SEARCH_SETTING";
    public static final String KEY_RETURN_TYPE = "RETURN_TYPE";
    public static final String KEY_FAVORITE_PAGING = "FAVORITE_PAGING";
    public static final String KEY_CRM_FORM = "CRM_FORM";
    public static final String KEY_CONFIG = "CONFIG";
    public static final String KEY_CAMPAIGN_CHOICES = "INTERESTED_CAMPAIGN_CHOICES";

    /** Values chosen on the country and language screens before they are stored. */
    public static String culture;
    /**
     * Like culture, these live only in memory for the process and start out null; nothing here
     * writes them to preferences.
     */
    public static String regionId;
    public static String countryId;
    public static String deviceId;
    public static String installId;

    private ConfigHelper() {
    }

    private static SharedPreferences preferences(Context context) {
        // MODE_PRIVATE keeps the file to this app; the platform returns the same SharedPreferences
        // object for the same name, so a value written with apply is visible to the next read at
        // once.
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    // The config the server sent at start, kept as JSON

    public static void saveConfig(Context context, GetConfigEntity config) {
        // A null config stores null under the key, which SharedPreferences treats as removing it,
        // so getConfig then answers its default.
        putString(context, KEY_CONFIG, config == null ? null : new Gson().toJson(config, new PrefUtil$setConfig$1$type$1().getType()));
    }

    /** The stored config, else defaultConfig (null before the first config arrived). */
    public static GetConfigEntity getConfig(Context context, GetConfigEntity defaultConfig) {
        // A missing key reads as "" here, so an empty entry and an absent one both fall back to
        // defaultConfig.
        String json = getString(context, KEY_CONFIG, "");
        if (json == null || json.isEmpty()) {
            return defaultConfig;
        }
        // The type token gives Gson the full generic type to build; text that is not valid JSON
        // for it makes Gson throw JsonSyntaxException.
        return new Gson().fromJson(json, new PrefUtil$getConfig$type$1().getType());
    }

    public static GetConfigEntity getConfig(Context context) {
        return getConfig(context, null);
    }

    /** The stored config's page settings; null without a config. */
    public static PageSettings getPageSettings(Context context) {
        GetConfigEntity config = getConfig(context, null);
        return config != null ? config.getPageSettings() : null;
    }

    // The store picked for collect-in-store or fast delivery (BaseShoppingFragment.selectStore
    // keeps it as JSON)

    public static com.belrator.android.network.model.warehouse.Store getStore(Context context) {
        // An absent or empty entry gives null; otherwise Gson rebuilds the store from its JSON.
        String json = getString(context, "INSERT_STORE", null);
        return json == null || json.isEmpty() ? null
                : new Gson().fromJson(json, new com.belrator.android.util.PrefUtil$getStore$type$1().getType());
    }

    // Plain values

    public static String getString(Context context, String key, String defaultValue) {
        // Answers defaultValue only when the key is absent; a key stored with another type throws
        // ClassCastException.
        return preferences(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply writes to disk in the background and reports no failure, so callers cannot tell
        // whether the write reached disk.
        preferences(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return preferences(context).getBoolean(key, defaultValue);
    }

    public static void putValue(Context context, String key, int value) {
        // Stores an int, so the key must be read back with getInt; getString on it throws
        // ClassCastException.
        preferences(context).edit().putInt(key, value).apply();
    }

    // Country, region, culture and base URL

    public static String getCountryId(Context context) {
        return getString(context, KEY_COUNTRY_ID, "1");
    }

    public static String getCountryCode(Context context) {
        return getString(context, KEY_COUNTRY_CODE, "");
    }

    public static void saveCountryCode(Context context, String countryCode) {
        putString(context, KEY_COUNTRY_CODE, countryCode);
    }

    public static String getCulture(Context context) {
        return getString(context, KEY_CULTURE, "tr-TR");
    }

    public static void saveCulture(Context context, String culture) {
        putString(context, KEY_CULTURE, culture);
    }

    public static void saveLanguageName(Context context, String languageName) {
        putString(context, KEY_LANGUAGE_NAME, languageName);
    }

    public static void saveLanguageText(Context context, String languageText) {
        putString(context, KEY_LANGUAGE_TEXT, languageText);
    }

    /** The server the app talks to; read back by the network layer under the same key. */
    public static void saveBaseUrl(Context context, String baseUrl) {
        putString(context, KEY_BASE_URL, baseUrl);
    }

    public static void saveLocale(Context context, Locale locale) {
        // toLanguageTag gives a BCP 47 tag that Locale.forLanguageTag reads back in getLocale,
        // e.g. Serbian in Serbia is stored as sr-RS.
        putString(context, KEY_LOCALE, locale.toLanguageTag());
    }

    /** The stored locale, else the given fallback. */
    public static Locale getLocale(Context context, Locale fallback) {
        String tag = getString(context, KEY_LOCALE, null);
        // An empty tag also falls back, because forLanguageTag would turn it into an empty locale.
        return tag == null || tag.isEmpty() ? fallback : Locale.forLanguageTag(tag);
    }

    /** Stores the chosen environment's key as JSON, the form getEnvironment reads an Environment from. */
    public static void saveEnvironment(Context context, String environmentKey) {
        // Gson writes the key as a quoted JSON string, e.g. abc is stored as "abc" with the
        // quotes.
        putString(context, KEY_ENVIRONMENT, new Gson().toJson(environmentKey));
    }

    // Customer and session

    /**
     * Keeps the logged-in customer: id, names, e-mail, whether the phone number is validated and
     * the campaign choices; the phone goes to preferences when given, else here.
     */
    public static void saveCustomer(Context context, Customer customer, PreferencesHelper preferences) {
        // A missing id is stored as 0, which getLoginStatus treats as signed out.
        Long customerId = customer.getCustomerId();
        setCustomerId(context, customerId != null ? customerId : 0L);
        setFirstName(context, customer.getFirstName());
        setLastName(context, customer.getLastName());
        setUserEmail(context, customer.getEmail());
        // One editor carries both values, so they are applied together; a null phone-validation
        // flag stores false, and null campaign choices store the JSON text null.
        preferences(context).edit()
                .putBoolean("SharedPrefsHasValidatedPhoneNumber", Boolean.TRUE.equals(customer.getHasValidatedPhoneNumber()))
                .putString(KEY_CAMPAIGN_CHOICES, new Gson().toJson(customer.getInterestedCampaignChoices()))
                .apply();
        // A null phone becomes "", so neither target receives null; the area code is passed on
        // unchanged.
        String phone = customer.getPhoneNumber() != null ? customer.getPhoneNumber() : "";
        if (preferences != null) {
            preferences.setCustomerPhoneNumber(phone);
            preferences.setCustomerPhoneAreaCode(customer.getPhoneAreaCode());
        } else {
            // Without a PreferencesHelper the phone goes under KEY_PHONE, where getPhone reads it,
            // and the area code is not kept.
            setUserPhone(context, phone);
        }
    }

    public static @androidx.annotation.Nullable String getCustomerId(Context context) {
        return getString(context, KEY_CUSTOMER_ID, null);
    }

    public static void setCustomerId(Context context, long customerId) {
        // String.valueOf stores the long as text, e.g. 1234 as "1234", which getCustomerId and
        // getUserId read back.
        putString(context, KEY_CUSTOMER_ID, String.valueOf(customerId));
    }

    public static String getGuestCustomerId(Context context) {
        return getString(context, KEY_GUEST_CUSTOMER_ID, null);
    }

    public static String getGuid(Context context) {
        return getString(context, KEY_GUID, null);
    }

    public static String getClientToken(Context context) {
        return getString(context, KEY_CLIENT_TOKEN, null);
    }

    /** The signed-in customer's id (setCustomerId), "" when signed out. */
    public static String getUserId(Context context) {
        // Same key as getCustomerId, but gives "" instead of null when the id is absent.
        return getString(context, KEY_CUSTOMER_ID, "");
    }

    /** Signing out passes "": the customer id is removed, so getCustomerId answers null. */
    public static void setUserId(Context context, String userId) {
        // userId must not be null, since isEmpty is called on it first.
        if (userId.isEmpty()) preferences(context).edit().remove(KEY_CUSTOMER_ID).apply(); else putString(context, KEY_CUSTOMER_ID, userId);
    }

    public static String getSessionId(Context context) {
        return getString(context, KEY_SESSION_ID, "");
    }

    public static void setSessionId(Context context, String sessionId) {
        putString(context, KEY_SESSION_ID, sessionId);
    }

    public static String getGuestSessionId(Context context) {
        return getString(context, KEY_GUEST_SESSION_ID, "");
    }

    public static void setGuestSessionId(Context context, String guestSessionId) {
        putString(context, KEY_GUEST_SESSION_ID, guestSessionId);
    }

    public static String getSessionToken(Context context) {
        return getString(context, KEY_SESSION_TOKEN, "");
    }

    public static void setSessionToken(Context context, String token) {
        putString(context, KEY_SESSION_TOKEN, token);
    }

    public static void setTokenExpireTime(Context context, long time) {
        // Stored as a long, so it must be read back with getLong, not getString.
        preferences(context).edit().putLong(KEY_TOKEN_EXPIRE_TIME, time).apply();
    }

    public static void setLastUpdateTime(Context context, long time) {
        preferences(context).edit().putLong(KEY_LAST_UPDATE_TIME, time).apply();
    }

    public static String getFirstName(Context context) {
        return getString(context, KEY_FIRST_NAME, "");
    }

    public static void setFirstName(Context context, String firstName) {
        putString(context, KEY_FIRST_NAME, firstName);
    }

    public static String getLastName(Context context) {
        return getString(context, KEY_LAST_NAME, "");
    }

    public static void setLastName(Context context, String lastName) {
        putString(context, KEY_LAST_NAME, lastName);
    }

    public static String getEmail(Context context) {
        return getString(context, KEY_EMAIL, "");
    }

    public static void setUserEmail(Context context, String email) {
        putString(context, KEY_EMAIL, email);
    }

    public static String getPhone(Context context) {
        return getString(context, KEY_PHONE, "");
    }

    public static void setUserPhone(Context context, String phone) {
        putString(context, KEY_PHONE, phone);
    }

    public static void setPushToken(Context context, String pushToken) {
        putString(context, KEY_PUSH_TOKEN, pushToken);
    }

    public static String getReferrer(Context context) {
        return getString(context, KEY_REFERRER, "");
    }

    /** "1" while a customer is signed in: sign-in keeps the customer's id (setCustomerId), else "0". */
    public static String getLoginStatus(Context context) {
        String customerId = getCustomerId(context);
        // Trace: no stored id or "" gives "0"; saveCustomer with a null id stores "0" and also
        // gives "0"; an id such as "42" gives "1".
        return customerId == null || customerId.isEmpty() || "0".equals(customerId) ? "0" : "1";
    }

    public static String getSearchSetting(Context context) {
        return getString(context, KEY_SEARCH_SETTING, "");
    }

    public static String getReturnType(Context context) {
        return getString(context, KEY_RETURN_TYPE, null);
    }

    public static String getFavoritePagingSetting(Context context) {
        return getString(context, KEY_FAVORITE_PAGING, "0");
    }

    public static String getCrmFormFlag(Context context) {
        return getString(context, KEY_CRM_FORM, "0");
    }

    public static String getDeviceId(Context context) {
        // Read from the platform on each call; nothing is stored under any key.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** A random id made on the first start and kept from then on. */
    public static String getInstallId(Context context) {
        String id = getString(context, KEY_INSTALL_ID, null);
        // Only a missing key makes a new UUID; once it is written, later calls return the same id,
        // and a stored empty value is returned as it is.
        if (id == null) {
            id = UUID.randomUUID().toString();
            putString(context, KEY_INSTALL_ID, id);
        }
        return id;
    }

    // Favourites: the option ids, a JSON list

    public static List<Integer> getFavoriteIds(Context context) {
        String json = getString(context, KEY_FAVORITES, "");
        // Missing, empty or JSON null all end as an empty ArrayList, so callers never get null.
        // Each call builds a fresh list, so changes to it only last through saveFavoriteIds.
        List<Integer> ids = json == null || json.isEmpty() ? null
                : new Gson().fromJson(json, new PrefUtil$getOptionList$type$1().getType());
        return ids != null ? ids : new ArrayList<>();
    }

    public static void saveFavoriteIds(Context context, List<Integer> ids) {
        // A null list is written as the text null, which getFavoriteIds reads back as an empty
        // list.
        putString(context, KEY_FAVORITES, new Gson().toJson(ids));
    }

    /** True once a favourite list was stored here, so a toggle can be decided locally. */
    public static boolean hasStoredFavorites(Context context) {
        // contains is also true for a stored empty list: saveFavoriteIds with no ids stores "[]",
        // and this answers true.
        return preferences(context).contains(KEY_FAVORITES);
    }

    // Filters and category screens

    public static void saveMinPrice(Context context, Integer price) {
        // Gson writes the Integer as JSON text, e.g. 250 as "250" and null as "null".
        putString(context, KEY_MIN_PRICE, new Gson().toJson(price));
    }

    public static void saveMaxPrice(Context context, Integer price) {
        putString(context, KEY_MAX_PRICE, new Gson().toJson(price));
    }

    public static void setSegmentPosition(Context context, int position) {
        // Stored as an int, so it must be read with getInt, not getString.
        putValue(context, KEY_SEGMENT, position);
    }

    /** A check sum of a text: the sum of its character codes. */
    public static int checksum(String text) {
        // Each char adds its UTF-16 code unit value: "ab" gives 97 + 98 = 195 and "" gives 0. The
        // int sum wraps past Integer.MAX_VALUE on very long texts, and a null text throws
        // NullPointerException.
        int sum = 0;
        for (int i = 0; i < text.length(); i++) {
            sum += text.charAt(i);
        }
        return sum;
    }
}
