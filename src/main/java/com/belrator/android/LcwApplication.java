/*
 * Sets up process-wide services and shared state for the app. onCreate resolves the dependency
 * entry point and starts the tracking and messaging SDKs. It then loads region, device and install
 * ids into ConfigHelper and clears the stored session when the user is flagged as not registered.
 * After that it runs a one-time key store and init vector setup, applies Facebook SDK settings,
 * and registers the application as a process lifecycle observer. From then on, each process-level
 * ON_STOP calls onBackground, which may send an AppBackground event, while the public static
 * fields serve as mutable app-wide state any class can read or write.
 */
package com.belrator.android;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import util.ViewUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.belrator.android.network.ApiService;
import com.belrator.android.network.entity.GetConfigEntity;
import com.belrator.android.network.model.evam.events.appstatus.AppBackgroundEventDataModel;
import com.belrator.android.ui.SplashActivity;
import com.pelteno.insider.Insider;

import di.AppComponentHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import app.base.ApplicationCImpl;
import app.base.InjectableApplication;

import app.common.CommonViewUtils;

import tracking.ActivityTracker;
import tracking.AdjustTracker;

import startup.AppInitializer;

import config.ConfigHelper;

import di.AppComponentProvider;

import evam.EvamEventManager;

import networkcallbacks.EvamEventRequest;

import fe.BytesCodec;

import app.core2.AesCrypto;

import sdk.SdkInitializer;

import app.push.MultiTypeHandler;

public class LcwApplication extends InjectableApplication implements LifecycleObserver {

    /**
     * Assigned in onCreate just after super.onCreate returns, so it stays null until then.
     */
    public static LcwApplication instance;
    /**
     * Read by BaseShoppingViewModel.fetchUrgentMessageEnabledStatus, which posts null while this
     * is still null.
     */
    public static GetConfigEntity configEntity;
    public static boolean isDeepLinkOpened;
    /**
     * Resolved from the application context at the very start of onCreate, before super.onCreate
     * runs.
     */
    public static AppComponentProvider entryPoint;
    public static int basketCount;
    public static int favoriteCount;
    public static int notificationCount;
    public static boolean isUserLoggedIn;
    public static boolean isSplashShown;
    public static int selectedTab = 1;
    public static String deepLink = "";
    public static boolean isFirstLaunch = true;
    public static boolean isAppOpened = true;
    public static String installSource = "Organic";
    public static String defaultAttribution = "Organic";
    public static String webToAppAttribution = "";
    public static int startedActivities;
    public static int stoppedActivities;
    public static int activityCount;
    public static int cartItemCount;
    public static int environmentIndex;
    public static int favoriteListId;
    public static int storeCount;
    public static String pushToken = "";
    public static String pushTokenWarehouseName = "";
    public static Object selectedWarehouse;
    public static boolean backOney;
    public static boolean isAnalyticsEnabled;
    public static boolean isCrashReportingEnabled;
    public static boolean isInForeground;
    public static boolean isInitialized;
    public static boolean isTrackingEnabled;
    public static boolean newStoreWarnEnabled;
    public static boolean newStoreWarnPending;
    public static boolean warehouseSelectionEnabled;

    /**
     * Boolean flag in the preferences file named by the empty string; it becomes true once mtfbwy
     * has finished its one-time key store and init vector setup.
     */
    public final String keyStorePrefKey = "KeyStorePrefKey";

    /**
     * Key under which mtfbwy stores the encoded init vector in that same preferences file.
     */
    public final String initVectorPrefKey = "InitVectorPrefKey";

    /**
     * Returns the application context rather than this instance; it is used for config and
     * feature-flag lookups.
     */
    public final Context getAppContext() {
        Context context = getApplicationContext();
        return context;
    }

    /**
     * Called through ProcessLifecycleOwner, so it fires when the whole app leaves the foreground,
     * not for each activity, and only after onCreate has added the observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onBackground() {
        final Context context = getAppContext();
        boolean evamActive;
        // A missing config and an isEvamActive value of null both count as inactive, because
        // Boolean.TRUE.equals only matches a real true.
        GetConfigEntity getConfigEntity = ConfigHelper.getConfig(context);
        if (getConfigEntity != null) {
            Boolean isActive = getConfigEntity.isEvamActive();
            evamActive = Boolean.TRUE.equals(isActive);
        } else {
            evamActive = false;
        }

        if (evamActive) {

            AppBackgroundEventDataModel eventDataModel = new AppBackgroundEventDataModel();
            eventDataModel.setEventName("AppBackground");
            String timeStamp;
            try {
                // ISO-8601 with milliseconds; the literal 'Z' is only correct because the next
                // line switches the formatter to UTC.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        Locale.getDefault());
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                timeStamp = dateFormat.format(Calendar.getInstance().getTime());
            } catch (Exception e) {
                timeStamp = Calendar.getInstance().getTime().toString();
            }
            eventDataModel.setEventTime(timeStamp);
            eventDataModel.setCustomerId(String.valueOf(ConfigHelper.getUserId(context)));
            // The device's Android ID is sent as the environment id, alongside the fixed
            // environment type "android".
            String androidId = CommonViewUtils.getAndroidId(context);
            eventDataModel.setEnvironmentId(androidId);
            eventDataModel.setCulture(ConfigHelper.culture);
            eventDataModel.setEnvironmentType("android");
            EvamEventManager eventManager = EvamEventManager.instance;
            // Second gate: besides the config's EVAM switch, the "EVAM" feature flag must also be
            // on, or nothing is sent.
            if (ViewUtils.isEnabled(context, "EVAM")) {
                // Fetched from the app component's provider each time the app goes to the
                // background.
                ApiService apiService =
                        (ApiService) ((ApplicationCImpl) AppComponentHolder.getAppComponent()).getApiServiceProvider().get();
                EvamEventRequest request = new EvamEventRequest(eventManager, apiService, eventDataModel, null);
                // Starts the request as a standalone coroutine on the default dispatcher. The
                // request is started and not awaited, so onBackground returns at once.
                kotlinx.coroutines.BuildersKt.launch(
                        kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getDefault()),
                        kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, request);
            }
        }
    }

    @Override
    public final void onCreate() {
        // The Hilt entry point and app component are obtained before super.onCreate, while
        // instance is set only after it.
        Context applicationContext = getApplicationContext();
        entryPoint = dagger.hilt.android.EntryPointAccessors.fromApplication(applicationContext, AppComponentProvider.class);
        AppComponentHolder.getAppComponent();
        super.onCreate();
        instance = this;
        // The literal always has a non-zero length, so only the "INSIDER" feature flag decides
        // whether Insider starts.
        if ("INSIDER_PARTNER_NAME".length() > 0) {
            if (ViewUtils.isEnabled(getAppContext(), "INSIDER")) {
                Insider insider;
                (insider = Insider.Instance).init(this, "INSIDER_PARTNER_NAME");
                insider.setSplashActivity(SplashActivity.class);
                insider.registerInsiderCallback(new MultiTypeHandler(21));
            }
        }
        AppInitializer.init(this, null);
        // The fixed string "prodRoGms" contains "prod", so this evaluates to "production" and
        // Adjust is configured for that environment.
        String environment = kotlin.text.StringsKt.contains("prodRoGms", "prod", false) ? "production" : "sandbox";
        String appToken = "ADJUST_APP_TOKEN";
        AdjustConfig config = new AdjustConfig(this, appToken, environment);
        Adjust.onCreate(config);
        // ActivityTracker then receives lifecycle callbacks for every activity the app creates.
        registerActivityLifecycleCallbacks(new ActivityTracker(this));

        // Runs SdkInitializer.init while holding the AdjustTracker class lock, so it cannot
        // overlap other code synchronized on that class.
        synchronized (AdjustTracker.class) {
            SdkInitializer.init(this);
        }

        // Falls back to region "1" when no DEFAULT_REGION_ID value has been stored.
        ConfigHelper.regionId = ConfigHelper.getString(this, "DEFAULT_REGION_ID", "1");
        ConfigHelper.deviceId = ConfigHelper.getDeviceId(this);
        ConfigHelper.installId = ConfigHelper.getInstallId(this);

        // Session cleanup runs before the crypto setup, and the lifecycle observer is added last,
        // so onBackground only runs after all startup work here is done.
        checkRegisterControl();
        mtfbwy();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Clears the stored session data when the user is marked as not registered.
     */
    private void checkRegisterControl() {
        // A missing marker reads as an empty string and leaves the session untouched; only the
        // exact value NOT_REGISTERED triggers the reset.
        String isUserRegistered = ConfigHelper.getString(this, "KLSJSDG", "");
        if ("NOT_REGISTERED".equals(isUserRegistered)) {
            ConfigHelper.setUserId(this, "");
            ConfigHelper.setLastUpdateTime(this, 0L);
            ConfigHelper.setSessionId(this, "");
            ConfigHelper.setGuestSessionId(this, "");
            ConfigHelper.setSessionToken(this, "");
            // Resetting the marker means the cleanup runs once each time the marker is set.
            ConfigHelper.putString(this, "KLSJSDG", "");
        }
    }

    /**
     * Creates the key store and the initial vector if they were not created before,
     * then applies the startup settings.
     */
    private void mtfbwy() {
        // The flag defaults to false, so setup runs on first start. It is written only at the end
        // of the try, so an exception anywhere before that leaves it false and the whole setup is
        // retried on the next start.
        if (!getSharedPreferences("", Context.MODE_PRIVATE).getBoolean(keyStorePrefKey, false)) {
            try {
                KeyStore keyStore;
                SecureRandom secureRandom = AesCrypto.secureRandom;
                // getFileStreamPath points to a file in the app's private files directory.
                File file = getFileStreamPath("KeyStoreShop");
                try {

                    // An empty key store of the platform default type is created and saved to that
                    // file. Any exception here is caught and ignored, and the key generation below
                    // still runs.
                    keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                    keyStore.load(null, null);
                    try (FileOutputStream fos = new FileOutputStream(file)) {
                        keyStore.store(fos, "KEYSTORE_PASSWORD".toCharArray());
                    }
                } catch (Exception e) {
                }

                AesCrypto.generateAndStoreKey(file);

                //create initial vector
                byte[] initVector = new byte[16];
                // The init vector bytes come from AesCrypto's shared SecureRandom, fetched above.
                secureRandom.nextBytes(initVector);
                // BytesCodec turns the raw bytes into text so they can be stored as a preference
                // string.
                String encodedInitVector =
                        new String(BytesCodec.encode(initVector), kotlin.text.Charsets.UTF_8);


                //write to prefs initial vector
                getSharedPreferences("", Context.MODE_PRIVATE).edit().putString(
                        initVectorPrefKey, encodedInitVector).apply();
                //write to prefs key store
                getSharedPreferences("", Context.MODE_PRIVATE).edit()
                        .putBoolean(keyStorePrefKey, true).apply();
            } catch (Exception e) {
            }
        }
        // Set to false on every start, outside the one-time block.
        getSharedPreferences("", Context.MODE_PRIVATE).edit().putBoolean("ASKLSFJSDLKF", false).apply();
        // Advertiser ID collection is turned off and automatic app event logging turned on before
        // activateApp is called.
        setOffStatus();
        setOnStatus();
        com.facebook.appevents.AppEventsLogger.activateApp((Application) com.facebook.FacebookSdk.getApplicationContext(),
                com.facebook.FacebookSdk.getApplicationId());
    }

    private void setOffStatus() {
        com.facebook.FacebookSdk.setAdvertiserIDCollectionEnabled(false);
    }

    private void setOnStatus() {
        com.facebook.FacebookSdk.setAutoLogAppEventsEnabled(true);
    }
}
