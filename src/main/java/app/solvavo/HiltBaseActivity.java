/*
 * Gives an activity a Hilt component that is created on first request, plus a view-model factory
 * from DefaultViewModelFactories. The constructor registers an ActivityInjector with code 6 to run
 * once a context becomes available.
 */
package app.solvavo;

import androidx.lifecycle.ViewModelProvider;

import com.belrator.android.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import injection.ActivityInjector;

public abstract class HiltBaseActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager {

   public final Object componentLock = new Object();
   /**
    * Volatile and created under componentLock with a double null check, so concurrent first calls
    * still build a single manager.
    */
   public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
   public boolean injected = false;

   public HiltBaseActivity() {
      this.addOnContextAvailableListener(new ActivityInjector(this, 6));
   }

   @Override
   public final Object generatedComponent() {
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
      // Wraps the superclass's default factory, so view models created by default go through
      // Hilt's activity factory.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
