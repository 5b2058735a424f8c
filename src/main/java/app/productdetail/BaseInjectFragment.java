/*
 * Hilt base for a fragment that wraps its context in a FragmentComponentManager context wrapper
 * and injects itself once on attach. initializeComponentContext builds the wrapper lazily, and it
 * is then returned from getContext and used for the layout inflater, so views see the
 * component-aware context. generatedComponent creates the FragmentComponentManager on first use
 * under a lock. Both onAttach overloads share the injected flag, so injection runs at most once
 * per instance.
 */
package app.productdetail;

import util.ViewUtils;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;

import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.BaseFragment;
import com.belrator.android.base.BaseViewModel;
import com.belrator.android.ui.productdetail.ProductDetailFragment;
import productdetail.ProductDetailComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseInjectFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseFragment<VM, DB> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Set from ViewUtils when the wrapper is made; when true, getContext keeps returning the
     * wrapper even after the base context becomes null.
     */
    public boolean contextReady;
    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once the manager exists, and the inner check stops two
        // racing threads from each creating one.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach, or after detach, the base context is null and null is returned, unless
        // contextReady was set.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initializeComponentContext();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into the wrapper makes inflated views receive the component-aware
        // context instead of the plain activity.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Its body runs only once and needs a non-null base context, which holds when it is called
     * after super.onAttach.
     */
    private void initializeComponentContext() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = ViewUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // AndroidX's onAttach(Context) calls onAttach(Activity) when there is a host activity, so
        // the flag keeps the two overloads from injecting twice.
        if (!this.injected) {
            this.injected = true;
            // The casts require the component to be a ProductDetailComponent and this fragment a
            // ProductDetailFragment, otherwise ClassCastException is thrown.
            ProductDetailComponent injector = (ProductDetailComponent) generatedComponent();
            ProductDetailFragment fragment = (ProductDetailFragment) this;
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentManager;
        boolean sameActivity = true;
        // An existing wrapper tied to another activity means the fragment is being attached to a
        // new host, and checkState rejects that with IllegalStateException.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ProductDetailComponent injector = (ProductDetailComponent) generatedComponent();
            ProductDetailFragment fragment = (ProductDetailFragment) this;
            injector.getClass();
        }
    }
}
