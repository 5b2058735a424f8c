/*
 * Gives BasketFragment its Hilt wiring. A lazily created FragmentComponentManager supplies the
 * generated component, the fragment's context and layout inflater are wrapped by
 * FragmentComponentManager, and the default ViewModel factory is replaced by Hilt's. Both onAttach
 * overloads first build the context wrapper and then resolve the component. The injected flag
 * makes that resolution happen exactly once, whichever overload runs first.
 */
package app.basket.actions;

import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.belrator.android.base.BaseFragment;
import com.belrator.android.base.BaseViewModel;
import com.belrator.android.ui.basket.BasketFragment;

import util.ViewUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

// Hilt base class of BasketFragment
public abstract class InjectableFragment<VM extends BaseViewModel, DB extends ViewDataBinding>
        extends BaseFragment<VM, DB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock;
    public boolean contextAttached;
    public boolean injected;
    /**
     * Built on first attach or first getContext call and never reset afterwards.
     */
    public ContextWrapper componentManager;

    private void initializeComponentContext() {
        if ((componentManager == null)) {
            final Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            // When this flag is true, getContext keeps returning the wrapper even after the base
            // context has become null.
            contextAttached = ViewUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check avoids synchronizing on every call, and the second check under
        // componentLock stops two threads from each creating a manager.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and contextAttached is false; otherwise
        // it hands out the wrapper, creating it if needed.
        if (super.getContext() == null && !contextAttached) {
            return null;
        }
        initializeComponentContext();
        return componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The cast requires the generated component to be a BasketFragmentComponent.
            BasketFragmentComponent basketFragmentComponent = (BasketFragmentComponent) generatedComponent();
            BasketFragment basketFragment = (BasketFragment) this;
            basketFragmentComponent.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a Hilt context wrapper, so views inflated through it get
        // that wrapper as their context.
        return
                onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public InjectableFragment() {
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentManager = this.componentManager;
        // The condition holds on a first attach, when no wrapper exists yet, or when the existing
        // wrapper's activity is this same activity; reattaching to a different activity fails it.
        ViewUtils.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            final BasketFragmentComponent basketFragmentComponent = (BasketFragmentComponent) generatedComponent();
            BasketFragment basketFragment = (BasketFragment) this;
            basketFragmentComponent.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is built around the superclass's default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
