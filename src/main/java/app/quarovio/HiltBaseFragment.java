/*
 * Hooks Hilt into a fragment that has a view model and data binding. Both onAttach overloads first
 * build the wrapped component context, then fetch the generated component on the first attach
 * only. getContext and the layout inflater both hand out that wrapper instead of the plain
 * context. The component manager is created once under componentLock. The default view-model
 * factory wraps the superclass factory.
 */
package app.quarovio;

import android.content.ContextWrapper;

import quarovio.QuaroVioComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import util.ViewUtils;

import com.belrator.android.base.BaseFragment;
import com.belrator.android.base.BaseViewModel;
import com.belrator.android.ui.profile.quarovio.QuaroVioFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseFragment<VM, DB> implements
    GeneratedComponentManager {
  public final Object componentLock = new Object();

  public volatile FragmentComponentManager componentManager;

  /**
   * Set by whichever onAttach overload runs first, so the injection step is not repeated on later
   * attaches.
   */
  public boolean injected = false;

  /**
   * Taken from ViewUtils.isGetContextFixDisabled when the wrapper is built. If true, getContext
   * keeps returning the wrapper after the host context is gone.
   */
  public boolean componentInjectedFlag;

  /**
   * Built once from the first attached context; this class never resets it.
   */
  public ContextWrapper componentContext;

  public HiltBaseFragment() {
  }

  // Creates the component manager lazily with double-checked locking.
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned onto a Hilt context wrapper for this fragment, so inflated views get
    // that wrapper as their context.
    return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A later attach is accepted only to the same activity the existing wrapper was built from;
    // any other activity fails the check.
    boolean isContextNull = componentContext == null;
    ViewUtils.checkState(
        isContextNull
            || FragmentComponentManager.findActivity(
                componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Injection runs once per fragment instance.
    if (!injected) {
      injected = true;
      ((QuaroVioComponent) generatedComponent()).getClass();
      // The cast throws ClassCastException for any subclass other than QuaroVioFragment.
      QuaroVioFragment fragment = (QuaroVioFragment) this;

    }
  }

  @Override
  public final Context getContext() {
    // With no host context and the flag false, this returns null like a plain fragment; otherwise
    // it returns the stored wrapper, even after detach.
    if (super.getContext() == null && !componentInjectedFlag) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((QuaroVioComponent) generatedComponent()).getClass();
      QuaroVioFragment fragment = (QuaroVioFragment) this;

    }
  }

  /**
   * Only the first call builds the wrapper, from the context present at that moment; later calls
   * do nothing. This is why onAttach(Activity) checks the activity before calling it.
   */
  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      componentInjectedFlag = ViewUtils.isGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
