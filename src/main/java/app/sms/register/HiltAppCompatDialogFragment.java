/*
 * Gives an AppCompat dialog fragment a Hilt component and a context wrapped with it. The component
 * manager is built lazily under a lock, and the wrapped context is created once, on the first
 * attach or getContext call. Both onAttach overloads run the one-time injection step, guarded by
 * injected. Layout inflation and the default ViewModel factory also go through Hilt, so views and
 * view models see the fragment's component.
 */
package app.sms.register;

import dialog.DialogComponent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.lifecycle.ViewModelProvider;

import component.GeneratedComponentProvider;
import app.hilt.viewmodel.HiltViewModelProviders;
import util.ViewUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltAppCompatDialogFragment extends AppCompatDialogFragment implements GeneratedComponentProvider {
    public ContextWrapper componentManager;
    public boolean fragmentContextFix;
    /**
     * volatile plus componentLock give double-checked locking: concurrent first calls create only
     * one FragmentComponentManager.
     */
    public volatile FragmentComponentManager hiltComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // app.hilt.GeneratedComponentProvider
    public final Object generatedComponent() {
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
        // fragmentContextFix only turns true inside initializeComponentContext, after the wrapper
        // exists. So when the fragment has no base context but the flag is set, the earlier
        // wrapper is returned rather than one built from null.
        if (super.getContext() == null && !this.fragmentContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentManager;
    }

    public final void initializeComponentContext() {
        // Runs once per instance; later calls keep the first wrapper even if the base context
        // changes.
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
            DialogComponent injector = (DialogComponent) generatedComponent();
            // The concrete class must be NoStockDialog, otherwise this cast throws
            // ClassCastException on first attach.
            NoStockDialog dialog = (NoStockDialog) this;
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
        // Passes when no wrapper exists yet or the wrapper's activity is this activity; attaching
        // to a different activity hands false to checkState.
        if (!(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity)) {
            z = false;
        }
        ViewUtils.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            DialogComponent injector = (DialogComponent) generatedComponent();
            NoStockDialog dialog = (NoStockDialog) this;
            injector.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelProviders.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
