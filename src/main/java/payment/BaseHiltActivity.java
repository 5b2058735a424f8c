/*
 * Activity base that creates its Hilt component manager lazily and supplies Hilt view model
 * factories. The constructor registers an ActivityInjector as a context-available listener, so it
 * is set up before any context exists.
 */
package payment;

import androidx.lifecycle.ViewModelProvider;

import app.hilt.viewmodel.HiltViewModelProviders;

import com.belrator.android.base.BaseActivity;

import component.GeneratedComponentProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import injection.ActivityInjector;

public abstract class BaseHiltActivity extends BaseActivity implements GeneratedComponentProvider {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public BaseHiltActivity() {
        this.addOnContextAvailableListener(new ActivityInjector(this, 5));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field makes concurrent first calls share one
        // ActivityComponentManager; the lock object is never exposed to other code here.
        if (this.componentManager == null) {
            synchronized (this.componentLock){
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so view models are built by HiltViewModelProviders, with
        // the default factory passed through.
        return HiltViewModelProviders.createForActivity(this, super.getDefaultViewModelProviderFactory());
    }

    public boolean injected = false;

}
