/*
 * Serves as a base for Hilt-injected data-binding fragments. It lazily builds a
 * FragmentComponentManager and, on first attach, wraps the host context in a component-aware
 * ContextWrapper. That wrapper is then served from getContext and used for layout inflation. Both
 * onAttach overloads share initializeComponentContext and the injectedFlag guard, so the component
 * lookup runs once per instance. View models come from a Hilt factory layered over the base
 * factory.
 */
package orderreturn;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.belrator.android.base.BaseFragment;
import com.belrator.android.base.BaseViewModel;
import com.belrator.android.ui.profile.orderreturn.OrderReturnFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import app.hilt.viewmodel.HiltViewModelProviders;

import util.ViewUtils;

import component.GeneratedComponentProvider;

public abstract class BaseHiltFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseFragment<VM, DB> implements GeneratedComponentProvider {

    /**
     * Built lazily under componentLock, and volatile so the unlocked first check sees a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set on first attach so that later onAttach calls skip the component lookup.
     */
    public boolean injectedFlag = false;
    /**
     * Holds ViewUtils.isGetContextFixDisabled for the base context, which getContext reads when
     * that context is null.
     */
    public boolean injected;
    /**
     * The wrapped context, created once and never cleared by this class.
     */
    public ContextWrapper fragmentComponentManager;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper, and later calls keep it even if the base context
        // has changed.
        if (fragmentComponentManager == null) {
            fragmentComponentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = ViewUtils.isGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Context getContext() {
        // When there is no base context and injected is false, this reports null like a detached
        // fragment. Otherwise it returns the wrapper, creating it if needed.
        if (super.getContext() == null && !injected) {
            return null;
        }

        initializeComponentContext();

        return fragmentComponentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The casts throw ClassCastException unless the component is an OrderReturnComponent and
        // this instance is an OrderReturnFragment.
        if (!injectedFlag) {
            injectedFlag = true;
            orderreturn.OrderReturnComponent injector = (orderreturn.OrderReturnComponent) generatedComponent();
            OrderReturnFragment orderReturnFragment = (OrderReturnFragment) BaseHiltFragment.this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = fragmentComponentManager;
        // A fragment reattached to another activity fails this check, because the kept wrapper
        // still points at the first activity.
        ViewUtils.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injectedFlag) {
            injectedFlag = true;
            orderreturn.OrderReturnComponent injector = (orderreturn.OrderReturnComponent) generatedComponent();
            OrderReturnFragment orderReturnFragment = (OrderReturnFragment) BaseHiltFragment.this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a wrapped context lets views inflated here resolve this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelProviders.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
