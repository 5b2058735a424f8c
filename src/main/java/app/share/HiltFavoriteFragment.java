/*
 * Connects FavoriteFragment to Hilt. It builds the fragment component on first demand and wraps
 * the fragment's context and layout inflater with component-aware wrappers. Default ViewModel
 * creation goes through HiltViewModelProviders. The attach callbacks create the context wrapper
 * and run the one-time component cast, guarded by injected.
 */
package app.share;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.belrator.android.base.BaseFragment;
import com.belrator.android.base.BaseViewModel;
import com.belrator.android.ui.favorite.FavoriteFragment;

import component.GeneratedComponentProvider;
import app.hilt.viewmodel.HiltViewModelProviders;
import util.ViewUtils;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import share.ShareComponent;

public abstract class HiltFavoriteFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseFragment<VM, DB> implements GeneratedComponentProvider {
    public ContextWrapper contextWrapper;
    public boolean contextInitialized;
    /**
     * volatile so the double-checked lock in generatedComponent publishes the manager to other
     * threads; componentLock guards its creation.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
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
        // Returns null only before attachment, or after detachment when contextInitialized is
        // false. Otherwise it returns the cached wrapper, creating it if needed.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        } else {
            initializeComponentContext();
            return contextWrapper;
        }
    }

    public final void initializeComponentContext() {
        // Built once from the first attached context and then reused. contextInitialized takes
        // ViewUtils.isGetContextFixDisabled for that context, which decides whether getContext
        // keeps returning the wrapper once super.getContext() is null.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInitialized = ViewUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The injected flag lets the casts run on the first attach only. A component that is not a
        // ShareComponent, or a subclass that is not a FavoriteFragment, throws ClassCastException
        // here.
        if (!injected) {
            injected = true;
            // Nothing is injected; the casts check the component and fragment types
            ShareComponent injector = (ShareComponent) generatedComponent();
            FavoriteFragment favoriteFragment = (FavoriteFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition holds when no wrapper exists yet or when the wrapper resolves to the
        // activity now being attached.
        ViewUtils.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(
                        contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Nothing is injected; the casts check the component and fragment types
            ShareComponent injector = (ShareComponent) generatedComponent();
            FavoriteFragment favoriteFragment = (FavoriteFragment) this;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelProviders.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
