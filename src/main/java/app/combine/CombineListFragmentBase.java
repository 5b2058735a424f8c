/*
 * Gives a CombineListFragment its Hilt component, its context and its ViewModel factory.
 * generatedComponent builds a FragmentComponentManager once behind a lock.
 * initializeComponentContext wraps the host context on the first call, and that wrapper backs both
 * getContext and the inflater. Both onAttach overloads check that the component is a
 * CombineComponent and that this instance is a CombineListFragment. Any other subclass fails with
 * ClassCastException on attach.
 */
package app.combine;

import util.ViewUtils;
import combine.CombineComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.belrator.android.base.BaseFragment;
import com.belrator.android.base.BaseViewModel;
import com.belrator.android.ui.combine.CombineListFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class CombineListFragmentBase<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseFragment<VM, DB> implements GeneratedComponentManager<Object> {
    /**
     * Null until initializeComponentContext first runs; after that it is never rebuilt here.
     */
    public ContextWrapper componentContext = null;
    /**
     * Set once from the host context; while it is false, getContext returns null whenever the
     * fragment has no host context.
     */
    public boolean disableGetContextFallback = false;
    /**
     * Volatile is needed because the double-checked lock below reads this field without holding
     * componentLock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // This fast path skips the lock once the manager exists. The repeated null check inside
        // the lock stops a second manager from being made when two threads race.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With the fallback disabled, a detached fragment still gets the cached wrapper instead of
        // null.
        if (super.getContext() == null && !this.disableGetContextFallback) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        // The guard makes this method idempotent. The onAttach overloads and getContext can each
        // call it in any order.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFallback = ViewUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This is a no-op if super.onAttach already reached onAttach(Activity) and built the
        // wrapper there.
        initializeComponentContext();
        // The flag guarantees the casts below run at most once, however many times the fragment is
        // attached.
        if (!this.injected) {
            this.injected = true;
            // Nothing to inject; the casts only check the component and fragment types.
            ((CombineComponent) generatedComponent()).getClass();
            ((CombineListFragment) this).getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater see the wrapper, so they resolve through this
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContext;
        // A second attach to a different activity fails here, because the cached wrapper still
        // points at the first one.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Nothing to inject; the casts only check the component and fragment types.
            ((CombineComponent) generatedComponent()).getClass();
            ((CombineListFragment) this).getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is given the inherited default factory to fall back on.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
