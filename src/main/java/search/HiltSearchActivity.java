/*
 * Base activity that lazily builds a Hilt activity component and supplies a Hilt-aware default
 * ViewModel factory. Injection is hooked up in the constructor through a context-available
 * listener.
 */
package search;

import androidx.lifecycle.ViewModelProvider;

import app.hilt.viewmodel.HiltViewModelProviders;

import injection.ActivityInjector;

import com.belrator.android.base.BaseActivity;

import component.GeneratedComponentProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltSearchActivity extends BaseActivity implements GeneratedComponentProvider {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public HiltSearchActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Registering here, before any lifecycle call, means the listener fires once the
        // activity's context becomes available during onCreate.
        addOnContextAvailableListener(new ActivityInjector(this, 9));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked under componentLock, so only one manager is created even if several
        // threads make the first call together.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelProviders.createForActivity(this, super.getDefaultViewModelProviderFactory());
    }
}
