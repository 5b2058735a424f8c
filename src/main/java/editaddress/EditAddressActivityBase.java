/*
 * The base activity creates its Hilt activity component on first request and hands out that one
 * instance afterwards. It registers ActivityInjector for this screen when the activity is built.
 * View models get a factory built from the activity and the superclass default.
 */
package editaddress;

import androidx.lifecycle.ViewModelProvider;

import app.hilt.viewmodel.HiltViewModelProviders;

import com.belrator.android.base.BaseActivity;

import component.GeneratedComponentProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import injection.ActivityInjector;

/** Hilt base of the checkout's edit-address screen: serves its activity component. */
public abstract class EditAddressActivityBase extends BaseActivity implements GeneratedComponentProvider {
    /**
     * Volatile so that a manager created by one thread is seen in full by threads reading it
     * outside the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public EditAddressActivityBase() {
        // Case 3 of ActivityInjector is this screen.
        this.addOnContextAvailableListener(new ActivityInjector(this, 3));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only the first caller through the lock creates the manager, even
        // when threads race.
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
