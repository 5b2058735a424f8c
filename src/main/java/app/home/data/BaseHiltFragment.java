/*
 * Attach, getContext and layout inflation share one lazily built FragmentComponentManager and one
 * context wrapper tied to this fragment. The wrapper is created on the first attach or getContext
 * call and reused afterwards. The injected flag limits the component lookup to the first attach
 * through either onAttach overload. Default ViewModel creation goes through Hilt's fragment
 * factory layered over the base class factory.
 */
package app.home.data;

import util.ViewUtils;
import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.belrator.android.base.BaseFragment;
import com.belrator.android.base.BaseViewModel;
import com.belrator.android.ui.home.HomeFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import home.HomeDataComponent;

/**
 * Creates its Hilt component lazily and wraps the fragment's context and layout inflater in a
 * ContextWrapper bound to this fragment.
 */
public abstract class BaseHiltFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseFragment<VM, DB> implements GeneratedComponentManager {
    /**
     * Set from ViewUtils.isGetContextFixDisabled when the wrapper is first built; when true,
     * getContext still returns the wrapper after the fragment's own context has gone null.
     */
    public boolean contextFromSuper;
    public boolean injected = false;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public ContextWrapper componentContext;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while no manager exists, and the second
        // check stops two threads from each building one.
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
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // On a repeat attach the existing wrapper must belong to the same activity; re-attaching
        // to a different activity fails this state check.
        boolean z = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected into this fragment; only the component and fragment types are cast.
            HomeDataComponent injector = (HomeDataComponent) generatedComponent();
            // These casts require the generated component to be a HomeDataComponent and every
            // instance of this class to be a HomeFragment, or ClassCastException is thrown on
            // first attach.
            HomeFragment fragment = (HomeFragment) this;
        }
    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected into this fragment; only the component and fragment types are cast.
            HomeDataComponent injector = (HomeDataComponent) generatedComponent();
            HomeFragment fragment = (HomeFragment) this;
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach unless contextFromSuper is set, no context is returned;
        // otherwise the wrapper is created if needed and returned in place of the raw context.
        if (super.getContext() == null && !this.contextFromSuper) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned over a context wrapper built from the inflater and this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFromSuper = ViewUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


}
