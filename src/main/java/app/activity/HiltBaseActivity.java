/*
 * Hooks Hilt into an activity. The constructor registers an ActivityInjector that runs once the
 * activity's context is available. Afterwards the Hilt component and view-model factory are handed
 * out on request. generatedComponent builds a single ActivityComponentManager under componentLock
 * and delegates to it. The default factory wraps the superclass factory so Hilt view models can be
 * created for this screen.
 */
package app.activity;

import androidx.lifecycle.ViewModelProvider;

import injection.ActivityInjector;

import com.belrator.android.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseActivity extends BaseActivity implements
    GeneratedComponentManager {
  public final Object componentLock = new Object();

  /**
   * Volatile so a thread that skips the lock in generatedComponent still sees a fully built
   * manager.
   */
  public volatile ActivityComponentManager componentManager;

  public boolean injected = false;

  public HiltBaseActivity() {
    // Registered in the constructor so it is in place before the context exists. This class passes
    // 2, while SecondHiltBaseActivity passes 8.
    addOnContextAvailableListener(new ActivityInjector(this, 2)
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
