/*
 * Wires an activity the same way as HiltBaseActivity, except that ActivityInjector is given code
 * 7. That wiring is a lazily built Hilt activity component, a view-model factory from
 * DefaultViewModelFactories, and an injector registered to run once a context is available.
 */
package app.solvavo;

import androidx.lifecycle.ViewModelProvider;

import com.belrator.android.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import injection.ActivityInjector;

public abstract class HiltBaseComponentActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager {

   public final Object componentLock = new Object();
   public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
   public boolean injected = false;

   public HiltBaseComponentActivity() {
      // Registered in the constructor, so it is in place before the activity's context becomes
      // available.
      this.addOnContextAvailableListener(new ActivityInjector(this, 7));
   }

   @Override
   public final Object generatedComponent() {
      // The unlocked check avoids taking the lock once the manager exists; the check inside the
      // lock keeps two threads from each creating one.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
