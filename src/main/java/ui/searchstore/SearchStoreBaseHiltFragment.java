/*
 * Abstract base fragment that gives the store search screen access to a Hilt fragment component.
 * generatedComponent creates the component manager once, behind a double-checked lock. getContext
 * and onGetLayoutInflater return context wrappers built from that manager for this fragment. Each
 * onAttach overload prepares the wrapper and, only on the first attach, fetches the component as a
 * SearchStoreComponent and casts this to SearchStoreFragment, so any other subclass fails on
 * attach with a ClassCastException. View models are obtained through a factory from
 * HiltViewModelProviders.
 */
package ui.searchstore;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.hilt.viewmodel.HiltViewModelProviders;

import util.ViewUtils;

import com.belrator.android.base.BaseFragment;
import com.belrator.android.base.BaseViewModel;
import com.belrator.android.ui.searchstore.SearchStoreFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import searchstore.SearchStoreComponent;

import component.GeneratedComponentProvider;

public abstract class SearchStoreBaseHiltFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseFragment<VM, DB> implements GeneratedComponentProvider {
    public boolean disableContextWrapper;
    /**
     * Set on the first attach so the component lookup runs once, whichever onAttach overload comes
     * first.
     */
    public boolean injected = false;
    public final Object componentManagerLock = new Object();
    /**
     * Volatile so a thread that skips the lock in generatedComponent still sees a completely built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Created once from the first base context and kept for the life of the instance.
     */
    public ContextWrapper componentContext;

    @Override // component.GeneratedComponentProvider
    public final Object generatedComponent() {
        // The first null check avoids locking on every call; the second, inside the lock, keeps
        // two racing threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        // Later calls leave the existing wrapper and flag as they are, even if the base context
        // has changed.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // When this returns true, getContext goes on returning the wrapper after the base
            // context is gone.
            this.disableContextWrapper = ViewUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning onto the wrapper lets views inflated by this fragment reach the fragment's
        // component through their context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Runs before the injected check so the wrapper exists when the component is first
        // fetched.
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            SearchStoreComponent searchStoreFragmentComponent = (SearchStoreComponent) generatedComponent();
            SearchStoreFragment searchStoreFragment = (SearchStoreFragment) this;
            searchStoreFragmentComponent.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContext;
        // A wrapper from an earlier attach must lead back to the same activity; otherwise the
        // condition is false and the check gets the message about retained fragments.
        ViewUtils.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            SearchStoreComponent searchStoreFragmentComponent = (SearchStoreComponent) generatedComponent();
            SearchStoreFragment searchStoreFragment = (SearchStoreFragment) this;
            searchStoreFragmentComponent.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // No base context and no disabled wrapper gives null, as the framework would; any other
        // case returns the wrapper, building it if needed.
        if (super.getContext() == null && !this.disableContextWrapper) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework's default factory is handed to HiltViewModelProviders along with this
        // fragment.
        return HiltViewModelProviders.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
