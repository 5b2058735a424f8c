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
import java.util.concurrent.atomic.AtomicBoolean;

import app.base.ApplicationCImpl;
import app.base.InjectableApplication;

import app.common.CommonViewUtils;

import app.analytics.AnalyticsEvents;

import tracking.ActivityTracker;
import tracking.AdjustTracker;

import w0.e0_2;

import startup.AppInitializer;

import config.ConfigHelper;

import di.AppComponentProvider;

import evam.EvamEventManager;

import networkcallbacks.EvamEventRequest;

import fe.BytesCodec;

import app.core2.AesCrypto;

import sdk.SdkInitializer;

import app.push.MultiTypeHandler;

/**
 * Holds process-wide app state in static fields and watches the process lifecycle to report when
 * the app goes to the background.
 */
public class LcwApplication extends InjectableApplication implements LifecycleObserver {

    public static LcwApplication instance;
    public static GetConfigEntity configEntity;
    public static boolean isDeepLinkOpened;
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

    public final String keyStorePrefKey = "KeyStorePrefKey";

    public final String initVectorPrefKey = "InitVectorPrefKey";

    public final Context getAppContext() {
        Context context = getApplicationContext();
        return context;
    }

    /**
     * Runs when the whole process stops, not per activity. Sends the AppBackground event only when
     * the stored config marks Evam as active and the "EVAM" feature is enabled.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onBackground() {
        final Context context = getAppContext();
        boolean evamActive;
        GetConfigEntity getConfigEntity = ConfigHelper.getConfigEntity(context);
        if (getConfigEntity != null) {
            Boolean isActive = getConfigEntity.isEvamActive();
            // A null flag counts as inactive.
            evamActive = Boolean.TRUE.equals(isActive);
        } else {
            evamActive = false;
        }

        if (evamActive) {

            AppBackgroundEventDataModel eventDataModel = new AppBackgroundEventDataModel();
            eventDataModel.setEventName("AppBackground");
            String timeStamp;
            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        Locale.getDefault());
                timeStamp = dateFormat.format(Calendar.getInstance().getTime());
            } catch (Exception e) {
                // If formatting fails, falls back to Date.toString() so the event still carries a
                // time.
                timeStamp = Calendar.getInstance().getTime().toString();
            }
            eventDataModel.setEventTime(timeStamp);
            eventDataModel.setCustomerId(String.valueOf(ConfigHelper.getUserId(context)));
            String androidId = CommonViewUtils.getAndroidId(context);
            eventDataModel.setEnvironmentId(androidId);
            eventDataModel.setCulture(ConfigHelper.culture);
            eventDataModel.setEnvironmentType("android");
            EvamEventManager eventManager = EvamEventManager.instance;
            // This is a second gate, checked in addition to the config flag.
            if (ViewUtils.isEnabled(context, "EVAM")) {
                ApiService apiService =
                        (ApiService) ((ApplicationCImpl) AppComponentHolder.getAppComponent()).apiServiceProvider.get();
                EvamEventRequest request = new EvamEventRequest(eventManager, apiService, eventDataModel, null);
                // Starts the request as a standalone coroutine, on the default dispatcher
                // unless the context already has an interceptor.
                wc.k_2 coroutineContext = yc.b.w(wc.l_2.a, wc.l_2.a, true);
                kotlinx.coroutines.scheduling.d_2 defaultDispatcher = ld.f0_2.a;
                if (coroutineContext != defaultDispatcher
                        && coroutineContext.get(AnalyticsEvents.interceptorKey) == null) {
                    coroutineContext = coroutineContext.plus(defaultDispatcher);
                }
                ld.a_2 coroutine = new ld.l1_2(coroutineContext, true);
                // The request is started and not awaited, so onBackground returns at once.
                coroutine.Q(1, coroutine, request);
            }
        }
    }

    @Override
    public final void onCreate() {
        Context applicationContext = getApplicationContext();
        // The entry point and app component are resolved before super.onCreate(), so both exist
        // when the superclass startup runs.
        entryPoint = (AppComponentProvider) yd.l_2.j(applicationContext, AppComponentProvider.class);
        AppComponentHolder.getAppComponent();
        super.onCreate();
        // This is set only after super.onCreate(), so code run from the superclass sees the
        // previous value.
        instance = this;
        // Insider starts only when the partner name is non-empty and the "INSIDER" feature is
        // enabled.
        if ("INSIDER_PARTNER_NAME".length() > 0) {
            if (ViewUtils.isEnabled(getAppContext(), "INSIDER")) {
                Insider insider;
                (insider = Insider.Instance).init(this, "INSIDER_PARTNER_NAME");
                insider.setSplashActivity(SplashActivity.class);
                insider.registerInsiderCallback(new MultiTypeHandler(21));
            }
        }
        AppInitializer.init(this, null);
        String environment = kd.l_2.K("prodRoGms", "prod", false) ? "production" : "sandbox";
        String appToken = "ADJUST_APP_TOKEN";
        AdjustConfig config = new AdjustConfig(this, appToken, environment);
        Adjust.onCreate(config);
        registerActivityLifecycleCallbacks(new ActivityTracker(this));

        // Holding the AdjustTracker class lock keeps this init from overlapping other code that
        // locks on that class.
        synchronized (AdjustTracker.class) {
            SdkInitializer.init(this);
        }

        // Falls back to region "1" when no region is stored.
        ConfigHelper.regionId = ConfigHelper.getString(this, "DEFAULT_REGION_ID", "1");
        ConfigHelper.deviceId = ConfigHelper.getDeviceId(this);
        ConfigHelper.installId = ConfigHelper.getInstallId(this);

        checkRegisterControl();
        mtfbwy();
        // The observer is registered last, so onBackground can only run after all the setup above.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Clears the stored session data when the user is marked as not registered.
     */
    private void checkRegisterControl() {
        String isUserRegistered = ConfigHelper.getString(this, "KLSJSDG", "");
        if ("NOT_REGISTERED".equals(isUserRegistered)) {
            ConfigHelper.setUserId(this, "");
            ConfigHelper.setLastUpdateTime(this, 0L);
            ConfigHelper.setSessionId(this, "");
            ConfigHelper.setGuestSessionId(this, "");
            ConfigHelper.setCustomerToken(this, "");
            // Clears the marker so the session reset runs once per marking.
            ConfigHelper.putString(this, "KLSJSDG", "");
        }
    }

    /**
     * Creates the key store and the initial vector if they were not created before,
     * then applies the startup settings.
     */
    private void mtfbwy() {
        // The flag is set only after the key and IV steps complete. Any exception reaching the
        // outer catch leaves it false, so the whole setup is tried again on the next launch.
        if (!getSharedPreferences("", Context.MODE_PRIVATE).getBoolean(keyStorePrefKey, false)) {
            try {
                KeyStore keyStore;
                SecureRandom secureRandom = AesCrypto.secureRandom;
                File file = getFileStreamPath("KeyStoreShop");
                // A failure here is ignored, and key generation still runs against the same file.
                try {

                    keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                    keyStore.load(null, null);
                    FileOutputStream fos = new FileOutputStream(file);
                    keyStore.store(fos, "KEYSTORE_PASSWORD".toCharArray());
                } catch (Exception e) {
                }

                AesCrypto.generateAndStoreKey(file);

                //create initial vector
                byte[] initVector = new byte[16];
                secureRandom.nextBytes(initVector);
                String encodedInitVector =
                        new String(BytesCodec.encode(initVector), kd.a_2.a);


                //write to prefs initial vector
                getSharedPreferences("", Context.MODE_PRIVATE).edit().putString(
                        initVectorPrefKey, encodedInitVector).apply();
                //write to prefs key store
                getSharedPreferences("", Context.MODE_PRIVATE).edit()
                        .putBoolean(keyStorePrefKey, true).apply();
            } catch (Exception e) {
            }
        }
        // Reset on every launch, whether or not key setup ran.
        getSharedPreferences("", Context.MODE_PRIVATE).edit().putBoolean("ASKLSFJSDLKF", false).apply();
        // Off is applied before on, and each gets the current time, so the on status carries the
        // later timestamp.
        setOffStatus();
        setOnStatus();
        d1.c_2.b((Application) w0.l_2.h, w0.l_2.c);
    }

    private void setOffStatus() {
        e0_2 setting = w0.f0_2.e;
        setting.b = Boolean.FALSE;
        setting.d = System.currentTimeMillis();
        AtomicBoolean initialized = w0.f0_2.a;
        if (initialized.get()) w0.f0_2.g(setting);
        else w0.f0_2.c();
    }

    private void setOnStatus() {
        e0_2 setting = w0.f0_2.d;
        setting.b = Boolean.TRUE;
        setting.d = System.currentTimeMillis();
        if (w0.f0_2.a.get()) w0.f0_2.g(setting);
        else w0.f0_2.c();
    }
}
