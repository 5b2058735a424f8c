/*
 * Does the same Hilt wiring for activities as HiltBaseActivity, but its injector is built with 8.
 * The constructor registers that injector as a context-available listener. generatedComponent
 * creates one ActivityComponentManager under componentLock and returns its component. The default
 * view-model factory is Hilt's activity factory wrapped around the superclass factory.
 */
package app.activity.secondary;

import androidx.lifecycle.ViewModelProvider;

import injection.ActivityInjector;

import com.belrator.android.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class SecondHiltBaseActivity extends BaseActivity implements
    GeneratedComponentManager {
  public final Object componentLock = new Object();

  /**
   * Volatile so the unlocked null check in generatedComponent never sees a half-built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public boolean injected = false;

  public SecondHiltBaseActivity() {
    // The only difference from HiltBaseActivity: the injector gets 8 instead of 2.
    addOnContextAvailableListener(new ActivityInjector(this, 8)
    );
  }

  // Creates the component manager lazily with double-checked locking.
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
