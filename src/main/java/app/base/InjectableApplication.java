package app.base;

import android.app.Application;

import component.GeneratedComponentProvider;
import app.inject.Dispatcher;
import com.belrator.android.LcwApplication;

public abstract class InjectableApplication extends Application implements GeneratedComponentProvider {

    /**
     * Set before the checks run, so a repeated onCreate call skips them.
     */
    public boolean injected = false;
    public final dagger.hilt.android.internal.managers.i_2 componentManager = new dagger.hilt.android.internal.managers.i_2(new Dispatcher(this, 22));

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            // Fails fast when the component or the application has an unexpected type.
            ApplicationComponent component = (ApplicationComponent) generatedComponent();
            LcwApplication application = (LcwApplication) this;
            // Calling a method on the cast result makes a null component throw
            // NullPointerException here.
            component.getClass();
        }
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }
}
