/*
 * Supplies Hilt component plumbing for OrderReturnPaymentFragment, following the same pattern as
 * the address list base. The volatile componentManager is created lazily under componentLock. A
 * context wrapper is built once from the base context and returned by getContext. Inflaters are
 * cloned with a wrapper that carries this fragment. Whichever onAttach overload runs first sets
 * injected and requests the OrderReturnProfileComponent, and later attaches skip that step.
 */
package app.profile.orderreturn;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import util.ViewUtils;

import com.belrator.android.base.BaseFragment;
import com.belrator.android.base.BaseViewModel;
import com.belrator.android.ui.profile.orderreturnpayment.OrderReturnPaymentFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

public abstract class OrderReturnPaymentHiltBase<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseFragment<VM, DB> implements component.GeneratedComponentProvider {
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Read by getContext only when the base context is null; it is assigned together with
     * componentContext.
     */
    public boolean contextInjected;

    public ContextWrapper componentContext;

    public final Object componentLock = new Object();
    /**
     * Set on the first attach of either kind and never cleared, so re-attaching does not request
     * the component again.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The lock is taken only while the manager is still null; after that, every call reads the
        // field without locking.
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
        // Without a base context, this returns null unless a wrapper was already built with
        // contextInjected true, in which case it returns that wrapper.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    /**
     * Public here, so it can be called before attach. If no base context exists yet, the wrapper
     * is built from null and then kept.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = ViewUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Requesting the component creates it if needed. Both casts throw if the component or
            // this subclass is of a different type.
            returnprofile.OrderReturnProfileComponent component1 = (returnprofile.OrderReturnProfileComponent) generatedComponent();
            OrderReturnPaymentFragment orderReturnPaymentFragment = (OrderReturnPaymentFragment) this;
            component1.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone keeps the inflater's settings but resolves views against a context wrapped
        // with this fragment.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = componentContext;
        // A wrapper from an earlier attach must resolve to the same activity. Otherwise checkState
        // receives false and the retained-fragment message.
        ViewUtils.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            returnprofile.OrderReturnProfileComponent component1 = (returnprofile.OrderReturnProfileComponent) generatedComponent();
            OrderReturnPaymentFragment orderReturnPaymentFragment = (OrderReturnPaymentFragment) this;
            component1.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory is still used, wrapped by Hilt's fragment factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
