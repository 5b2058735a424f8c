/*
 * Gives a shopping fragment its Hilt wiring: a component made on first request, a context and
 * inflater wrapped around that component, and view models built through DefaultViewModelFactories.
 * Either onAttach overload builds the wrapper and injects once, casting the component to
 * ComeAndGetItNowListComponent and the fragment to ComeAndGetItNowFragment. Any other subclass
 * therefore fails with a ClassCastException on attach.
 */
package app.solvavo;

import util.ViewUtils;
import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.belrator.android.base.BaseShoppingFragment;
import com.belrator.android.base.BaseShoppingViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import comeandget.ComeAndGetItNowListComponent;

public abstract class HiltBaseFragment<VM extends BaseShoppingViewModel, DB extends ViewDataBinding> extends BaseShoppingFragment<VM, DB> implements dagger.hilt.internal.GeneratedComponentManager {

   /**
    * Built once from the first base context, and returned by getContext from then on.
    */
   public ContextWrapper componentContext;
   public final Object componentLock = new Object();
   public volatile FragmentComponentManager componentManager;
   /**
    * While true, getContext keeps returning componentContext after super.getContext() has become
    * null.
    */
   public boolean contextReady;
   /**
    * Shared by both onAttach overloads, so injection happens once even when both are called.
    */
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      // Double-checked locking over the volatile componentManager gives one manager per fragment,
      // even if two threads ask at once.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // When the fragment is not attached, or is detached with contextReady false, this returns
      // null just as a plain fragment would.
      if (super.getContext() == null && !this.contextReady) {
         return null;
      }
      initializeComponentContext();
      return this.componentContext;
   }

   public final void initializeComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextReady = ViewUtils.isGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      initializeComponentContext();
      if (!this.injected) {
         this.injected = true;
         ComeAndGetItNowListComponent generatedInjector = (ComeAndGetItNowListComponent) generatedComponent();
         ComeAndGetItNowFragment comeAndGetItNowFragment = (ComeAndGetItNowFragment) this;
         // Dereferencing the component makes a null one throw here.
         generatedInjector.getClass();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
      // Views inflated through this clone receive the component-wrapped context.
      return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper fragmentContextWrapper = this.componentContext;
      // A wrapper kept from an attach to a different activity fails this check with the given
      // message.
      Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initializeComponentContext();
      if (!this.injected) {
         this.injected = true;
         ComeAndGetItNowListComponent generatedInjector = (ComeAndGetItNowListComponent) generatedComponent();
         ComeAndGetItNowFragment comeAndGetItNowFragment = (ComeAndGetItNowFragment) this;
         generatedInjector.getClass();
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
