/*
 * Gives the home activity its Hilt component and view model factory. The constructor registers an
 * ActivityInjector with index 0, so injection runs once the activity's context is available, and
 * generatedComponent builds the component manager on first use.
 */
package injection;

import androidx.lifecycle.ViewModelProvider;

import app.hilt.viewmodel.HiltViewModelProviders;

import com.belrator.android.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import component.GeneratedComponentProvider;

public abstract class HiltHomeActivityBase extends BaseActivity implements GeneratedComponentProvider {
    /**
     * volatile so a manager built under componentLock is seen by the unlocked check in
     * generatedComponent.
     */
    public volatile ActivityComponentManager component;
    public final Object componentLock;
    public boolean injected;

    public HiltHomeActivityBase() {
        this.componentLock = new Object();
        this.injected = false;
        this.addOnContextAvailableListener(new ActivityInjector(this, 0));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: only the first caller to find it null under the lock creates the
        // manager.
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
