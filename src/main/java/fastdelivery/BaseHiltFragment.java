/*
 * Supplies the Hilt plumbing for a shopping fragment: a lazily built component manager, a context
 * and layout inflater wrapped around that component, and a one-time injection run on attach. Both
 * onAttach overloads set up the wrapped context before injecting, and the shared injected flag
 * keeps a second attach from injecting again. View models come from a factory that Hilt wraps
 * around the base fragment's default factory.
 */
package fastdelivery;

import util.ViewUtils;
import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.hilt.viewmodel.HiltViewModelProviders;

import com.belrator.android.base.BaseShoppingFragment;
import com.belrator.android.base.BaseShoppingViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFragment<VM extends BaseShoppingViewModel, DB extends ViewDataBinding>
        extends BaseShoppingFragment<VM, DB> implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * volatile lets the unlocked null check in generatedComponent see a manager written by another
     * thread under componentLock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set once, together with componentContext; when true, getContext keeps returning the wrapper
     * after the base context is gone.
     */
    public boolean contextFromParent;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Checks before and after taking the lock, so only one manager is built even if two
        // threads call this at once.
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
    public final Context getContext() {
        // Returns null only when no base context exists and the flag is false; the flag can only
        // be true after initializeComponentContext ran, so the call below never wraps a null
        // context.
        if (super.getContext() == null && !this.contextFromParent) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        // Runs its body once: later calls keep the first wrapper and flag even if the base context
        // changes.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFromParent = ViewUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        // injected is set before the component is fetched, so this block runs at most once across
        // both onAttach overloads; the casts require this fragment to be a
        // FastDeliveryDisasterFragment and its component a FastDeliveryComponent, or attach throws
        // ClassCastException.
        if (!this.injected) {
            this.injected = true;
            FastDeliveryComponent component = (FastDeliveryComponent) this.generatedComponent();
            FastDeliveryDisasterFragment fragment = (FastDeliveryDisasterFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a component-wrapped context so views it inflates get that
        // context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        // Fails with the given message when a wrapper already exists for a different activity,
        // that is, when the fragment is attached again to another activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            FastDeliveryComponent component = (FastDeliveryComponent) this.generatedComponent();
            FastDeliveryDisasterFragment fragment = (FastDeliveryDisasterFragment) this;
            component.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelProviders.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
