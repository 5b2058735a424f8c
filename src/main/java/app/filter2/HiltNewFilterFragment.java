/*
 * Supplies the Hilt component for the new-filter fragment base. Either onAttach overload builds a
 * context wrapper from the base context and, once per instance, obtains the component cast to
 * FilterResultComponent. getContext and onGetLayoutInflater return wrapped contexts, so lookups
 * and inflated views reach the component. The Activity overload refuses a re-attach to an activity
 * other than the one the stored wrapper belongs to.
 */
package app.filter2;

import util.ViewUtils;
import filter.FilterResultComponent;

import android.content.ContextWrapper;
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
import com.belrator.android.ui.filter.NewFilterFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltNewFilterFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseFragment<VM, DB> implements GeneratedComponentManager<Object> {

    /**
     * Lazily created in generatedComponent under componentManagerLock; volatile lets the unlocked
     * null check see a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public ContextWrapper componentContext;

    public boolean contextInjected;

    /**
     * Idempotent: once the wrapper exists, neither it nor contextInjected is recomputed.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = ViewUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * With no base context and contextInjected false this returns null; in every other case the
     * wrapper is created if needed and returned.
     */
    public final Context getContext() {
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        // injected is set before the component is fetched and never cleared, so a second attach
        // skips this block.
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; the casts only check the component and fragment types.
            FilterResultComponent injector = (FilterResultComponent) this.generatedComponent();
            NewFilterFragment fragment = (NewFilterFragment) this;
        }
    }

    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone carries the component wrapper, so views inflated through it resolve the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Context componentContext = this.componentContext;
        // No wrapper yet means a first attach and passes; otherwise the wrapper's activity must be
        // this exact activity object.
        boolean sameActivity = componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;
        // Preconditions.checkState throws IllegalStateException with this message when
        // sameActivity is false.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; the casts only check the component and fragment types.
            FilterResultComponent injector = (FilterResultComponent) this.generatedComponent();
            NewFilterFragment fragment = (NewFilterFragment) this;
        }
    }

    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the base factory and becomes the default for this
        // fragment's ViewModels.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
