/*
 * Abstract fragment base that supplies Hilt's fragment plumbing. It creates a
 * FragmentComponentManager lazily, wraps the host context so lookups and inflated views go through
 * the component, and routes default ViewModel creation through Hilt's factory. Both onAttach
 * overloads set up the wrapped context and run the injection step once, guarded by the injected
 * flag. That step casts the component to FilterComponent and this to FilterFragment, so a subclass
 * that is not a FilterFragment throws ClassCastException on its first attach.
 */
package app.filter2;

import util.ViewUtils;
import filter.FilterComponent;

import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;


import com.belrator.android.base.BaseFragment;
import com.belrator.android.base.BaseViewModel;
import com.belrator.android.ui.filter.FilterFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFragmentBase<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseFragment<VM, DB> implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * volatile, so the double-checked creation in generatedComponent makes the fully built manager
     * visible to other threads after it is made under componentLock.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set from ViewUtils.isGetContextFixDisabled when the wrapper is made. When true, getContext
     * keeps returning the wrapper even after the host context is gone.
     */
    public boolean contextInjected;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    @NonNull
    public final Object generatedComponent() {
        // Double-checked locking: the first check skips the lock once the manager exists, and the
        // second check inside the lock stops two threads from each creating a manager.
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
    @Nullable
    public final Context getContext() {
        // Returns null only when there is no host context and contextInjected is false. Otherwise
        // it makes sure the wrapper exists and returns it in place of the raw host context.
        if (super.getContext() == null && !contextInjected) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }

    /** Initializes the base component context for the fragment. */
    public final void initializeComponentContext() {
        // The wrapper is built once and reused afterwards; a later attach does not replace it.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = ViewUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The generated injector has nothing to inject here; only the casts are checked.
            FilterComponent injector = (FilterComponent) this.generatedComponent();
            FilterFragment fragment = (FilterFragment) this;
            injector.getClass();
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a component-wrapped context, so views it inflates resolve
        // through the Hilt context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Throws when the fragment is attached again to a different activity from the one its
        // stored wrapper belongs to.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The generated injector has nothing to inject here; only the casts are checked.
            FilterComponent injector = (FilterComponent) this.generatedComponent();
            FilterFragment fragment = (FilterFragment) this;
            injector.getClass();
        }
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's DefaultViewModelFactories, so ViewModels
        // requested through the default factory can be built by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
