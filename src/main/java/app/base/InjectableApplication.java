/*
 * Supplies the application's dependency component through a Hilt ApplicationComponentManager,
 * which builds it on the first generatedComponent call and returns that same instance afterwards.
 * onCreate requests it once before the platform setup in super.onCreate, so the component already
 * exists when later startup code runs.
 */
package app.base;

import android.app.Application;

import component.GeneratedComponentProvider;
import com.belrator.android.LcwApplication;

import app.analytics.AnalyticsEvents;
import app.listener.CategoryListener;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import di.AppComponentHolder;

public abstract class InjectableApplication extends Application implements GeneratedComponentProvider {

    /**
     * Set before the checks run, so a repeated onCreate call skips them.
     */
    public boolean injected = false;
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(() -> {
        // Builds the application's component over this application's context, on first use.
        AppComponentHolder.setContext(this);
        return new ApplicationCImpl(new AppComponentHolder(0), new CategoryListener(this), new AppComponentHolder(1), new AnalyticsEvents());
    });

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            // Fails fast when the component or the application has an unexpected type.
            ApplicationComponent component = (ApplicationComponent) generatedComponent();
            LcwApplication application = (LcwApplication) this;
            component.getClass();
        }
        super.onCreate();
    }

    /**
     * Final, so every caller gets the component from this one shared manager.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }
}
