package startup;

import android.content.Context;

import di.AppComponentHolder;

/**
 * Start-up step of the application: makes the application context reachable app-wide
 * (AppComponentHolder.context) before the SDKs that follow read it. The second argument is an
 * optional set of options; the app passes none.
 */
public final class AppInitializer {
    private AppInitializer() {
    }

    public static void init(Context context, Object options) {
        AppComponentHolder.setContext(context.getApplicationContext());
    }
}
