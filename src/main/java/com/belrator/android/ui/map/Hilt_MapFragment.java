/*
 * Base class that wires MapFragment into Hilt. On attach, it wraps the host context in a component
 * context and injects the fragment once through the generated component. A lazily built
 * FragmentComponentManager supplies that component. getContext and the layout inflater both hand
 * out the wrapped context, so views and view models made from them resolve dependencies from the
 * fragment's component. The cast in inject requires the concrete subclass to be MapFragment.
 */
package com.belrator.android.ui.map;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.belrator.android.base.BaseViewModel;
import com.belrator.android.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import app.hilt.viewmodel.HiltViewModelProviders;

import util.ViewUtils;

import component.GeneratedComponentProvider;

public abstract class Hilt_MapFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseFragment<VM, DB> implements GeneratedComponentProvider {
    private ContextWrapper componentContext;
    /**
     * volatile, so a thread that sees a non-null manager in the unlocked check also sees it fully
     * built.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    /**
     * Guards against injecting twice, since both onAttach overloads can run for the same attach.
     */
    private boolean injected = false;
    private final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    // Double-checked lazy creation of the component manager.
    public final FragmentComponentManager lazyComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public final FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A retained fragment would keep a wrapper bound to an old activity, so the check passes
        // only if no wrapper exists yet or the wrapper belongs to the activity now attaching.
        ViewUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final Context getContext() {
        // With no host context, null is returned unless the fix is disabled, in which case a
        // wrapper made at an earlier attach is still handed out.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    private void initializeComponentContext() {
        // Made only once, and the flag is read from the host context at that same moment.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ViewUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models with injected constructors can be made for
        // this fragment.
        return HiltViewModelProviders.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public final FragmentComponentManager componentManager() {
        return lazyComponentManager();
    }

    public final void inject() {
        if (this.injected) {
            return;
        }
        // Set before injecting, so a call that re-enters during injection returns early.
        this.injected = true;
        ((MapFragment_GeneratedInjector) generatedComponent()).injectMapFragment((MapFragment) this);
    }
}
