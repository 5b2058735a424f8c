/*
 * Base activity that wires in dependency injection. The constructor registers an injector to run
 * once a context is available, and generatedComponent builds the component manager lazily on first
 * use. View models are created through a Hilt-aware factory that wraps the default one.
 */
package app.checkout.deliverypoint;

import androidx.lifecycle.ViewModelProvider;

import com.belrator.android.base.BaseActivity;

import app.hilt.viewmodel.HiltViewModelProviders;
import component.GeneratedComponentProvider;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import injection.ActivityInjector;

public abstract class HiltBaseActivity extends BaseActivity implements GeneratedComponentProvider {

    /**
     * Created lazily by {@link #generatedComponent()}.
     */
    public volatile ActivityComponentManager componentManager;

    /**
     * Guards the creation of componentManager. The volatile field, plus the second null check
     * inside the lock, means concurrent first calls create only one manager.
     */
    public final Object componentLock = new Object();

    public boolean injected = false;

    public HiltBaseActivity() {
        // Registered in the constructor, so the injector is in place before the activity's context
        // becomes available.
        addOnContextAvailableListener(new ActivityInjector(this, 4));
    }

    /**
     * Returns the generated component, creating its manager on first use.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory instead of replacing it, passing it along with this
        // activity.
        return HiltViewModelProviders.createForActivity(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }
}
