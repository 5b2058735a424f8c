/*
 * Provides the splash activity's Hilt component and view model factory the same way as the home
 * base, except that it registers ActivityInjector with index 1, which casts this to
 * SplashActivity.
 */
package injection;

import androidx.lifecycle.ViewModelProvider;

import app.hilt.viewmodel.HiltViewModelProviders;

import com.belrator.android.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import component.GeneratedComponentProvider;

public abstract class HiltSplashActivityBase extends BaseActivity implements GeneratedComponentProvider {
    public volatile ActivityComponentManager component;
    public final Object componentLock;
    /**
     * Starts false; ActivityInjector's case 1 sets it, so injection happens on the first context
     * callback only.
     */
    public boolean injected;

    public HiltSplashActivityBase() {
        this.componentLock = new Object();
        this.injected = false;
        this.addOnContextAvailableListener(new ActivityInjector(this, 1));
    }

    @Override
    public final Object generatedComponent() {
        // Rechecked inside the lock so two concurrent first calls cannot each create a manager.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new ActivityComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelProviders.createForActivity(this, super.getDefaultViewModelProviderFactory());
    }
}
