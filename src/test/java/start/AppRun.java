package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentNavigator;

import com.belrator.android.LcwApplication;
import com.belrator.android.base.view.scrollview.LockableScrollView;
import com.belrator.android.ui.HomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import ro.belrator.global.R;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the app the way Android starts it, under Robolectric: the manifest's Application is already
 * created; the launcher activity comes from the package manager's launch intent; each activity the
 * screen on top starts is started in turn. Used by the start command (Start) and the tests.
 */
public final class AppRun {
    public final List<Activity> started = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    /** Intents for other apps (a browser, a share sheet): kept, not started. */
    public final List<Intent> others = new ArrayList<>();

    /**
     * Points the app at a server by its stored SERVICE_BASE_URL setting (and the card-token call,
     * otherwise sent to the payment provider, by PAYMENT_TOKEN_URL; Corvus's hosted page by
     * CORVUS_CHECKOUT_URL), on a phone with a
     * Romanian SIM and the ANDROID_ID that every Android device has (Robolectric leaves both unset;
     * the splash reads the SIM's country first, every request sends the id).
     */
    public static void pointAt(String serviceBaseUrl) {
        Context app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5a1e0c0ffee0d00d");
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimCountryIso("ro");
        // Each run is a new process: the config the last run's screens kept in memory is gone.
        LcwApplication.configEntity = null;
        LcwApplication.startedActivities = 0;
        LcwApplication.activityCount = 0;
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
        app.getSharedPreferences("", Context.MODE_PRIVATE).edit().putString("SERVICE_BASE_URL", serviceBaseUrl)
                .putString("PAYMENT_TOKEN_URL", serviceBaseUrl + "tokens")
                .putString("CORVUS_CHECKOUT_URL", serviceBaseUrl + "corvus/checkout/").commit();
    }

    /**
     * The language the customer chose at the first start (job 1.3; the seed's for a Romanian SIM is
     * ro-RO): the app keeps its culture and locale and the server's words for it, which the screens read.
     */
    public static void chooseLanguage(String serviceBaseUrl, String culture) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        config.ConfigHelper.saveCulture(app, culture);
        config.ConfigHelper.saveLocale(app, java.util.Locale.forLanguageTag(culture));
        java.net.http.HttpRequest words = java.net.http.HttpRequest.newBuilder(java.net.URI.create(serviceBaseUrl + "v1/languageValues.json")).header("culture", culture).build();
        config.ConfigHelper.putString(app, "APP_LOCALE_REPONSE", java.net.http.HttpClient.newHttpClient().send(words, java.net.http.HttpResponse.BodyHandlers.ofString()).body());
    }

    /**
     * Creates the manifest's content providers, as Android does when the app's process starts
     * (Robolectric creates one only when it is asked for): androidx.startup's starts
     * ProcessLifecycleOwner. Its initialisers keep their state in statics, so in one JVM only the
     * first run that calls this gets them.
     */
    public static void createProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (android.content.pm.ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class)).create(provider);
        }
    }

    public static Intent launchIntent() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    public Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            started.add(controller.get());
            controllers.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity top() {
        return started.get(started.size() - 1);
    }

    /**
     * Stops a started activity, as Android does once a full-screen activity covers it, or (covered
     * false) starts and resumes it again when that one is gone.
     */
    public void cover(Activity activity, boolean covered) {
        ActivityController<? extends Activity> controller = controllers.get(started.indexOf(activity));
        if (covered) {
            controller.pause().stop();
        } else {
            controller.restart().resume();
        }
    }

    /** Hands an intent to the top activity as Android does for a running single-task activity. */
    public void newIntent(Intent intent) {
        controllers.get(controllers.size() - 1).newIntent(intent);
    }

    /** True once the home screen's nav host shows the destination's own fragment, resumed. */
    public static boolean at(HomeActivity home, int destination) {
        NavDestination current = home.navController.getCurrentDestination();
        Fragment fragment = home.getSupportFragmentManager().findFragmentById(R.id.navHostFragment).getChildFragmentManager().getPrimaryNavigationFragment();
        return current.getId() == destination && fragment != null && fragment.isResumed()
                && fragment.getClass().getName().equals(((FragmentNavigator.Destination) current).getClassName());
    }

    /**
     * Runs the main looper, letting background calls answer, and starts what the top activity
     * starts (other apps' intents go to others; permission requests are declined), until done says so or timeoutMillis pass. Returns done's last answer.
     */
    public boolean runUntil(BooleanSupplier done, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            drawFrame();
            Intent next = shadowOf(top()).getNextStartedActivity();
            if (next != null) {
                if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                    decline(next);
                } else if (next.getComponent() != null
                        && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                    start(next);
                } else {
                    others.add(next);
                }
                continue;
            }
            if (done.getAsBoolean() || System.currentTimeMillis() > end) {
                return done.getAsBoolean();
            }
            Thread.sleep(20);
            // The phone's clock goes on as time passes, so what the app posts with a delay runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private Bitmap frame;

    /**
     * Draws the top activity's window, as a phone's screen does on each frame (Robolectric draws
     * nothing by itself): what moves only as it is drawn, such as a pager sliding to a page, goes on.
     */
    private void drawFrame() {
        View root = top().getWindow().getDecorView();
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
            frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        }
        root.draw(new Canvas(frame));
    }

    /**
     * Waits (up to two seconds) until no call of the app is on the wire, so that no answer of this
     * test reaches the next one; tests call it before they stop the server stand-in.
     */
    public static void awaitCalls() throws InterruptedException {
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end && callsOnTheWire()) {
            Thread.sleep(10);
        }
    }

    /** True while a call of the app is on the wire (OkHttp names its thread after the call's URL). */
    public static boolean callsOnTheWire() {
        return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("OkHttp http"));
    }

    /** The phone's user declines a permission request; the activity hears the answer as from the system dialog. */
    private void decline(Intent request) {
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        top().onRequestPermissionsResult(shadowOf(top()).getLastRequestedPermission().requestCode, names, results);
    }

    /**
     * Taps a view as a finger does: only one that is shown, clickable and enabled, whose part inside
     * its window is at least 16 dp wide and high (a view that a scrolling parent holds out of sight, or
     * with less than a finger of it in sight, is first scrolled into sight, as a person scrolls to it, unless a
     * scroll view that the app locked holds it, which no finger moves); fails otherwise. Returns what performClick returns.
     */
    public static boolean tap(View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            // A person taps what the screen has drawn: a view not laid out yet (a dialog just shown) gets its layout pass.
            shadowOf(Looper.getMainLooper()).idle();
        }
        Rect inWindow = new Rect();
        float finger = 16 * view.getResources().getDisplayMetrics().density;
        if (view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && (!view.getGlobalVisibleRect(inWindow)
                || inWindow.width() < finger || inWindow.height() < finger) && !inLockedScroll(view)) {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
        }
        boolean inside = view.getGlobalVisibleRect(inWindow);
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || !view.isClickable() || !view.isEnabled()
                || !inside || inWindow.width() < finger || inWindow.height() < finger) {
            throw new AssertionError("a person can't tap " + view + ": shown " + view.isShown() + ", "
                    + view.getWidth() + " x " + view.getHeight() + ", clickable " + view.isClickable() + ", enabled "
                    + view.isEnabled() + ", inside its window " + inside + " (" + inWindow.width() + " x "
                    + inWindow.height() + " px, 16 dp is " + finger + " px)");
        }
        return view.performClick();
    }

    /** True when a LockableScrollView whose scrolling is off holds the view. */
    private static boolean inLockedScroll(View view) {
        for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof LockableScrollView && !((LockableScrollView) parent).scrollingEnabled) {
                return true;
            }
        }
        return false;
    }

    /** The top activity's class and the classes of the fragments it shows. */
    public String screen() {
        StringBuilder text = new StringBuilder(top().getClass().getName());
        if (top() instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) top()).getSupportFragmentManager().getFragments()) {
                describe(fragment, text);
            }
        }
        return text.toString();
    }

    private static void describe(Fragment fragment, StringBuilder text) {
        if (!fragment.isVisible()) {
            return;
        }
        text.append(" > ").append(fragment.getClass().getName());
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            describe(child, text);
        }
    }

    /** Draws the top activity's window into a PNG (needs @GraphicsMode(NATIVE)). */
    public File savePng(File file) throws IOException {
        View root = top().getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
