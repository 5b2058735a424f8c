/*
 * Supplies a Hilt component to a data-binding fragment and routes the fragment's context, layout
 * inflater and view-model factory through it. The component manager is created lazily under a
 * lock. The wrapped context is built once, on the first attach or getContext call. Injection runs
 * once across both onAttach overloads. Subclasses get a getContext that is null before attach, a
 * LayoutInflater bound to a wrapped context, and view models built through HiltViewModelProviders
 * over the base factory.
 */
package app.guestcheckout.listeners;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.belrator.android.base.BaseFragment;
import com.belrator.android.base.BaseViewModel;

import app.hilt.viewmodel.HiltViewModelProviders;

import util.ViewUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import component.GeneratedComponentProvider;

public abstract class HiltFragmentBase<VM extends BaseViewModel, DB extends ViewDataBinding>
        extends BaseFragment<VM, DB> implements GeneratedComponentProvider {
    // Holds a reference to the ComponentManager which provides the base component
    public volatile FragmentComponentManager componentManager;

    // A lock object for component manager initialization
    public final Object componentLock = new Object();

    // Cached context wrapper to avoid re/creating the wrapper every time getContext is called
    public ContextWrapper componentContext;

    // When set, getContext() returns the wrapper even while no base context is attached
    public boolean contextInitialized;

    /**
     * Lazily creates the component manager and returns its generated component.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock once the
        // manager is set, and the second check inside the lock stops two threads from both
        // creating a manager.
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
    public final Context getContext() {
        // Before attach, super.getContext() is null, so null is returned unless contextInitialized
        // was set by an earlier initialization, in which case the cached wrapper is returned.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        // Builds the wrapper only once, so later calls keep the first wrapper around the first
        // base context.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInitialized = ViewUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The injected flag makes the component creation and cast below happen once, even though
        // both onAttach overloads run this code.
        if (!injected) {
            injected = true;
            ((guestcheckout.GuestCheckoutComponent) generatedComponent()).getClass();
        }
       }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a context wrapped for this fragment, so views inflated by the
        // fragment see the wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects attachment to a different activity, because the cached wrapper is never rebuilt
        // and would stay bound to the first one.
        ViewUtils.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((guestcheckout.GuestCheckoutComponent) generatedComponent()).getClass();
        }

    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models come from HiltViewModelProviders, which
        // also receives the base factory.
        return HiltViewModelProviders.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
