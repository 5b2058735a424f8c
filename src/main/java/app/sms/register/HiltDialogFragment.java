/*
 * Supplies Hilt support to a plain DialogFragment whose concrete class must be
 * LastOrderStatusDialogFragment. It builds its FragmentComponentManager lazily under
 * componentLock, wraps the base context once, and runs one-time injection from whichever onAttach
 * overload is called first. The wrapped context also backs the layout inflater, and the default
 * ViewModel factory is passed through HiltViewModelProviders.
 */
package app.sms.register;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import component.GeneratedComponentProvider;
import app.hilt.viewmodel.HiltViewModelProviders;
import util.ViewUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltDialogFragment extends DialogFragment implements GeneratedComponentProvider {
    public ContextWrapper componentManager;
    public boolean fragmentContextFix;
    public volatile FragmentComponentManager hiltComponent;
    public final Object componentLock = new Object();
    /**
     * Set before injection starts and never reset, so a second attach on the same instance skips
     * the injection step.
     */
    public boolean injected = false;

    @Override // app.hilt.GeneratedComponentProvider
    public final Object generatedComponent() {
        // The first read is unlocked; because hiltComponent is volatile, a manager published by
        // another thread is seen fully built.
        if (this.hiltComponent == null) {
            synchronized (this.componentLock) {
                if (this.hiltComponent == null) {
                    this.hiltComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.hiltComponent.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // A null base context with fragmentContextFix false gives null, as for a detached
        // fragment; any other case returns the lazily made wrapper.
        if (super.getContext() == null && !this.fragmentContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentManager;
    }

    public final void initializeComponentContext() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fragmentContextFix = ViewUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            Object injector = generatedComponent();
            // Any subclass other than LastOrderStatusDialogFragment makes this cast throw
            // ClassCastException.
            LastOrderStatusDialogFragment dialog = (LastOrderStatusDialogFragment) this;
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        boolean z = true;
        // The wrapper remembers the first activity, and findActivity on it must match the activity
        // now attaching.
        if (!(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity)) {
            z = false;
        }
        ViewUtils.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            Object injector = generatedComponent();
            LastOrderStatusDialogFragment dialog = (LastOrderStatusDialogFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to HiltViewModelProviders, which returns the factory
        // actually used.
        return HiltViewModelProviders.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
